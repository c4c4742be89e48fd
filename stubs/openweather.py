"""Stands in for OpenWeather (api.openweathermap.org), keyed by appid: the free plan's current weather,
five-day forecast in three-hour steps and air pollution forecast (data/2.5/weather, /forecast,
/air_pollution/forecast) and the One Call 4.0 current, hourly and daily endpoints
(data/4.0/onecall/current, /hourly, /daily), in metric units."""
import time
from datetime import datetime, timezone
from zoneinfo import ZoneInfo

import cities
import weather_model as wm

CODES = {"clear": (800, "Clear", "01"), "partly_cloudy": (801, "Clouds", "02"), "cloudy": (802, "Clouds", "03"),
         "overcast": (804, "Clouds", "04"), "fog": (741, "Fog", "50"), "drizzle": (300, "Drizzle", "09"),
         "rain": (500, "Rain", "10"), "heavy_rain": (502, "Rain", "10"), "snow": (601, "Snow", "13"),
         "sleet": (611, "Snow", "13"), "thunderstorm": (211, "Thunderstorm", "11")}


def place(req):
    req.require_key("appid")
    return req.number("lat"), req.number("lon")


def offset_at(lat, lon, t):
    """Seconds east of UTC at the place: the nearest listed city's zone within 1000 km, else the sea zone."""
    city, km = cities.nearest(lat, lon)
    if km > 1000:
        return round(lon / 15) * 3600
    return int(datetime.fromtimestamp(t, timezone.utc).astimezone(ZoneInfo(city["timezone"])).utcoffset().total_seconds())


def weather(h):
    code, main, icon = CODES[h["condition"]]
    return [{"id": code, "main": main, "description": h["condition"].replace("_", " "),
             "icon": icon + ("d" if h["is_day"] else "n")}]


def main_part(h):
    return {"temp": h["temperature"], "feels_like": h["apparent_temperature"], "temp_min": h["temperature"],
            "temp_max": h["temperature"], "pressure": h["pressure"], "sea_level": h["pressure"],
            "grnd_level": round(h["pressure"] - 5, 1), "humidity": h["humidity"]}


def wind(h):
    return {"speed": h["wind_speed"], "deg": h["wind_direction"], "gust": h["wind_gusts"]}


def current(req):
    lat, lon = place(req)
    now = int(time.time())
    h = wm.hour(lat, lon, now)
    rise, set_ = wm.sun(lat, lon, now, offset_at(lat, lon, now))
    return 200, {"coord": {"lon": lon, "lat": lat}, "weather": weather(h), "base": "stations",
                 "main": main_part(h), "visibility": min(10000, h["visibility"]), "wind": wind(h),
                 "clouds": {"all": h["cloud_cover"]}, "dt": now,
                 "sys": {"sunrise": rise, "sunset": set_}, "timezone": offset_at(lat, lon, now), "cod": 200}


def forecast(req):
    lat, lon = place(req)
    start = int(time.time()) // 3600 * 3600
    items = []
    for k in range(40):
        t = start + k * 3 * 3600
        hours = [wm.hour(lat, lon, t + s * 3600) for s in range(3)]
        h = hours[0]
        item = {"dt": t, "main": main_part(h), "weather": weather(h), "clouds": {"all": h["cloud_cover"]},
                "wind": wind(h), "visibility": min(10000, h["visibility"]),
                "pop": max(x["precipitation_probability"] for x in hours) / 100,
                "dt_txt": datetime.fromtimestamp(t, timezone.utc).strftime("%Y-%m-%d %H:%M:%S")}
        rain = round(sum(x["precipitation"] - x["snowfall"] for x in hours), 2)
        snow = round(sum(x["snowfall"] for x in hours), 2)
        if rain:
            item["rain"] = {"3h": rain}
        if snow:
            item["snow"] = {"3h": snow}
        items.append(item)
    return 200, {"cod": "200", "message": 0, "cnt": len(items), "list": items,
                 "city": {"coord": {"lat": lat, "lon": lon}, "timezone": offset_at(lat, lon, start)}}


def air_pollution(req):
    lat, lon = place(req)
    start = int(time.time()) // 3600 * 3600
    items = []
    for k in range(96):
        a = wm.air(lat, lon, start + k * 3600)
        items.append({"dt": start + k * 3600, "main": {"aqi": min(5, 1 + a["european_aqi"] // 20)},
                      "components": {"co": a["carbon_monoxide"], "no2": a["nitrogen_dioxide"], "o3": a["ozone"],
                                     "so2": a["sulphur_dioxide"], "pm2_5": a["pm2_5"], "pm10": a["pm10"]}})
    return 200, {"coord": {"lon": lon, "lat": lat}, "list": items}


def one_call_hour(h):
    item = {"dt": h["time"], "temp": h["temperature"], "feels_like": h["apparent_temperature"],
            "pressure": h["pressure"], "humidity": h["humidity"], "dew_point": h["dew_point"], "uvi": h["uv_index"],
            "clouds": h["cloud_cover"], "visibility": min(10000, h["visibility"]), "wind_speed": h["wind_speed"],
            "wind_deg": h["wind_direction"], "wind_gust": h["wind_gusts"], "weather": weather(h),
            "pop": h["precipitation_probability"] / 100}
    rain, snow = round(h["precipitation"] - h["snowfall"], 2), h["snowfall"]
    if rain:
        item["rain"] = {"1h": rain}
    if snow:
        item["snow"] = {"1h": snow}
    return item


def one_call(req):
    lat, lon = place(req)
    kind = req.path.strip("/").split("/")[-1]  # data/4.0/onecall/{current,hourly,daily}
    now = int(time.time())
    offset = offset_at(lat, lon, now)
    body = {"lat": lat, "lon": lon, "timezone_offset": offset}
    if kind == "current":
        h = wm.hour(lat, lon, now)
        rise, set_ = wm.sun(lat, lon, now, offset)
        body["data"] = [dict(one_call_hour(h), dt=now, sunrise=rise, sunset=set_)]
    elif kind in ("hourly", "daily"):
        try:
            count, start = int(req.arg("cnt", "48")), int(req.arg("start", str(now)))
        except ValueError:
            req.fail(400, "Bad Request")
        if kind == "hourly":
            first = start // 3600 * 3600
            body["data"] = [one_call_hour(wm.hour(lat, lon, first + k * 3600)) for k in range(count)]
        else:
            body["data"] = []
            for k in range(count):
                d = wm.day(lat, lon, start + k * 86400, offset)
                noon = d["hours"][12]
                code, main, icon = CODES[d["condition"]]
                body["data"].append({
                    "dt": d["time"] + 12 * 3600, "sunrise": d["sunrise"], "sunset": d["sunset"],
                    "temp": {"day": noon["temperature"], "min": d["temperature_min"], "max": d["temperature_max"]},
                    "pressure": noon["pressure"], "humidity": d["humidity_mean"], "dew_point": noon["dew_point"],
                    "wind_speed": d["wind_speed_max"], "wind_deg": d["wind_direction"],
                    "weather": [{"id": code, "main": main, "description": d["condition"], "icon": icon + "d"}],
                    "clouds": noon["cloud_cover"], "pop": d["precipitation_probability_max"] / 100,
                    "rain": d["precipitation_sum"], "snow": round(sum(h["snowfall"] for h in d["hours"]), 1),
                    "uvi": d["uv_index_max"]})
    else:
        req.fail(404, "Not Found")
    return 200, body


ROUTES = [
    ("api.openweathermap.org/data/2.5/weather", current),
    ("api.openweathermap.org/data/2.5/forecast", forecast),
    ("api.openweathermap.org/data/2.5/air_pollution/forecast", air_pollution),
    ("api.openweathermap.org/data/4.0/onecall", one_call),
]
