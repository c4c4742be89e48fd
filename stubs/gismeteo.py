"""Stands in for Gismeteo's informer service (services.gismeteo.ru/inform-service/inf_chrome), which
the app also uses for Meteofor: the places near coordinates (cities/?lat&lng, XML items) and the
forecast of a place id (forecast/?city, XML: the current "fact" and 3-hourly steps for a week in
local time), from weather_model. A place id encodes its coordinates."""
import time
from datetime import datetime, timedelta, timezone
from xml.sax.saxutils import quoteattr

import cities
from accu import utc_offset
import weather_model as wm

XML = "application/xml; charset=utf-8"
CLOUDS = {"partly_cloudy": 2, "cloudy": 3, "overcast": 3, "fog": 3, "drizzle": 3, "rain": 3, "heavy_rain": 3,
          "snow": 3, "sleet": 3, "thunderstorm": 3}
# model condition -> (precipitation type, intensity): 1 rain, 2 snow, 3 rain and snow
PRECIPITATION = {"drizzle": (1, 1), "rain": (1, 2), "heavy_rain": (1, 3), "thunderstorm": (1, 2), "snow": (2, 2),
                 "sleet": (3, 1)}


def encode_id(lat, lon):
    return round((lat + 90) * 1000) * 1_000_000 + round((lon + 180) * 1000)


def decode_id(city_id):
    return city_id // 1_000_000 / 1000 - 90, city_id % 1_000_000 / 1000 - 180


def item(city_id, name, lat, lon, km):
    return f'<item id="{city_id}" n={quoteattr(name)} lat="{lat:.3f}" lng="{lon:.3f}" kind="T" distance="{km:.1f}"/>'


def places(req):
    lat, lng = req.number("lat"), req.number("lng")
    count = int(req.arg("count", "10"))
    near, km = cities.nearest(lat, lng)
    found = [(encode_id(lat, lng), f"{near['name']} area", lat, lng, 0.0)]
    for c in sorted(cities.CITIES, key=lambda c: cities.distance_km(lat, lng, c["latitude"], c["longitude"])):
        d = cities.distance_km(lat, lng, c["latitude"], c["longitude"])
        if d > 300 or len(found) >= count:
            break
        found.append((encode_id(c["latitude"], c["longitude"]), c["name"], c["latitude"], c["longitude"], d))
    return 200, "<response>" + "".join(item(*f) for f in found) + "</response>", XML


def values(h):
    ptype, intensity = PRECIPITATION.get(h["condition"], (0, 0))
    clouds = CLOUDS.get(h["condition"], 0)
    parts = ["d" if h["is_day"] else "n"] + ([f"c{clouds}"] if clouds else [])
    parts += [f"{['', 'r', 's', 'rs'][ptype]}{intensity}"] if ptype else []
    parts += ["st"] if h["condition"] == "thunderstorm" else []
    icon = "mist" if h["condition"] == "fog" else ".".join(parts)
    return (f'<values t="{round(h["temperature"])}" tflt="{h["temperature"]}" hi="{h["apparent_temperature"]}" '
            f'hum="{h["humidity"]}" p="{round(h["pressure"] / 1.333224)}" ws="{round(h["wind_speed"])}" '
            f'wd="{1 + round(h["wind_direction"] / 45) % 8}" prflt="{h["precipitation"]}" pt="{ptype}" '
            f'pr="{intensity}" cl="{clouds}" ts="{int(h["condition"] == "thunderstorm")}" icon="{icon}"/>')


def forecast(req):
    try:
        city_id = int(req.arg("city"))
    except (TypeError, ValueError):
        req.fail(400, "city must be a place id")
    lat, lon = decode_id(city_id)
    now = int(time.time()) // 3600 * 3600
    offset = utc_offset(lat, lon, now)
    zone = timezone(timedelta(seconds=offset))

    def local(t):
        return datetime.fromtimestamp(t, zone).strftime("%Y-%m-%dT%H:%M:%S")

    days = {}
    for i in range(56):
        h = wm.hour(lat, lon, now + i * 3 * 3600)
        days.setdefault(local(h["time"])[:10], []).append(
            f'<forecast valid="{local(h["time"])}">{values(h)}</forecast>')
    fact = wm.hour(lat, lon, now)
    body = (f'<?xml version="1.0" encoding="UTF-8"?><response><location id="{city_id}" '
            f'name={quoteattr(cities.nearest(lat, lon)[0]["name"])} tzone="{offset // 60}" cur_time="{local(time.time())}">'
            f'<fact valid="{local(now)}">{values(fact)}</fact>'
            + "".join(f'<day date="{d}">{"".join(steps)}</day>' for d, steps in days.items())
            + "</location></response>")
    return 200, body, XML


ROUTES = [
    ("services.gismeteo.ru/inform-service/inf_chrome/cities", places),
    ("services.gismeteo.ru/inform-service/inf_chrome/forecast", forecast),
]
