"""Stands in for MET Norway's Locationforecast 2.0 (api.met.no/weatherapi/locationforecast/2.0/complete
and /compact): weather_model at lat/lon from the current hour, hourly for 60 hours, then 6-hourly for
9 days, in MET's GeoJSON with symbol codes, m/s and hPa."""
import weather_model as wm
from openmeteo import iso, now_hour

SYMBOLS = {"clear": "clearsky", "partly_cloudy": "fair", "cloudy": "partlycloudy", "overcast": "cloudy",
           "fog": "fog", "drizzle": "lightrain", "rain": "rain", "heavy_rain": "heavyrain", "snow": "snow",
           "sleet": "sleet", "thunderstorm": "rainandthunder"}
VARIANT = {"clearsky", "fair", "partlycloudy"}  # the codes that have day and night variants


def symbol(hours):
    worst = max(hours, key=lambda h: wm.CONDITIONS.index(h["condition"]))
    code = SYMBOLS[worst["condition"]]
    return code + ("_day" if hours[0]["is_day"] else "_night") if code in VARIANT else code


def block(hours, amount=True):
    out = {"summary": {"symbol_code": symbol(hours)}}
    if amount:
        out["details"] = {"precipitation_amount": round(sum(h["precipitation"] for h in hours), 1)}
    return out


def step(lat, lon, t, hourly):
    h = wm.hour(lat, lon, t)
    ahead = [wm.hour(lat, lon, t + i * 3600) for i in range(12)]
    data = {"instant": {"details": {
        "air_pressure_at_sea_level": h["pressure"], "air_temperature": h["temperature"],
        "cloud_area_fraction": float(h["cloud_cover"]), "dew_point_temperature": h["dew_point"],
        "relative_humidity": float(h["humidity"]), "wind_from_direction": float(h["wind_direction"]),
        "wind_speed": h["wind_speed"], "ultraviolet_index_clear_sky": h["uv_index"]}},
        "next_6_hours": block(ahead[:6]), "next_12_hours": block(ahead, amount=False)}
    if hourly:
        data["next_1_hours"] = block(ahead[:1])
    return {"time": iso(t), "data": data}


def forecast(req):
    lat, lon = req.number("lat"), req.number("lon")
    now = now_hour()
    times = [(t, True) for t in range(now, now + 60 * 3600, 3600)]
    t = (now + 60 * 3600 + 6 * 3600 - 1) // (6 * 3600) * (6 * 3600)
    while t < now + 9 * 86400:
        times.append((t, False))
        t += 6 * 3600
    return 200, {"type": "Feature", "geometry": {"type": "Point", "coordinates": [lon, lat, 0]},
                 "properties": {"meta": {"updated_at": iso(now), "units": {
                     "air_temperature": "celsius", "wind_speed": "m/s", "air_pressure_at_sea_level": "hPa",
                     "precipitation_amount": "mm"}},
                     "timeseries": [step(lat, lon, t, hourly) for t, hourly in times]}}


ROUTES = [
    ("api.met.no/weatherapi/locationforecast/2.0/complete", forecast),
    ("api.met.no/weatherapi/locationforecast/2.0/compact", forecast),
]
