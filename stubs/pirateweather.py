"""Stands in for the Pirate Weather forecast (api.pirateweather.net/forecast/<key>/<lat>,<lon>, keyed by
the path's key; units=ca, icon=pirate, exclude=...): weather_model's current hour, 48 hours from it and
8 local days, and alerts for the coming 48 hours (a wind advisory while gusts reach 40 km/h, a severe
thunderstorm warning while the model has thunderstorms)."""
import time
from datetime import datetime, timezone
from zoneinfo import ZoneInfo

import cities
import weather_model as wm

ICONS = {"clear": "clear-{}", "partly_cloudy": "partly-cloudy-{}", "cloudy": "mostly-cloudy-{}",
         "overcast": "cloudy", "fog": "fog", "drizzle": "drizzle", "rain": "rain", "heavy_rain": "heavy-rain",
         "snow": "snow", "sleet": "sleet", "thunderstorm": "thunderstorm"}

# (title, severity, the hours it covers, description)
ALERTS = [
    ("Wind Advisory", "Moderate", lambda h: h["wind_gusts"] * 3.6 >= 40, "Gusts up to {gust:.0f} km/h."),
    ("Severe Thunderstorm Warning", "Severe", lambda h: h["condition"] == "thunderstorm",
     "Thunderstorms with up to {rain:.1f} mm of rain an hour."),
]


def _zone(lat, lon):
    city, km = cities.nearest(lat, lon)
    if km <= 1000:
        return city["timezone"]
    hours = round(lon / 15)
    return "Etc/GMT" if hours == 0 else f"Etc/GMT{'-' if hours > 0 else '+'}{abs(hours)}"


def _icon(condition, is_day):
    return ICONS[condition].format("day" if is_day else "night")


def _point(h):
    return {
        "time": h["time"], "icon": _icon(h["condition"], h["is_day"]), "temperature": h["temperature"],
        "apparentTemperature": h["apparent_temperature"], "dewPoint": h["dew_point"], "humidity": h["humidity"] / 100,
        "pressure": h["pressure"], "windSpeed": round(h["wind_speed"] * 3.6, 2), "windGust": round(h["wind_gusts"] * 3.6, 2),
        "windBearing": h["wind_direction"], "cloudCover": h["cloud_cover"] / 100, "uvIndex": h["uv_index"],
        "visibility": round(h["visibility"] / 1000, 2), "precipIntensity": h["precipitation"],
        "precipProbability": h["precipitation_probability"] / 100, "precipAccumulation": round(h["precipitation"] / 10, 3),
        "precipType": "snow" if h["snowfall"] else "rain",
    }


def _day(lat, lon, t, offset):
    d = wm.day(lat, lon, t, offset)
    noon = _point(d["hours"][12])
    noon.update({
        "time": d["time"], "icon": _icon(d["condition"], True), "temperatureMin": d["temperature_min"],
        "temperatureMax": d["temperature_max"], "temperatureHigh": d["temperature_max"],
        "temperatureLow": d["temperature_min"], "humidity": d["humidity_mean"] / 100,
        "windSpeed": round(d["wind_speed_max"] * 3.6, 2), "windBearing": d["wind_direction"],
        "uvIndex": d["uv_index_max"], "precipProbability": d["precipitation_probability_max"] / 100,
        "precipAccumulation": round(d["precipitation_sum"] / 10, 3), "sunriseTime": d["sunrise"],
        "sunsetTime": d["sunset"],
    })
    return noon


def _alerts(hours, lat, lon):
    alerts = []
    for title, severity, applies, text in ALERTS:
        spell = []
        for h in hours + [None]:
            if h is not None and applies(h):
                spell.append(h)
            elif spell:
                alerts.append({
                    "title": title, "regions": [f"{lat:.2f}, {lon:.2f}"], "severity": severity,
                    "time": spell[0]["time"], "expires": spell[-1]["time"] + 3600,
                    "description": text.format(gust=max(s["wind_gusts"] for s in spell) * 3.6,
                                               rain=max(s["precipitation"] for s in spell)),
                    "uri": "https://pirateweather.net/",
                })
                spell = []
    return sorted(alerts, key=lambda a: a["time"])


def forecast(req):
    parts = req.path.split("/")            # "", "forecast", key, "lat,lon"
    if len(parts) < 4 or not parts[2]:
        req.fail(401, "missing API key")
    try:
        lat, lon = (float(x) for x in parts[3].split(","))
    except ValueError:
        req.fail(400, "coordinates must be <lat>,<lon>")
    zone_id = _zone(lat, lon)
    now = int(time.time())
    offset = int(datetime.now(timezone.utc).astimezone(ZoneInfo(zone_id)).utcoffset().total_seconds())
    hours = [wm.hour(lat, lon, now // 3600 * 3600 + i * 3600) for i in range(48)]
    exclude = set((req.arg("exclude") or "").split(","))
    body = {"latitude": lat, "longitude": lon, "timezone": zone_id, "offset": offset / 3600, "elevation": 0}
    if "currently" not in exclude:
        body["currently"] = dict(_point(wm.hour(lat, lon, now)), time=now)
    if "hourly" not in exclude:
        body["hourly"] = {"summary": "", "icon": _point(hours[0])["icon"], "data": [_point(h) for h in hours]}
    if "daily" not in exclude:
        today = (now + offset) // 86400 * 86400 - offset
        body["daily"] = {"summary": "", "data": [_day(lat, lon, today + i * 86400, offset) for i in range(8)]}
    if "alerts" not in exclude:
        body["alerts"] = _alerts(hours, lat, lon)
    if "flags" not in exclude:
        body["flags"] = {"units": req.arg("units", "us"), "version": "V2.0-stand-in"}
    return 200, body


ROUTES = [("api.pirateweather.net/forecast", forecast)]
