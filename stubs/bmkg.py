"""Stands in for BMKG, Indonesia's weather service (cuaca.bmkg.go.id): the present weather
(api/presentwx/coord) and the 3-hourly forecast of the next three days grouped by local day
(api/df/v1/forecast/coord), for lat/lon, from weather_model with BMKG's weather codes."""
import time
from datetime import datetime, timedelta, timezone

import cities
from accu import utc_offset
import weather_model as wm

CODES = {"clear": 0, "partly_cloudy": 1, "cloudy": 3, "overcast": 4, "fog": 45, "drizzle": 60, "rain": 61,
         "heavy_rain": 63, "snow": 61, "sleet": 61, "thunderstorm": 95}


def step(h, offset):
    local = datetime.fromtimestamp(h["time"], timezone(timedelta(seconds=offset)))
    return {
        "datetime": datetime.fromtimestamp(h["time"], timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ"),
        "local_datetime": local.strftime("%Y-%m-%d %H:%M:%S"),
        "t": round(h["temperature"]), "hu": h["humidity"], "tcc": h["cloud_cover"], "tp": h["precipitation"],
        "weather": CODES[h["condition"]], "weather_desc": h["condition"], "wd_deg": h["wind_direction"],
        "ws": round(h["wind_speed"] * 3.6, 1), "vs": h["visibility"],
    }


def place(req):
    lat, lon = req.number("lat"), req.number("lon")
    city, _ = cities.nearest(lat, lon)
    return lat, lon, {"lat": lat, "lon": lon, "kotkab": city["name"], "provinsi": city["admin1"], "timezone": city["timezone"]}


def present(req):
    lat, lon, lokasi = place(req)
    now = time.time()
    return 200, {"data": {"lokasi": lokasi, "cuaca": step(wm.hour(lat, lon, now), utc_offset(lat, lon, now))}}


def forecast(req):
    lat, lon, lokasi = place(req)
    now = int(time.time()) // 3600 * 3600
    offset = utc_offset(lat, lon, now)
    days = {}
    for i in range(24):
        s = step(wm.hour(lat, lon, now + i * 3 * 3600), offset)
        days.setdefault(s["local_datetime"][:10], []).append(s)
    return 200, {"lokasi": lokasi, "data": [{"lokasi": lokasi, "cuaca": list(days.values())}]}


ROUTES = [
    ("cuaca.bmkg.go.id/api/presentwx/coord", present),
    ("cuaca.bmkg.go.id/api/df/v1/forecast/coord", forecast),
]
