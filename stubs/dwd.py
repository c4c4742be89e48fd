"""Stands in for Bright Sky (api.brightsky.dev), the DWD open-data API: /current_weather (the latest
observation, this hour) and /weather (hourly records from date 00:00 UTC up to last_date), from
weather_model in Bright Sky's "dwd" units (km/h, hPa, mm, m) with its conditions and icons. Places far
from Germany have no DWD source: 404."""
from datetime import datetime, timezone

import weather_model as wm
from openmeteo import now_hour

CONDITIONS = {"clear": "dry", "partly_cloudy": "dry", "cloudy": "dry", "overcast": "dry", "fog": "fog",
              "drizzle": "rain", "rain": "rain", "heavy_rain": "rain", "snow": "snow", "sleet": "sleet",
              "thunderstorm": "thunderstorm"}
ICONS = {"clear": "clear", "partly_cloudy": "partly-cloudy", "cloudy": "partly-cloudy", "overcast": "cloudy",
         "fog": "fog", "drizzle": "rain", "rain": "rain", "heavy_rain": "rain", "snow": "snow", "sleet": "sleet",
         "thunderstorm": "thunderstorm"}


def place(req):
    lat, lon = req.number("lat"), req.number("lon")
    if not (46 <= lat <= 56 and 4 <= lon <= 17):
        req.fail(404, "No sources match your criteria")
    return lat, lon


def icon(h):
    name = ICONS[h["condition"]]
    return name + ("-day" if h["is_day"] else "-night") if name in ("clear", "partly-cloudy") else name


def stamp(t):
    return datetime.fromtimestamp(t, timezone.utc).isoformat()


def source(lat, lon):
    return {"id": int(abs(lat * 1000 + lon * 10)), "dwd_station_id": f"{int(lat * 100) % 100:02d}{int(lon * 100) % 1000:03d}",
            "observation_type": "synop", "lat": lat, "lon": lon, "station_name": "Stand-in station", "distance": 0}


def current_weather(req):
    lat, lon = place(req)
    h = wm.hour(lat, lon, now_hour())
    return 200, {"weather": {
        "source_id": source(lat, lon)["id"], "timestamp": stamp(h["time"]), "temperature": h["temperature"],
        "relative_humidity": h["humidity"], "dew_point": h["dew_point"], "pressure_msl": h["pressure"],
        "wind_speed_10": round(h["wind_speed"] * 3.6, 1), "wind_direction_10": h["wind_direction"],
        "cloud_cover": h["cloud_cover"], "visibility": h["visibility"], "precipitation_60": h["precipitation"],
        "condition": CONDITIONS[h["condition"]], "icon": icon(h)}, "sources": [source(lat, lon)]}


def day_of(req, name):
    try:
        return int(datetime.strptime(req.arg(name)[:10], "%Y-%m-%d").replace(tzinfo=timezone.utc).timestamp())
    except (TypeError, ValueError):
        req.fail(400, f"invalid {name}")


def weather(req):
    lat, lon = place(req)
    start = day_of(req, "date")
    end = day_of(req, "last_date") if req.arg("last_date") else start + 86400
    records = []
    for t in range(start, end, 3600):
        h = wm.hour(lat, lon, t)
        records.append({
            "source_id": source(lat, lon)["id"], "timestamp": stamp(t), "temperature": h["temperature"],
            "precipitation": h["precipitation"], "precipitation_probability": h["precipitation_probability"],
            "relative_humidity": h["humidity"], "dew_point": h["dew_point"], "pressure_msl": h["pressure"],
            "wind_speed": round(h["wind_speed"] * 3.6, 1), "wind_direction": h["wind_direction"],
            "cloud_cover": h["cloud_cover"], "visibility": h["visibility"],
            "condition": CONDITIONS[h["condition"]], "icon": icon(h)})
    return 200, {"weather": records, "sources": [source(lat, lon)]}


ROUTES = [
    ("api.brightsky.dev/current_weather", current_weather),
    ("api.brightsky.dev/weather", weather),
]
