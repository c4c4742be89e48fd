"""Stands in for Météo-France's forecast service (webservice.meteofrance.com/forecast?lat&lon):
steps hourly for two days, then 3-hourly to day four and 6-hourly to day seven, and ten days, from
weather_model, with Météo-France's pictograms (p1j sunny ... p16j storm)."""
import time

import cities
from accu import utc_offset
import weather_model as wm

PICTOS = {"clear": 1, "partly_cloudy": 2, "cloudy": 4, "overcast": 5, "fog": 8, "drizzle": 12, "rain": 14,
          "heavy_rain": 15, "snow": 23, "sleet": 28, "thunderstorm": 16}


def picto(condition, is_day=True):
    return f"p{PICTOS[condition]}{'j' if is_day else 'n'}"


def step(lat, lon, t, hours):
    """A step of the given length in hours starting at t; amounts are summed over its hours."""
    h = wm.hour(lat, lon, t)
    span = [wm.hour(lat, lon, t + i * 3600) for i in range(hours)] if hours > 1 else [h]
    key = f"{hours}h"
    return {
        "dt": h["time"], "T": {"value": h["temperature"], "windchill": h["apparent_temperature"]},
        "humidity": h["humidity"], "sea_level": h["pressure"],
        "wind": {"speed": round(h["wind_speed"]), "gust": round(h["wind_gusts"]), "direction": h["wind_direction"]},
        "rain": {key: round(sum(x["precipitation"] for x in span if not x["snowfall"]), 1)},
        "snow": {key: round(sum(x["snowfall"] for x in span), 1)},
        "clouds": h["cloud_cover"], "weather": {"icon": picto(h["condition"], h["is_day"]), "desc": h["condition"]},
    }


def forecast(req):
    lat, lon = req.number("lat"), req.number("lon")
    now = int(time.time()) // 3600 * 3600
    offset = utc_offset(lat, lon, now)
    starts = [(now + i * 3600, 1) for i in range(48)] + [(now + i * 3600, 3) for i in range(48, 96, 3)] + \
             [(now + i * 3600, 6) for i in range(96, 168, 6)]
    days = []
    for i in range(10):
        d = wm.day(lat, lon, now + i * 86400, offset)
        days.append({
            "dt": d["time"], "T": {"min": d["temperature_min"], "max": d["temperature_max"], "sea": None},
            "humidity": {"min": min(h["humidity"] for h in d["hours"]), "max": max(h["humidity"] for h in d["hours"])},
            "precipitation": {"24h": d["precipitation_sum"]}, "uv": round(d["uv_index_max"]),
            "weather12H": {"icon": picto(d["condition"]), "desc": d["condition"]},
            "sun": {"rise": d["sunrise"], "set": d["sunset"]},
        })
    city, _ = cities.nearest(lat, lon)
    return 200, {
        "position": {"lat": lat, "lon": lon, "name": city["name"], "country": city["country_code"],
                     "timezone": city["timezone"]},
        "updated_on": now, "forecast": [step(lat, lon, t, n) for t, n in starts], "daily_forecast": days,
    }


ROUTES = [("webservice.meteofrance.com/forecast", forecast)]
