"""Stands in for AccuWeather (dataservice.accuweather.com, keyed by apikey): the location key of
coordinates, current conditions, 12-hour and 5-day forecasts, alerts and air quality (current and
72-hour), from weather_model. A location key encodes its coordinates (a searched city's key is its id)."""
import time
from datetime import datetime, timezone
from zoneinfo import ZoneInfo

import cities
import weather_model as wm

# model condition -> (day icon, night icon)
ICONS = {"clear": (1, 33), "partly_cloudy": (3, 35), "cloudy": (6, 38), "overcast": (7, 7), "fog": (11, 11),
         "drizzle": (12, 39), "rain": (18, 18), "heavy_rain": (18, 18), "snow": (22, 44), "sleet": (25, 25),
         "thunderstorm": (15, 41)}
POLLUTANTS = {"PM2_5": "pm2_5", "PM10": "pm10", "O3": "ozone", "NO2": "nitrogen_dioxide",
              "SO2": "sulphur_dioxide", "CO": "carbon_monoxide"}


def utc_offset(lat, lon, t):
    """Seconds east of UTC at the place: the nearest listed city's zone within 1000 km, else solar."""
    city, km = cities.nearest(lat, lon)
    if km > 1000:
        return round(lon / 15) * 3600
    return int(datetime.fromtimestamp(t, timezone.utc).astimezone(ZoneInfo(city["timezone"])).utcoffset().total_seconds())


def encode_key(lat, lon):
    return str(round((lat + 90) * 1000) * 1_000_000 + round((lon + 180) * 1000))


def place(req):
    """The coordinates named by the key that ends the path; a 400 for an unknown key."""
    req.require_key("apikey")
    key = req.path.rstrip("/").rsplit("/", 1)[-1]
    city = cities.by_id(key)
    if city:
        return city["latitude"], city["longitude"]
    if not key.isdigit() or len(key) < 7:
        req.fail(400, f"invalid location key {key}")
    n = int(key)
    return n // 1_000_000 / 1000 - 90, n % 1_000_000 / 1000 - 180


def icon(h):
    return ICONS[h["condition"]][0 if h["is_day"] else 1]


def location_key(req):
    req.require_key("apikey")
    try:
        lat, lon = (float(x) for x in req.arg("q", "").split(","))
    except ValueError:
        req.fail(400, "q must be latitude,longitude")
    return 200, {"Version": 1, "Key": encode_key(lat, lon), "Type": "City",
                 "GeoPosition": {"Latitude": round(lat, 3), "Longitude": round(lon, 3)}}


def metric(value, unit):
    return {"Metric": {"Value": value, "Unit": unit}}


def current(req):
    lat, lon = place(req)
    h = wm.hour(lat, lon, time.time())
    return 200, [{
        "EpochTime": h["time"], "WeatherIcon": icon(h), "IsDayTime": h["is_day"],
        "Temperature": metric(h["temperature"], "C"), "RealFeelTemperature": metric(h["apparent_temperature"], "C"),
        "RelativeHumidity": h["humidity"], "DewPoint": metric(h["dew_point"], "C"),
        "Wind": {"Direction": {"Degrees": h["wind_direction"]}, "Speed": metric(round(h["wind_speed"] * 3.6, 1), "km/h")},
        "UVIndex": h["uv_index"], "Visibility": metric(round(h["visibility"] / 1000, 1), "km"),
        "CloudCover": h["cloud_cover"], "Pressure": metric(h["pressure"], "mb"),
    }]


def value(v, unit):
    return {"Value": v, "Unit": unit}


def hourly(req):
    lat, lon = place(req)
    start = int(time.time()) // 3600 * 3600
    hours = [wm.hour(lat, lon, start + i * 3600) for i in range(12)]
    return 200, [{
        "EpochDateTime": h["time"], "WeatherIcon": icon(h), "IsDaylight": h["is_day"],
        "Temperature": value(h["temperature"], "C"), "RealFeelTemperature": value(h["apparent_temperature"], "C"),
        "DewPoint": value(h["dew_point"], "C"), "RelativeHumidity": h["humidity"],
        "Wind": {"Speed": value(round(h["wind_speed"] * 3.6, 1), "km/h"), "Direction": {"Degrees": h["wind_direction"]}},
        "Visibility": value(round(h["visibility"] / 1000, 1), "km"), "UVIndex": h["uv_index"],
        "PrecipitationProbability": h["precipitation_probability"],
        "Rain": value(0.0 if h["snowfall"] else h["precipitation"], "mm"), "Snow": value(h["snowfall"], "cm"),
        "CloudCover": h["cloud_cover"],
    } for h in hours]


def half(hours, day_half):
    """A day (07-19 local) or night (19-07) half of a daily forecast."""
    conditions = [h["condition"] for h in hours]
    worst = max(conditions, key=wm.CONDITIONS.index)   # precipitation names the half, as in weather_model.day
    condition = worst if wm.CONDITIONS.index(worst) >= 5 else max(conditions, key=conditions.count)
    return {
        "Icon": ICONS[condition][0 if day_half else 1],
        "PrecipitationProbability": max(h["precipitation_probability"] for h in hours),
        "Wind": {"Speed": value(round(sum(h["wind_speed"] for h in hours) / len(hours) * 3.6, 1), "km/h"),
                 "Direction": {"Degrees": hours[len(hours) // 2]["wind_direction"]}},
        "RelativeHumidity": {"Average": round(sum(h["humidity"] for h in hours) / len(hours))},
        "Rain": value(round(sum(h["precipitation"] for h in hours if not h["snowfall"]), 1), "mm"),
        "Snow": value(round(sum(h["snowfall"] for h in hours), 1), "cm"),
        "UVIndex": {"Maximum": max(h["uv_index"] for h in hours)},
    }


def daily(req):
    lat, lon = place(req)
    now = time.time()
    offset = utc_offset(lat, lon, now)
    days = []
    for i in range(5):
        d = wm.day(lat, lon, now + i * 86400, offset)
        start = d["time"]
        hours = [wm.hour(lat, lon, start + h * 3600) for h in range(7, 31)]
        days.append({
            "EpochDate": start + 7 * 3600,
            "Temperature": {"Minimum": value(d["temperature_min"], "C"), "Maximum": value(d["temperature_max"], "C")},
            "Day": half(hours[:12], True), "Night": half(hours[12:], False),
        })
    return 200, {"Headline": {"Text": ""}, "DailyForecasts": days}


def alerts(req):
    """A yellow (orange when strong) warning for gusts over 10 m/s or thunderstorms in the next 24 hours."""
    lat, lon = place(req)
    start = int(time.time()) // 3600 * 3600
    hours = [wm.hour(lat, lon, start + i * 3600) for i in range(24)]
    found = []
    for name, hit, strong in (("Wind", lambda h: h["wind_gusts"] > 10, lambda h: h["wind_gusts"] > 12),
                              ("Thunderstorm", lambda h: h["condition"] == "thunderstorm", lambda h: h["precipitation"] > 2.5)):
        times = [h for h in hours if hit(h)]
        if times:
            level = "Orange" if any(strong(h) for h in times) else "Yellow"
            found.append({
                "AlertID": int(encode_key(lat, lon)) % 100000 * 10 + len(found), "Level": level, "Priority": len(found) + 1,
                "Description": {"Localized": f"{name} warning", "English": f"{name} warning"},
                "Source": "AccuWeather stand-in",
                "Area": [{"Name": f"{lat:.2f},{lon:.2f}", "EpochStartTime": times[0]["time"],
                          "EpochEndTime": times[-1]["time"] + 3600,
                          "Text": f"{name} expected from {len(times)} of the next 24 hours"}],
            })
    return 200, found


def pollutants(lat, lon, t):
    air = wm.air(lat, lon, t)
    return [{"type": kind, "concentration": {"value": air[key], "unit": "µg/m³"}} for kind, key in POLLUTANTS.items()]


def air_current(req):
    lat, lon = place(req)
    t = int(time.time()) // 3600 * 3600
    return 200, {"epochDate": t, "data": {"epochDate": t, "pollutants": pollutants(lat, lon, t)}}


def air_forecast(req):
    lat, lon = place(req)
    start = int(time.time()) // 3600 * 3600
    return 200, {"data": [{"epochDate": start + i * 3600, "pollutants": pollutants(lat, lon, start + i * 3600)}
                          for i in range(72)]}


HOST = "dataservice.accuweather.com/"
ROUTES = [
    (HOST + "locations/v1/cities/geoposition/search", location_key),
    (HOST + "currentconditions/v1", current),
    (HOST + "forecasts/v1/hourly/12hour", hourly),
    (HOST + "forecasts/v1/daily/5day", daily),
    (HOST + "alerts/v1", alerts),
    (HOST + "airquality/v2/currentconditions", air_current),
    (HOST + "airquality/v2/forecasts/hourly/72hour", air_forecast),
]
