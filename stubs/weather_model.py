"""The stand-in's weather: a simple deterministic model of the weather at a place and time, shared by
every weather, alert and air-quality endpoint of stubs/. Each endpoint turns these values into its own
API's format and condition codes. Same coordinates and time, same weather; nearby places differ a little,
distant ones a lot.

hour(lat, lon, t)          the weather at UTC epoch seconds t (rounded down to the hour)
day(lat, lon, t, offset)   the local day holding t (offset: seconds east of UTC), from its 24 hours
sun(lat, lon, t, offset)   local sunrise and sunset of that day as UTC epoch seconds (None in polar day/night)
air(lat, lon, t)           pollutant concentrations (µg/m³) and the European AQI
CONDITIONS                 the condition names hour() and day() give, from clear to thunderstorm
"""
import math

CONDITIONS = ["clear", "partly_cloudy", "cloudy", "overcast", "fog", "drizzle", "rain", "heavy_rain",
              "snow", "sleet", "thunderstorm"]


def _wave(lat, lon, t, period_h, phase):
    """A smooth value in [-1, 1] that drifts with place and time."""
    return math.sin(lat * 0.37 + lon * 0.23 + phase + 2 * math.pi * t / (period_h * 3600.0))


def _round(x, n=1):
    return round(x, n)


def hour(lat, lon, t):
    t = int(t) // 3600 * 3600
    day_of_year = (t // 86400) % 365
    solar_hour = ((t % 86400) / 3600.0 + lon / 15.0) % 24
    season = math.cos(2 * math.pi * (day_of_year - 196) / 365.0) * (1 if lat >= 0 else -1)
    temp = 28 - 0.40 * abs(lat) + (3 + 0.12 * abs(lat)) * season \
        + 5 * math.sin(2 * math.pi * (solar_hour - 9) / 24) + 2 * _wave(lat, lon, t, 61, 1.0)
    cloud = max(0.0, min(100.0, 50 + 50 * _wave(lat, lon, t, 37, 0.0)))
    humidity = max(15.0, min(100.0, 55 + 0.35 * cloud - 1.2 * (temp - 15) * 0.5))
    precip = max(0.0, (cloud - 75) / 12.0)
    wind_speed = 2 + 6 * abs(_wave(lat, lon, t, 29, 2.0))              # m/s
    wind_dir = (lat * 7 + lon * 3 + t / 3600.0 * 4) % 360
    pressure = 1013 + 9 * _wave(lat, lon, t, 83, 3.0) - 0.08 * precip * 10
    dew_point = _dew_point(temp, humidity)
    elevation = math.cos(math.radians(lat - 23.44 * season)) * math.sin(math.pi * (solar_hour - 6) / 12)
    rise, set_ = sun(lat, lon, t)
    is_day = rise is None and abs(lat) > 60 and season > 0 or rise is not None and rise <= t < set_
    uv = max(0.0, 11 * elevation * (1 - cloud / 140.0)) if is_day else 0.0
    visibility = max(200.0, 30000 - 220 * humidity - 2500 * precip)
    if precip > 1.6 and temp > 18:
        condition = "thunderstorm"
    elif precip > 0:
        if temp < 0:
            condition = "snow"
        elif temp < 2:
            condition = "sleet"
        else:
            condition = "heavy_rain" if precip > 1.2 else ("rain" if precip > 0.4 else "drizzle")
    elif humidity > 96:
        condition = "fog"
    else:
        condition = CONDITIONS[min(3, int(cloud // 25))]
    return {
        "time": t, "temperature": _round(temp), "apparent_temperature": _round(temp - wind_speed * 0.3 + (humidity - 50) * 0.03),
        "humidity": int(round(humidity)), "dew_point": _round(dew_point), "cloud_cover": int(round(cloud)),
        "precipitation": _round(precip), "precipitation_probability": int(min(100, cloud * 0.9 if precip else cloud * 0.4)),
        "snowfall": _round(precip if temp < 0 else 0.0), "wind_speed": _round(wind_speed), "wind_gusts": _round(wind_speed * 1.6),
        "wind_direction": int(wind_dir), "pressure": _round(pressure), "uv_index": _round(uv), "visibility": int(visibility),
        "is_day": is_day, "condition": condition,
    }


def _dew_point(temp, humidity):
    a, b = 17.62, 243.12
    g = a * temp / (b + temp) + math.log(max(humidity, 1) / 100.0)
    return b * g / (a - g)


def day(lat, lon, t, offset=0):
    start = (int(t) + offset) // 86400 * 86400 - offset
    hours = [hour(lat, lon, start + h * 3600) for h in range(24)]
    worst = max(hours, key=lambda h: CONDITIONS.index(h["condition"]))
    counts = {}
    for h in hours[6:21]:
        counts[h["condition"]] = counts.get(h["condition"], 0) + 1
    dominant = max(counts, key=lambda c: (counts[c], CONDITIONS.index(c)))
    rise, set_ = sun(lat, lon, t, offset)
    return {
        "time": start, "temperature_max": max(h["temperature"] for h in hours),
        "temperature_min": min(h["temperature"] for h in hours),
        "precipitation_sum": _round(sum(h["precipitation"] for h in hours)),
        "precipitation_probability_max": max(h["precipitation_probability"] for h in hours),
        "wind_speed_max": max(h["wind_speed"] for h in hours), "wind_direction": hours[12]["wind_direction"],
        "uv_index_max": max(h["uv_index"] for h in hours), "humidity_mean": round(sum(h["humidity"] for h in hours) / 24),
        "condition": dominant if CONDITIONS.index(worst["condition"]) < 5 else worst["condition"],
        "sunrise": rise, "sunset": set_, "hours": hours,
    }


def sun(lat, lon, t, offset=0):
    start = (int(t) + offset) // 86400 * 86400
    n = (start // 86400) % 365
    decl = math.radians(-23.44 * math.cos(2 * math.pi * (n + 10) / 365.0))
    cos_h = (math.sin(math.radians(-0.83)) - math.sin(math.radians(lat)) * math.sin(decl)) / \
        (math.cos(math.radians(lat)) * math.cos(decl))
    if abs(cos_h) > 1:
        return None, None
    half = math.degrees(math.acos(cos_h)) / 15.0
    noon_utc = start + int((12 - lon / 15.0) * 3600)        # start: the local date at 00:00 UTC
    return int(noon_utc - half * 3600), int(noon_utc + half * 3600)


def air(lat, lon, t):
    w = _wave(lat, lon, t, 47, 4.0)
    pm25 = _round(12 + 10 * w + abs(lat - 30) * 0.1)
    pm10 = _round(pm25 * 1.7)
    o3 = _round(60 + 30 * _wave(lat, lon, t, 24, 5.0))
    no2 = _round(18 + 12 * _wave(lat, lon, t, 19, 6.0))
    so2 = _round(4 + 3 * abs(w))
    co = _round(220 + 80 * w)
    bands = [(pm25, [10, 20, 25, 50, 75]), (pm10, [20, 40, 50, 100, 150]), (o3, [50, 100, 130, 240, 380]),
             (no2, [40, 90, 120, 230, 340]), (so2, [100, 200, 350, 500, 750])]
    eaqi = max(_index(v, limits) for v, limits in bands)
    return {"pm2_5": pm25, "pm10": pm10, "ozone": o3, "nitrogen_dioxide": no2, "sulphur_dioxide": so2,
            "carbon_monoxide": co, "european_aqi": eaqi}


def _index(value, limits):
    """European AQI sub-index: linear within each band, bands of 20 points."""
    low = 0
    for i, high in enumerate(limits):
        if value <= high:
            return int(round(i * 20 + 20 * (value - low) / (high - low)))
        low = high
    return 100 + int(value - low)
