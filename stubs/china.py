"""Stands in for the China weather service (weatherapi.market.xiaomi.com): the location key of
coordinates (wtr-v3/location/city/geo) and current weather, 24 hours and 15 days in one answer
(wtr-v3/weather/all), from weather_model, in China time (+08:00) with its weather phenomenon codes."""
import time
from datetime import datetime, timedelta, timezone

import cities
import weather_model as wm

CHINA = timezone(timedelta(hours=8))
CODES = {"clear": 0, "partly_cloudy": 1, "cloudy": 1, "overcast": 2, "fog": 18, "drizzle": 7, "rain": 8,
         "heavy_rain": 9, "snow": 14, "sleet": 6, "thunderstorm": 4}


def iso(t):
    return datetime.fromtimestamp(t, CHINA).isoformat()


def geo(req):
    lat, lon = req.number("latitude"), req.number("longitude")
    city, _ = cities.nearest(lat, lon)
    code = str(101000000 + city["id"] % 1000000)
    return 200, [{"key": code, "locationKey": f"weathercn:{code}", "name": city["name"],
                  "latitude": f"{lat}", "longitude": f"{lon}", "timeZoneShift": 28800, "status": 0}]


def text(value, unit):
    return {"unit": unit, "value": f"{value}"}


def weather_all(req):
    lat, lon = req.number("latitude"), req.number("longitude")
    if not req.arg("locationKey"):
        req.fail(400, "locationKey is required")
    days = int(req.arg("days", "15"))
    now = int(time.time()) // 3600 * 3600
    h = wm.hour(lat, lon, now)
    current = {
        "pubTime": iso(now), "temperature": text(h["temperature"], "℃"),
        "feelsLike": text(h["apparent_temperature"], "℃"), "humidity": text(h["humidity"], "%"),
        "pressure": text(h["pressure"], "hPa"), "visibility": text(round(h["visibility"] / 1000, 1), "km"),
        "uvIndex": f"{round(h['uv_index'])}", "weather": f"{CODES[h['condition']]}",
        "wind": {"direction": text(h["wind_direction"], "°"), "speed": text(round(h["wind_speed"] * 3.6, 1), "km/h")},
    }
    hours = [wm.hour(lat, lon, now + i * 3600) for i in range(24)]
    hourly = {
        "status": 0, "temperature": {"unit": "℃", "value": [round(x["temperature"]) for x in hours]},
        "weather": {"value": [CODES[x["condition"]] for x in hours]},
        "wind": {"value": [{"datetime": iso(x["time"]), "direction": f"{x['wind_direction']}",
                            "speed": f"{round(x['wind_speed'] * 3.6, 1)}"} for x in hours]},
    }
    offset = 8 * 3600
    daily = [wm.day(lat, lon, now + i * 86400, offset) for i in range(days)]
    day_start = daily[0]["time"]
    forecast_daily = {
        "status": 0, "pubTime": iso(day_start + 8 * 3600),
        "precipitationProbability": {"value": [f"{d['precipitation_probability_max']}" for d in daily]},
        "temperature": {"unit": "℃", "value": [{"from": f"{round(d['temperature_max'])}", "to": f"{round(d['temperature_min'])}"}
                                               for d in daily]},
        "weather": {"value": [{"from": f"{CODES[d['condition']]}", "to": f"{CODES[d['hours'][23]['condition']]}"}
                              for d in daily]},
        "wind": {
            "direction": {"unit": "°", "value": [{"from": f"{d['wind_direction']}", "to": f"{d['hours'][23]['wind_direction']}"}
                                                 for d in daily]},
            "speed": {"unit": "km/h", "value": [{"from": f"{round(min(x['wind_speed'] for x in d['hours']) * 3.6, 1)}",
                                                 "to": f"{round(d['wind_speed_max'] * 3.6, 1)}"} for d in daily]},
        },
    }
    return 200, {"current": current, "forecastHourly": hourly, "forecastDaily": forecast_daily, "alerts": []}


ROUTES = [
    ("weatherapi.market.xiaomi.com/wtr-v3/location/city/geo", geo),
    ("weatherapi.market.xiaomi.com/wtr-v3/weather/all", weather_all),
]
