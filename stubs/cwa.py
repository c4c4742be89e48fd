"""Stands in for CWA open data township forecasts (opendata.cwa.gov.tw/api/v1/rest/datastore/F-D0047-xxx,
keyed by Authorization; LocationName narrows to named places): the all-Taiwan datasets (089 three-day,
091 weekly) list the counties, a county's datasets its towns (the table below). Three-day: hourly
temperature, dew point, humidity, apparent temperature and wind, weather and rain chance per three hours,
from the current hour for 72 hours; weekly: twelve-hour periods (06-18, 18-06) for 7 days. Values are
weather_model's, in CWA's element names, units (m/s) and weather codes."""
import time
from datetime import datetime, timedelta, timezone

import weather_model as wm

TAIWAN = timezone(timedelta(hours=8))

# county, three-day dataset number, its towns (name, latitude, longitude); the first town is the seat
COUNTIES = [
    ("宜蘭縣", 1, [("宜蘭市", 24.7570, 121.7533), ("羅東鎮", 24.6770, 121.7669)]),
    ("桃園市", 5, [("桃園區", 24.9936, 121.3010), ("中壢區", 24.9653, 121.2246)]),
    ("新竹縣", 9, [("竹北市", 24.8387, 121.0177)]),
    ("苗栗縣", 13, [("苗栗市", 24.5602, 120.8214)]),
    ("彰化縣", 17, [("彰化市", 24.0809, 120.5386)]),
    ("南投縣", 21, [("南投市", 23.9157, 120.6639)]),
    ("雲林縣", 25, [("斗六市", 23.7094, 120.5434)]),
    ("嘉義縣", 29, [("太保市", 23.4597, 120.3327)]),
    ("屏東縣", 33, [("屏東市", 22.6720, 120.4880)]),
    ("臺東縣", 37, [("臺東市", 22.7583, 121.1444)]),
    ("花蓮縣", 41, [("花蓮市", 23.9872, 121.6016)]),
    ("澎湖縣", 45, [("馬公市", 23.5711, 119.5793)]),
    ("基隆市", 49, [("仁愛區", 25.1276, 121.7392)]),
    ("新竹市", 53, [("東區", 24.8016, 120.9716)]),
    ("嘉義市", 57, [("東區", 23.4800, 120.4491)]),
    ("臺北市", 61, [("中正區", 25.0324, 121.5199), ("大安區", 25.0268, 121.5435), ("信義區", 25.0330, 121.5654),
                  ("士林區", 25.0925, 121.5245), ("北投區", 25.1321, 121.4987), ("內湖區", 25.0694, 121.5886),
                  ("文山區", 24.9897, 121.5704), ("萬華區", 25.0286, 121.4979)]),
    ("高雄市", 65, [("苓雅區", 22.6217, 120.3122), ("鳳山區", 22.6269, 120.3567), ("左營區", 22.6869, 120.2951)]),
    ("新北市", 69, [("板橋區", 25.0116, 121.4627), ("新店區", 24.9675, 121.5420), ("淡水區", 25.1697, 121.4406)]),
    ("臺中市", 73, [("西屯區", 24.1814, 120.6439), ("北區", 24.1578, 120.6827)]),
    ("臺南市", 77, [("中西區", 22.9920, 120.1969), ("東區", 22.9805, 120.2240)]),
    ("連江縣", 81, [("南竿鄉", 26.1597, 119.9512)]),
    ("金門縣", 85, [("金城鎮", 24.4342, 118.3171)]),
]

# model condition -> CWA weather code and text
WEATHER = {"clear": ("01", "晴"), "partly_cloudy": ("03", "多雲時晴"), "cloudy": ("04", "多雲"),
           "overcast": ("07", "陰"), "fog": ("28", "陰有霧"), "drizzle": ("08", "多雲短暫雨"),
           "rain": ("11", "雨天"), "heavy_rain": ("14", "陰有雨"), "thunderstorm": ("15", "多雲短暫陣雨或雷雨"),
           "sleet": ("23", "多雲局部雨或雪"), "snow": ("42", "下雪")}

WINDS = ["偏北風", "東北風", "偏東風", "東南風", "偏南風", "西南風", "偏西風", "西北風"]


def _iso(t):
    return datetime.fromtimestamp(t, TAIWAN).isoformat()


def _element(name, entries):
    return {"ElementName": name, "Time": entries}


def _at(t, **values):
    return {"DataTime": _iso(t), "ElementValue": [values]}


def _during(start, end, **values):
    return {"StartTime": _iso(start), "EndTime": _iso(end), "ElementValue": [values]}


def _wind(degrees):
    return WINDS[int((degrees % 360 + 22.5) // 45) % 8]


def _three_day(lat, lon):
    now = int(time.time()) // 3600 * 3600
    hours = [wm.hour(lat, lon, now + i * 3600) for i in range(72)]
    first_period = now - (now + 8 * 3600) % (3 * 3600)
    periods = [(s, s + 3 * 3600) for s in range(first_period, now + 72 * 3600, 3 * 3600)]

    def period_hours(s, e):
        return [wm.hour(lat, lon, t) for t in range(s, e, 3600)]

    def weather(s, e):
        code, text = WEATHER[period_hours(s, e)[1]["condition"]]
        return _during(s, e, Weather=text, WeatherCode=code)

    return [
        _element("溫度", [_at(h["time"], Temperature=str(round(h["temperature"]))) for h in hours]),
        _element("露點溫度", [_at(h["time"], DewPoint=str(round(h["dew_point"]))) for h in hours]),
        _element("相對濕度", [_at(h["time"], RelativeHumidity=str(h["humidity"])) for h in hours]),
        _element("體感溫度", [_at(h["time"], ApparentTemperature=str(round(h["apparent_temperature"]))) for h in hours]),
        _element("風速", [_at(h["time"], WindSpeed=str(round(h["wind_speed"])),
                            BeaufortScale=str(min(12, round((h["wind_speed"] / 0.836) ** (2 / 3))))) for h in hours]),
        _element("風向", [_at(h["time"], WindDirection=_wind(h["wind_direction"])) for h in hours]),
        _element("3小時降雨機率", [_during(s, e, ProbabilityOfPrecipitation=str(
            max(h["precipitation_probability"] for h in period_hours(s, e)) // 10 * 10)) for s, e in periods]),
        _element("天氣現象", [weather(s, e) for s, e in periods]),
    ]


def _weekly(lat, lon):
    now = int(time.time())
    local = (now + 8 * 3600) % 86400
    start = now - local + (6 * 3600 if local < 18 * 3600 else 18 * 3600)
    if local < 6 * 3600:
        start -= 12 * 3600
    periods = [(s, s + 12 * 3600) for s in range(start, start + 14 * 12 * 3600, 12 * 3600)]
    blocks = [(s, e, [wm.hour(lat, lon, t) for t in range(s, e, 3600)]) for s, e in periods]

    def each(name, value):
        return _element(name, [_during(s, e, **value(hs, (s + 8 * 3600) % 86400 == 6 * 3600)) for s, e, hs in blocks])

    def mean(hs, key):
        return str(round(sum(h[key] for h in hs) / len(hs)))

    return [
        each("平均溫度", lambda hs, day: {"Temperature": mean(hs, "temperature")}),
        each("最高溫度", lambda hs, day: {"MaxTemperature": str(round(max(h["temperature"] for h in hs)))}),
        each("最低溫度", lambda hs, day: {"MinTemperature": str(round(min(h["temperature"] for h in hs)))}),
        each("平均露點溫度", lambda hs, day: {"DewPoint": mean(hs, "dew_point")}),
        each("平均相對濕度", lambda hs, day: {"RelativeHumidity": mean(hs, "humidity")}),
        each("風速", lambda hs, day: {"WindSpeed": str(round(max(h["wind_speed"] for h in hs)))}),
        each("風向", lambda hs, day: {"WindDirection": _wind(hs[6]["wind_direction"])}),
        each("12小時降雨機率", lambda hs, day: {
            "ProbabilityOfPrecipitation": str(max(h["precipitation_probability"] for h in hs) // 10 * 10)}),
        each("天氣現象", lambda hs, day: dict(zip(("WeatherCode", "Weather"), WEATHER[hs[6]["condition"]]))),
        _element("紫外線指數", [_during(s, e, UVIndex=str(round(max(h["uv_index"] for h in hs))))
                               for s, e, hs in blocks if (s + 8 * 3600) % 86400 == 6 * 3600]),
    ]


def _location(name, lat, lon, elements):
    return {"LocationName": name, "Geocode": "", "Latitude": f"{lat:.4f}", "Longitude": f"{lon:.4f}",
            "WeatherElement": elements(lat, lon)}


def dataset(req):
    req.require_key("Authorization")
    dataset_id = req.path.rstrip("/").rsplit("/", 1)[-1]
    try:
        number = int(dataset_id.removeprefix("F-D0047-"))
    except ValueError:
        req.fail(404, f"no dataset {dataset_id}")
    weekly = number in (91,) or number % 4 == 3 and number < 89
    elements = _weekly if weekly else _three_day
    if number in (89, 91):
        group, places = "臺灣", [(county, *towns[0][1:]) for county, _, towns in COUNTIES]
    else:
        county = next((c for c in COUNTIES if number in (c[1], c[1] + 2)), None)
        if county is None:
            req.fail(404, f"no dataset {dataset_id}")
        group, places = county[0], county[2]
    wanted = [n for n in (req.arg("LocationName") or "").split(",") if n]
    places = [p for p in places if not wanted or p[0] in wanted]
    return 200, {"success": "true", "result": {"resource_id": dataset_id}, "records": {"Locations": [{
        "DatasetDescription": "一週天氣預報" if weekly else "未來3天天氣預報", "LocationsName": group,
        "Dataid": dataset_id.removeprefix("F-"),
        "Location": [_location(name, lat, lon, elements) for name, lat, lon in places]}]}}


ROUTES = [("opendata.cwa.gov.tw/api/v1/rest/datastore", dataset)]
