"""Stands in for Open-Meteo's forecast API (api.open-meteo.com/v1/forecast) and air-quality API
(air-quality-api.open-meteo.com/v1/air-quality): the requested current, hourly and daily variables of
weather_model at the coordinates, over local days of the requested time zone, times as unix seconds.
Also holds the time helpers the other weather stand-ins share (zone, local days, current hour)."""
import time
from datetime import date, datetime, timedelta, timezone
from zoneinfo import ZoneInfo

import weather_model as wm


def zone(name):
    try:
        return ZoneInfo(name) if name and name not in ("auto", "GMT", "UTC") else timezone.utc
    except (KeyError, ValueError):
        return timezone.utc


def now_hour():
    return int(time.time()) // 3600 * 3600


def offset(t, tz):
    return int(datetime.fromtimestamp(t, tz).utcoffset().total_seconds())


def day_starts(t, tz, days):
    """Unix times of local midnight of the day holding t and the days after it (days + 1 entries)."""
    first = datetime.fromtimestamp(t, tz).date()
    return [int(datetime.combine(first + timedelta(i), datetime.min.time(), tz).timestamp()) for i in range(days + 1)]


def local_day(lat, lon, start, tz):
    return wm.day(lat, lon, start, offset(start + 43200, tz))


def iso(t):
    return datetime.fromtimestamp(t, timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


WMO = {"clear": 0, "partly_cloudy": 2, "cloudy": 3, "overcast": 3, "fog": 45, "drizzle": 53, "rain": 63,
       "heavy_rain": 65, "snow": 73, "sleet": 66, "thunderstorm": 95}

HOURLY = {
    "temperature_2m": lambda h: h["temperature"],
    "relative_humidity_2m": lambda h: h["humidity"],
    "dew_point_2m": lambda h: h["dew_point"],
    "apparent_temperature": lambda h: h["apparent_temperature"],
    "precipitation_probability": lambda h: h["precipitation_probability"],
    "precipitation": lambda h: h["precipitation"],
    "rain": lambda h: round(h["precipitation"] - h["snowfall"], 1),
    "showers": lambda h: 0.0,
    "snowfall": lambda h: round(h["snowfall"] * 0.7, 2),
    "weather_code": lambda h: WMO[h["condition"]],
    "cloud_cover": lambda h: h["cloud_cover"],
    "pressure_msl": lambda h: h["pressure"],
    "visibility": lambda h: float(h["visibility"]),
    "wind_speed_10m": lambda h: round(h["wind_speed"] * 3.6, 1),
    "wind_direction_10m": lambda h: h["wind_direction"],
    "wind_gusts_10m": lambda h: round(h["wind_gusts"] * 3.6, 1),
    "uv_index": lambda h: h["uv_index"],
    "is_day": lambda h: int(h["is_day"]),
}

DAILY = {
    "weather_code": lambda d: WMO[d["condition"]],
    "temperature_2m_max": lambda d: d["temperature_max"],
    "temperature_2m_min": lambda d: d["temperature_min"],
    "sunrise": lambda d: d["sunrise"],
    "sunset": lambda d: d["sunset"],
    "uv_index_max": lambda d: d["uv_index_max"],
    "precipitation_sum": lambda d: d["precipitation_sum"],
    "rain_sum": lambda d: round(sum(h["precipitation"] - h["snowfall"] for h in d["hours"]), 1),
    "showers_sum": lambda d: 0.0,
    "snowfall_sum": lambda d: round(sum(h["snowfall"] for h in d["hours"]) * 0.7, 2),
    "precipitation_probability_max": lambda d: d["precipitation_probability_max"],
    "wind_speed_10m_max": lambda d: round(d["wind_speed_max"] * 3.6, 1),
    "wind_direction_10m_dominant": lambda d: d["wind_direction"],
}


def variables(req, name, table):
    names = [n for n in (req.arg(name) or "").split(",") if n]
    unknown = [n for n in names if n not in table]
    if unknown:
        req.fail(400, f"Cannot initialize {name} variable from invalid String value {unknown[0]}")
    return names


def forecast(req):
    lat, lon = req.number("latitude"), req.number("longitude")
    tz = zone(req.arg("timezone"))
    days = int(req.arg("forecast_days", "7"))
    now = now_hour()
    starts = day_starts(now, tz, days)
    body = {"latitude": lat, "longitude": lon, "utc_offset_seconds": offset(now, tz),
            "timezone": req.arg("timezone") or "GMT"}
    current = variables(req, "current", HOURLY)
    if current:
        h = wm.hour(lat, lon, now)
        body["current"] = {"time": now, "interval": 900, **{n: HOURLY[n](h) for n in current}}
    hourly = variables(req, "hourly", HOURLY)
    if hourly:
        hours = [wm.hour(lat, lon, t) for t in range(starts[0], starts[-1], 3600)]
        body["hourly"] = {"time": [h["time"] for h in hours], **{n: [HOURLY[n](h) for h in hours] for n in hourly}}
    daily = variables(req, "daily", DAILY)
    if daily:
        ds = [local_day(lat, lon, s, tz) for s in starts[:-1]]
        body["daily"] = {"time": starts[:-1], **{n: [DAILY[n](d) for d in ds] for n in daily}}
    return 200, body


# US EPA AQI: upper concentration of each band (µg/m³; O3 and NO2 in ppb) for 50, 100, 150, 200, 300, 500
EPA = {"pm2_5": [12.0, 35.4, 55.4, 150.4, 250.4, 500.4], "pm10": [54, 154, 254, 354, 424, 604],
       "ozone": [54, 70, 85, 105, 200, 604], "nitrogen_dioxide": [53, 100, 360, 649, 1249, 2049]}
PPB = {"ozone": 24.45 / 48.00, "nitrogen_dioxide": 24.45 / 46.01}


def us_aqi(a):
    result = 0
    for name, limits in EPA.items():
        c, low, steps = a[name] * PPB.get(name, 1), 0.0, [0, 50, 100, 150, 200, 300, 500]
        for i, high in enumerate(limits):
            if c <= high:
                result = max(result, round(steps[i] + (steps[i + 1] - steps[i]) * (c - low) / (high - low)))
                break
            low = high
        else:
            result = 500
    return result


AIR = ["pm10", "pm2_5", "carbon_monoxide", "nitrogen_dioxide", "sulphur_dioxide", "ozone", "european_aqi", "us_aqi"]


def air_quality(req):
    lat, lon = req.number("latitude"), req.number("longitude")
    tz = zone(req.arg("timezone"))
    now = now_hour()
    starts = day_starts(now, tz, int(req.arg("forecast_days", "5")))
    table = {n: (lambda a, n=n: us_aqi(a) if n == "us_aqi" else a[n]) for n in AIR}
    body = {"latitude": lat, "longitude": lon, "utc_offset_seconds": offset(now, tz)}
    current = variables(req, "current", table)
    if current:
        a = wm.air(lat, lon, now)
        body["current"] = {"time": now, "interval": 3600, **{n: table[n](a) for n in current}}
    hourly = variables(req, "hourly", table)
    if hourly:
        times = list(range(starts[0], starts[-1], 3600))
        airs = [wm.air(lat, lon, t) for t in times]
        body["hourly"] = {"time": times, **{n: [table[n](a) for a in airs] for n in hourly}}
    return 200, body


ROUTES = [
    ("api.open-meteo.com/v1/forecast", forecast),
    ("air-quality-api.open-meteo.com/v1/air-quality", air_quality),
]
