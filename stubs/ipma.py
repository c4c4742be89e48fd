"""Stands in for IPMA, Portugal's weather service (api.ipma.pt): its forecast places
(open-data/distrits-islands.json, here a quarter-degree grid over the mainland, Madeira and the Azores,
each id encoding its coordinates) and a place's aggregate forecast (public-data/forecast/aggregate/ID.json:
hourly steps for two days, 3-hourly to day five, and ten days), from weather_model, in local time with
IPMA's weather types. Numbers are sent as text, as IPMA does."""
import time
from datetime import datetime, timedelta, timezone

import cities
from accu import utc_offset
import weather_model as wm

TYPES = {"clear": 1, "partly_cloudy": 3, "cloudy": 4, "overcast": 27, "fog": 16, "drizzle": 15, "rain": 9,
         "heavy_rain": 11, "snow": 18, "sleet": 29, "thunderstorm": 19}
POINTS = ["N", "NE", "E", "SE", "S", "SW", "W", "NW"]
# (south, north, west, east) of each region covered
REGIONS = [(37.0, 42.0, -9.5, -6.25), (32.5, 33.0, -17.25, -16.25), (36.75, 39.75, -31.25, -25.0)]


def encode_id(lat, lon):
    return round((lat + 90) * 100) * 100000 + round((lon + 180) * 100)


def decode_id(place_id):
    return place_id // 100000 / 100 - 90, place_id % 100000 / 100 - 180


def grid():
    for south, north, west, east in REGIONS:
        for i in range(int((north - south) / 0.25) + 1):
            for j in range(int((east - west) / 0.25) + 1):
                yield south + i * 0.25, west + j * 0.25


def places(req):
    return 200, {"owner": "IPMA", "country": "PT", "data": [{
        "globalIdLocal": encode_id(lat, lon), "local": cities.nearest(lat, lon)[0]["name"],
        "latitude": f"{lat:.4f}", "longitude": f"{lon:.4f}", "idRegiao": 1,
    } for lat, lon in grid()]}


def entry(period, start, h, zone):
    return {"idPeriodo": period, "dataPrev": datetime.fromtimestamp(start, zone).strftime("%Y-%m-%dT%H:%M:%S"),
            "tMed": f"{h['temperature']}", "hR": f"{h['humidity']}", "ffVento": f"{round(h['wind_speed'] * 3.6, 1)}",
            "ddVento": POINTS[round(h["wind_direction"] / 45) % 8],
            "probabilidadePrecipita": f"{float(h['precipitation_probability'])}", "idTipoTempo": TYPES[h["condition"]],
            "iUv": f"{h['uv_index']}"}


def aggregate(req):
    name = req.path.rstrip("/").rsplit("/", 1)[-1]
    if not name.endswith(".json") or not name[:-5].isdigit():
        req.fail(404, f"no forecast {name}")
    lat, lon = decode_id(int(name[:-5]))
    now = int(time.time()) // 3600 * 3600
    offset = utc_offset(lat, lon, now)
    zone = timezone(timedelta(seconds=offset))
    steps = [(1, now + i * 3600) for i in range(48)] + [(3, now + i * 3600) for i in range(48, 120, 3)]
    found = [entry(period, t, wm.hour(lat, lon, t), zone) for period, t in steps]
    for i in range(10):
        d = wm.day(lat, lon, now + i * 86400, offset)
        day = entry(24, d["time"], d["hours"][12], zone)
        day.update({"tMin": f"{d['temperature_min']}", "tMax": f"{d['temperature_max']}",
                    "hR": f"{d['humidity_mean']}", "ffVento": f"{round(d['wind_speed_max'] * 3.6, 1)}",
                    "probabilidadePrecipita": f"{float(d['precipitation_probability_max'])}",
                    "idTipoTempo": TYPES[d["condition"]], "iUv": f"{d['uv_index_max']}"})
        found.append(day)
    return 200, found


ROUTES = [
    ("api.ipma.pt/open-data/distrits-islands.json", places),
    ("api.ipma.pt/public-data/forecast/aggregate", aggregate),
]
