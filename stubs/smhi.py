"""Stands in for SMHI's point forecast, snow1g version 1
(opendata-download-metfcst.smhi.se/api/category/snow1g/version/1/geotype/point/lon/{lon}/lat/{lat}/data.json):
weather_model from the current hour, hourly for 60 hours, then 3-hourly to 4 days and 6-hourly to 10 days;
precipitation and symbol cover the interval ending at each step. 404 outside the Nordic area."""
import re

import weather_model as wm
from openmeteo import iso, now_hour

SYMBOLS = {"clear": 1, "partly_cloudy": 3, "cloudy": 5, "overcast": 6, "fog": 7, "drizzle": 18, "rain": 19,
           "heavy_rain": 20, "snow": 26, "sleet": 23, "thunderstorm": 21}


def step(lat, lon, start, t):
    h = wm.hour(lat, lon, t)
    interval = [wm.hour(lat, lon, x) for x in range(start, t, 3600)]
    worst = max(interval, key=lambda x: wm.CONDITIONS.index(x["condition"]))
    amount = round(sum(x["precipitation"] for x in interval), 1)
    snow = sum(x["snowfall"] for x in interval)
    return {"time": iso(t), "intervalParametersStartTime": iso(start), "data": {
        "air_temperature": h["temperature"], "wind_from_direction": h["wind_direction"], "wind_speed": h["wind_speed"],
        "wind_speed_of_gust": h["wind_gusts"], "relative_humidity": h["humidity"],
        "air_pressure_at_mean_sea_level": h["pressure"], "visibility_in_air": round(h["visibility"] / 1000, 1),
        "cloud_area_fraction": round(h["cloud_cover"] / 12.5), "precipitation_amount_mean": amount,
        "precipitation_frozen_part": round(100 * snow / amount) if amount else -9,
        "probability_of_precipitation": max(x["precipitation_probability"] for x in interval),
        "symbol_code": SYMBOLS[(h if t - start == 3600 else worst)["condition"]]}}


def forecast(req):
    m = re.search(r"/lon/(-?[\d.]+)/lat/(-?[\d.]+)/data.json", req.path)
    if not m:
        req.fail(404, "Not found")
    lon, lat = float(m.group(1)), float(m.group(2))
    if not (52 <= lat <= 72 and -8 <= lon <= 38):
        req.fail(404, "Requested point is out of bounds")
    now = now_hour()
    times = list(range(now, now + 60 * 3600, 3600))
    while times[-1] < now + 240 * 3600:
        span = 3 if times[-1] < now + 96 * 3600 else 6
        times.append((times[-1] + span * 3600) // (span * 3600) * (span * 3600))
    steps = [step(lat, lon, (times[i - 1] if i else t - 3600), t) for i, t in enumerate(times)]
    return 200, {"createdTime": iso(now), "referenceTime": iso(now - 3 * 3600),
                 "geometry": {"type": "Point", "coordinates": [[lon, lat]]}, "timeSeries": steps}


ROUTES = [("opendata-download-metfcst.smhi.se/api/category/snow1g", forecast)]
