"""Stands in for Meteoam, the Italian Air Force weather service (api.meteoam.it): the nearest
station's reading (deda-ows/api/GetStationRadius/LAT/LON) and the meteogram, hourly for two days then
3-hourly to five (deda-meteograms/api/GetMeteogram/preset1/LAT,LON), from weather_model. Series are
keyed by position ("0" temperature, "1" humidity, ...) and each maps timeseries indices to values."""
import time
from datetime import datetime, timezone

import weather_model as wm

# model condition -> (day icon, night icon)
ICONS = {"clear": ("01", "31"), "partly_cloudy": ("02", "32"), "cloudy": ("05", "35"), "overcast": ("07", "07"),
         "fog": ("13", "36"), "drizzle": ("08", "08"), "rain": ("09", "09"), "heavy_rain": ("09", "09"),
         "snow": ("16", "16"), "sleet": ("11", "11"), "thunderstorm": ("10", "10")}
POINTS = ["N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"]


def iso(t):
    return datetime.fromtimestamp(t, timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def compass(degrees):
    return POINTS[int((degrees + 11.25) // 22.5) % 16]


def icon(h):
    return ICONS[h["condition"]][0 if h["is_day"] else 1]


def coordinates(req, parts):
    try:
        return float(parts[0]), float(parts[1])
    except (ValueError, IndexError):
        req.fail(400, "latitude and longitude expected in the path")


def station(req):
    lat, lon = coordinates(req, req.path.rstrip("/").split("/")[-2:])
    h = wm.hour(lat, lon, time.time())
    values = [h["temperature"], h["humidity"], h["pressure"], compass(h["wind_direction"]), h["wind_direction"],
              round(h["wind_speed"] * 1.944, 1), round(h["wind_speed"] * 3.6, 1), h["precipitation"], icon(h)]
    return 200, {"paramlist": ["2t", "r", "pmsl", "wdir", "wkdir", "wspd", "wkmh", "tp", "icon"],
                 "timeseries": [[iso(h["time"])]],
                 "datasets": {"0": {str(k): {"0": v} for k, v in enumerate(values)}},
                 "extrainfo": {"station_name": f"{lat:.2f},{lon:.2f}"}}


def meteogram(req):
    lat, lon = coordinates(req, req.path.rstrip("/").rsplit("/", 1)[-1].split(","))
    now = int(time.time()) // 3600 * 3600
    hours = [wm.hour(lat, lon, now + i * 3600) for i in range(48)] + \
            [wm.hour(lat, lon, now + i * 3600) for i in range(48, 120, 3)]
    series = [lambda h: h["temperature"], lambda h: h["humidity"], lambda h: h["pressure"],
              lambda h: h["precipitation_probability"], lambda h: compass(h["wind_direction"]),
              lambda h: h["wind_direction"], lambda h: round(h["wind_speed"] * 1.944, 1),
              lambda h: round(h["wind_speed"] * 3.6, 1), lambda h: h["cloud_cover"], icon]
    return 200, {"paramlist": ["2t", "r", "pmsl", "tpp", "wdir", "wkdir", "wspd", "wkmh", "tcc", "icon"],
                 "timeseries": [iso(h["time"]) for h in hours],
                 "datasets": {"0": {str(k): {str(i): f(h) for i, h in enumerate(hours)} for k, f in enumerate(series)}}}


ROUTES = [
    ("api.meteoam.it/deda-ows/api/GetStationRadius", station),
    ("api.meteoam.it/deda-meteograms/api/GetMeteogram/preset1", meteogram),
]
