"""Stands in for JMA's open bosai data (www.jma.go.jp/bosai/): the AMeDAS station table, latest
observation time and ten-minute observations, the office/area table, the area time series forecast
(jmatile/data/wdist/VPFD), the office forecast (three-day and weekly reports) and the warnings.
Japan is laid out as a grid: one AMeDAS station per 1° cell, one class10 area per cell, one office
per 2°x2° block, so every code tells its place. Times are JST (+09:00)."""
import time
from datetime import datetime, timedelta, timezone

import weather_model as wm

JST = timezone(timedelta(hours=9))
OFFSET = 9 * 3600
LAT0, LON0, ROWS, COLS = 24, 122, 22, 24
COMPASS = ["北", "北北東", "北東", "東北東", "東", "東南東", "南東", "南南東",
           "南", "南南西", "南西", "西南西", "西", "西北西", "北西", "北北西"]
GROUP = {"clear": 1, "partly_cloudy": 1, "cloudy": 2, "overcast": 2, "fog": 2, "drizzle": 3, "rain": 3,
         "heavy_rain": 3, "sleet": 3, "thunderstorm": 3, "snow": 4}
BASE_CODE = {"clear": "100", "partly_cloudy": "101", "cloudy": "201", "overcast": "200", "fog": "209",
             "drizzle": "202", "rain": "300", "heavy_rain": "308", "snow": "400", "sleet": "303",
             "thunderstorm": "350"}
THEN_CODE = {(1, 2): "111", (1, 3): "113", (1, 4): "116", (2, 1): "211", (2, 3): "213", (2, 4): "216",
             (3, 1): "311", (3, 2): "313", (3, 4): "314", (4, 1): "411", (4, 2): "413", (4, 3): "414"}
TEXT = {"clear": "晴れ", "partly_cloudy": "晴れ", "cloudy": "くもり", "overcast": "くもり", "fog": "霧",
        "drizzle": "雨", "rain": "雨", "heavy_rain": "強い雨", "snow": "雪", "sleet": "雨または雪",
        "thunderstorm": "雷雨"}


def station_code(i, j):
    return f"{10000 + i * 100 + j}"


def station_position(i, j):
    return LAT0 + i + 0.63, LON0 + j + 0.29


def class10_code(i, j):
    return f"{i // 2:02d}{j // 2:02d}{(i % 2) * 2 + j % 2 + 1}0"


def office_code(i, j):
    return f"{i // 2:02d}{j // 2:02d}00"


def cell_of_class10(req, code):
    if len(code) != 6 or not code.isdigit() or not 1 <= int(code[4]) <= 4:
        req.fail(404, "Not Found")
    q = int(code[4]) - 1
    i, j = int(code[:2]) * 2 + q // 2, int(code[2:4]) * 2 + q % 2
    if i >= ROWS or j >= COLS:
        req.fail(404, "Not Found")
    return i, j


def cells_of_office(req, code):
    if len(code) != 6 or not code.isdigit() or code[4:] != "00":
        req.fail(404, "Not Found")
    oi, oj = int(code[:2]), int(code[2:4])
    cells = [(oi * 2 + q // 2, oj * 2 + q % 2) for q in range(4)]
    cells = [(i, j) for i, j in cells if i < ROWS and j < COLS]
    if not cells:
        req.fail(404, "Not Found")
    return cells


def area_center(i, j):
    return LAT0 + i + 0.5, LON0 + j + 0.5


def iso(t):
    return datetime.fromtimestamp(t, JST).isoformat()


def path_code(req):
    return req.path.rsplit("/", 1)[-1].removesuffix(".json")


def now_hour():
    return int(time.time()) // 3600 * 3600


def jst_day_start(t):
    return (t + OFFSET) // 86400 * 86400 - OFFSET


def compass(degrees):
    return COMPASS[int(round(degrees / 22.5)) % 16]


def dominant(hours):
    names = [h["condition"] for h in hours]
    return max(set(names), key=lambda c: (names.count(c), wm.CONDITIONS.index(c)))


def day_code(lat, lon, t):
    day = wm.day(lat, lon, t, OFFSET)
    first, second = GROUP[dominant(day["hours"][6:12])], GROUP[dominant(day["hours"][12:21])]
    if first != second and day["condition"] not in ("thunderstorm", "heavy_rain"):
        return THEN_CODE[(first, second)]
    return BASE_CODE[day["condition"]]


def amedas_table(req):
    table = {}
    for i in range(ROWS):
        for j in range(COLS):
            lat, lon = station_position(i, j)
            table[station_code(i, j)] = {
                "type": "A", "elems": "11112010", "lat": [int(lat), round((lat % 1) * 60, 1)],
                "lon": [int(lon), round((lon % 1) * 60, 1)], "alt": 10 + (i * 37 + j * 11) % 400,
                "kjName": f"観測所{station_code(i, j)}", "enName": f"Station {station_code(i, j)}"}
    return 200, table


def forecast_area(req):
    offices = {}
    for i in range(ROWS):
        for j in range(COLS):
            offices.setdefault(office_code(i, j), []).append(
                {"class10": class10_code(i, j), "amedas": [station_code(i, j)], "class20": class10_code(i, j) + "0"})
    return 200, offices


def latest_observation():
    return int(time.time()) // 600 * 600


def amedas_latest(req):
    return 200, iso(latest_observation()), "text/plain; charset=utf-8"


def amedas_point(req):
    parts = req.path.strip("/").split("/")  # bosai/amedas/data/point/CODE/yyyyMMdd_HH.json
    code, block = parts[-2], parts[-1].removesuffix(".json")
    if len(code) != 5 or not code.isdigit() or int(code[1:3]) >= ROWS or int(code[3:]) >= COLS:
        req.fail(404, "Not Found")
    try:
        start = int(datetime.strptime(block, "%Y%m%d_%H").replace(tzinfo=JST).timestamp())
    except ValueError:
        req.fail(404, "Not Found")
    latest = latest_observation()
    if start % (3 * 3600) or start > latest:
        req.fail(404, "Not Found")
    lat, lon = station_position(int(code[1:3]), int(code[3:]))
    entries = {}
    for t in range(start, min(start + 3 * 3600 - 600, latest) + 1, 600):
        h = wm.hour(lat, lon, t)
        sector = int(round(h["wind_direction"] / 22.5)) % 16
        entries[datetime.fromtimestamp(t, JST).strftime("%Y%m%d%H%M%S")] = {
            "temp": [h["temperature"], 0], "humidity": [h["humidity"], 0],
            "normalPressure": [h["pressure"], 0], "wind": [h["wind_speed"], 0],
            "windDirection": [sector or 16, 0], "precipitation1h": [h["precipitation"], 0],
            "visibility": [h["visibility"], 0]}
    return 200, entries


def vpfd(req):
    i, j = cell_of_class10(req, path_code(req))
    lat, lon = area_center(i, j)
    slat, slon = station_position(i, j)
    now = now_hour()
    first_step = now - (now + OFFSET) // 3600 % 3 * 3600
    steps = [first_step + k * 3 * 3600 for k in range(17)]
    area_hours = [wm.hour(lat, lon, t) for t in steps]
    hours = list(range(now, now + 48 * 3600, 3600))
    return 200, {
        "publishingOffice": "気象庁", "reportDatetime": iso(first_step),
        "areaTimeSeries": {
            "area": {"name": f"地域{class10_code(i, j)}", "code": class10_code(i, j)},
            "timeDefines": [{"dateTime": iso(t), "duration": "PT3H"} for t in steps],
            "weather": [TEXT[h["condition"]] for h in area_hours],
            "wind": [{"direction": compass(h["wind_direction"]), "speed": round(h["wind_speed"])}
                     for h in area_hours]},
        "pointTimeSeries": {
            "point": {"name": f"観測所{station_code(i, j)}", "code": station_code(i, j)},
            "timeDefines": [{"dateTime": iso(t)} for t in hours],
            "temperature": [wm.hour(slat, slon, t)["temperature"] for t in hours]}}


def office_forecast(req):
    cells = cells_of_office(req, path_code(req))
    now = int(time.time())
    today = jst_day_start(now)
    report = max(t for t in (today + 5 * 3600, today + 11 * 3600, today + 17 * 3600, today - 7 * 3600) if t <= now)
    issued = jst_day_start(report)
    days3 = [report, issued + 86400, issued + 2 * 86400]
    six = now - (now + OFFSET) % (6 * 3600)
    pop_steps = [six + k * 6 * 3600 for k in range(8)]
    week = [issued + k * 86400 for k in range(7)]

    def area(i, j):
        return {"name": f"地域{class10_code(i, j)}", "code": class10_code(i, j)}

    def pop(lat, lon, start, hours):
        return str(max(wm.hour(lat, lon, start + h * 3600)["precipitation_probability"] for h in range(hours)) // 10 * 10)

    short_codes, short_pops, weekly_codes, weekly_temps = [], [], [], []
    for i, j in cells:
        lat, lon = area_center(i, j)
        slat, slon = station_position(i, j)
        codes = [day_code(lat, lon, t) for t in days3]
        short_codes.append({"area": area(i, j), "weatherCodes": codes,
                            "weathers": [TEXT[wm.day(lat, lon, t, OFFSET)["condition"]] for t in days3],
                            "winds": [compass(wm.day(lat, lon, t, OFFSET)["wind_direction"]) + "の風" for t in days3]})
        short_pops.append({"area": area(i, j), "pops": [pop(lat, lon, t, 6) for t in pop_steps]})
        weekly_codes.append({"area": area(i, j), "weatherCodes": [day_code(lat, lon, t) for t in week],
                             "pops": [""] + [pop(lat, lon, t, 24) for t in week[1:]]})
        station_days = [wm.day(slat, slon, t, OFFSET) for t in week[1:]]
        weekly_temps.append({"area": {"name": f"観測所{station_code(i, j)}", "code": station_code(i, j)},
                             "tempsMin": [""] + [str(round(d["temperature_min"])) for d in station_days],
                             "tempsMax": [""] + [str(round(d["temperature_max"])) for d in station_days]})
    return 200, [
        {"publishingOffice": "気象庁", "reportDatetime": iso(report), "timeSeries": [
            {"timeDefines": [iso(t) for t in days3], "areas": short_codes},
            {"timeDefines": [iso(t) for t in pop_steps], "areas": short_pops}]},
        {"publishingOffice": "気象庁", "reportDatetime": iso(report), "timeSeries": [
            {"timeDefines": [iso(t) for t in week], "areas": weekly_codes},
            {"timeDefines": [iso(t) for t in week], "areas": weekly_temps}]},
    ]


def area_warnings(lat, lon, now):
    """Warning codes in force over the next day, and the gale advisory lifted when the last day had one."""
    ahead = [wm.hour(lat, lon, now + h * 3600) for h in range(24)]
    past = [wm.hour(lat, lon, now - h * 3600) for h in range(1, 25)]
    codes = []
    rain = max(h["precipitation"] for h in ahead)
    if rain >= 2.0:
        codes.append("03")
    elif rain >= 1.0:
        codes.append("10")
    if any(h["condition"] == "snow" for h in ahead):
        codes.append("12")
    if any(h["condition"] == "thunderstorm" for h in ahead):
        codes.append("14")
    if any(h["condition"] == "fog" for h in ahead):
        codes.append("20")
    if min(h["humidity"] for h in ahead) < 35:
        codes.append("21")
    warnings = [{"code": c, "status": "発表"} for c in codes]
    gale = lambda hours: max(h["wind_gusts"] for h in hours) >= 10
    if gale(ahead):
        warnings.append({"code": "15", "status": "継続" if gale(past) else "発表"})
    elif gale(past):
        warnings.append({"code": "15", "status": "解除"})
    return warnings or [{"status": "発表警報・注意報はなし"}]


def warnings(req):
    cells = cells_of_office(req, path_code(req))
    now = now_hour()
    areas = [(class10_code(i, j), area_warnings(*area_center(i, j), now)) for i, j in cells]
    return 200, {
        "publishingOffice": "気象庁", "reportDatetime": iso(latest_observation()), "headlineText": "",
        "areaTypes": [{"areas": [{"code": code, "warnings": w} for code, w in areas]},
                      {"areas": [{"code": code + "0", "warnings": w} for code, w in areas]}]}


ROUTES = [
    ("www.jma.go.jp/bosai/amedas/const/amedastable.json", amedas_table),
    ("www.jma.go.jp/bosai/amedas/data/latest_time.txt", amedas_latest),
    ("www.jma.go.jp/bosai/amedas/data/point", amedas_point),
    ("www.jma.go.jp/bosai/forecast/const/forecast_area.json", forecast_area),
    ("www.jma.go.jp/bosai/jmatile/data/wdist/VPFD", vpfd),
    ("www.jma.go.jp/bosai/forecast/data/forecast", office_forecast),
    ("www.jma.go.jp/bosai/warning/data/warning", warnings),
]
