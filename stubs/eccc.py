"""Stands in for Environment and Climate Change Canada's app API
(weather.gc.ca/api/app/v3/{lang}/Location/{lat},{lon}?type=city): one location with its observation
(this hour), 24 hourly forecasts and 12 day/night periods from weather_model, numbers as text in metric
and imperial, ECCC icon codes. An empty list outside Canada."""
import re
from datetime import datetime, timedelta

import weather_model as wm
from nws import POINTS
from openmeteo import iso, local_day, now_hour, zone

ICONS = {"clear": ("00", "30"), "partly_cloudy": ("02", "32"), "cloudy": ("03", "33"), "overcast": ("10", "10"),
         "fog": ("24", "24"), "drizzle": ("12", "12"), "rain": ("12", "12"), "heavy_rain": ("13", "13"),
         "snow": ("16", "16"), "sleet": ("15", "15"), "thunderstorm": ("19", "39")}


def canada_zone(lat, lon):
    return zone("America/St_Johns" if lon > -60 and lat < 52 else "America/Halifax" if lon > -67.5 else
                "America/Toronto" if lon > -90 else "America/Winnipeg" if lon > -102 else
                "America/Edmonton" if lon > -114 else "America/Vancouver")


def units(celsius, rounded=True):
    return {"metric": str(round(celsius)) if rounded else str(celsius), "metricUnrounded": str(celsius),
            "imperial": str(round(celsius * 9 / 5 + 32))}


def speed(ms):
    return {"metric": str(round(ms * 3.6)), "imperial": str(round(ms * 2.237))}


def icon(h, hours=None):
    worst = max(hours or [h], key=lambda x: wm.CONDITIONS.index(x["condition"]))
    return ICONS[worst["condition"]][0 if h["is_day"] else 1]


def observation(lat, lon, now):
    h = wm.hour(lat, lon, now)
    return {"timeStamp": iso(now), "iconCode": icon(h), "condition": h["condition"].replace("_", " "),
            "temperature": units(h["temperature"]), "dewpoint": units(h["dew_point"]),
            "feelsLike": units(h["apparent_temperature"]), "pressure": {"metric": f"{h['pressure'] / 10:.1f}"},
            "visibility": {"metric": str(round(h["visibility"] / 1000))}, "humidity": str(h["humidity"]),
            "windSpeed": speed(h["wind_speed"]), "windBearing": str(h["wind_direction"]),
            "windDirection": POINTS[round(h["wind_direction"] / 22.5) % 16]}


def hourly(lat, lon, now):
    out = []
    for t in range(now, now + 24 * 3600, 3600):
        h = wm.hour(lat, lon, t)
        out.append({"epochTime": t, "iconCode": icon(h), "condition": h["condition"].replace("_", " "),
                    "temperature": units(h["temperature"]), "precip": str(h["precipitation_probability"]),
                    "wind": {"direction": POINTS[round(h["wind_direction"] / 22.5) % 16],
                             "speed": speed(h["wind_speed"]), "gust": speed(h["wind_gusts"])},
                    "uv": {"index": str(round(h["uv_index"]))} if h["is_day"] else None})
    return out


def periods(lat, lon, now, tz):
    local = datetime.fromtimestamp(now, tz)
    date, daytime = local.date(), local.hour < 17
    out = []
    for _ in range(12):
        midnight = int(datetime.combine(date, datetime.min.time(), tz).timestamp())
        if daytime:
            span = [wm.hour(lat, lon, midnight + i * 3600) for i in range(6, 18)]
            temperature = {"periodHigh": round(local_day(lat, lon, midnight, tz)["temperature_max"])}
            label = "Today" if date == local.date() else date.strftime("%A")
        else:
            span = [wm.hour(lat, lon, midnight + i * 3600) for i in range(18, 30)]
            temperature = {"periodLow": round(min(h["temperature"] for h in span))}
            label = "Tonight" if date == local.date() else date.strftime("%A") + " night"
        out.append({"periodLabel": label, "titleText": label, "iconCode": icon(span[len(span) // 2], span),
                    "temperature": temperature, "precip": str(max(h["precipitation_probability"] for h in span)),
                    "summary": span[len(span) // 2]["condition"].replace("_", " ")})
        if not daytime:
            date += timedelta(days=1)
        daytime = not daytime
    return out


def location(req):
    m = re.search(r"/Location/(-?[\d.]+),(-?[\d.]+)", req.path)
    if not m:
        req.fail(404, "Not found")
    lat, lon = float(m.group(1)), float(m.group(2))
    if not (41.5 <= lat <= 84 and -141 <= lon <= -52):
        return 200, []
    now, tz = now_hour(), canada_zone(lat, lon)
    return 200, [{"displayName": f"{lat:.2f}, {lon:.2f}", "lastUpdated": now,
                  "observation": observation(lat, lon, now), "hourlyFcst": {"hourly": hourly(lat, lon, now)},
                  "dailyFcst": {"dailyIssuedTimeEpoch": str(now), "daily": periods(lat, lon, now, tz)}}]


ROUTES = [("weather.gc.ca/api/app", location)]
