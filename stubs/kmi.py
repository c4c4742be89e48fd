"""Stands in for the Royal Meteorological Institute of Belgium's app service
(app.meteo.be/services/appv4/?s=getForecasts&lat&long&l): the latest observation, 48 hours, the
daily forecast (today and tonight as halves, then whole days) and the UV module."""
import time
from datetime import datetime
from zoneinfo import ZoneInfo

import weather_model as wm

BRUSSELS = ZoneInfo("Europe/Brussels")
CODES = {"clear": 0, "partly_cloudy": 1, "cloudy": 3, "overcast": 15, "fog": 24, "drizzle": 21, "rain": 18,
         "heavy_rain": 19, "snow": 22, "sleet": 20, "thunderstorm": 17}
COMPASS = ["N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"]
WEEKDAYS = ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"]


def text(en):
    return {"en": en, "nl": en, "fr": en, "de": en}


def wind_text(degrees):
    return text(COMPASS[int(round(degrees / 22.5)) % 16])


def summary(hours):
    """The weather of a span: its precipitation or storm when there is any, else its commonest sky."""
    names = [h["condition"] for h in hours]
    worst = max(names, key=wm.CONDITIONS.index)
    return worst if wm.CONDITIONS.index(worst) >= 5 else max(set(names), key=lambda c: (names.count(c), wm.CONDITIONS.index(c)))


def half(lat, lon, start, hours, period, name):
    """A daily entry from the hours [start, start + hours)."""
    hs = [wm.hour(lat, lon, start + h * 3600) for h in range(hours)]
    middle = len(hs) // 2
    first, second = summary(hs[:middle]), summary(hs[middle:])
    return {"dayName": text(name), "period": str(period), "dayNight": "n" if name == "Tonight" else "d",
            "tempMin": round(min(h["temperature"] for h in hs)), "tempMax": round(max(h["temperature"] for h in hs)),
            "ww1": CODES[first], "ww2": CODES[second] if second != first else None,
            "windDirectionText": wind_text(hs[middle]["wind_direction"]),
            "wind": {"speed": round(max(h["wind_speed"] for h in hs) * 3.6), "dir": hs[middle]["wind_direction"]},
            "precipChance": max(h["precipitation_probability"] for h in hs),
            "precipQuantity": str(round(sum(h["precipitation"] for h in hs), 1))}


def forecasts(req):
    if req.arg("s") != "getForecasts":
        req.fail(400, "Unknown method")
    lat, lon = req.number("lat"), req.number("long")
    now = int(time.time())
    hour = now // 3600 * 3600
    local = datetime.fromtimestamp(now, BRUSSELS)
    midnight = int(datetime(local.year, local.month, local.day, tzinfo=BRUSSELS).timestamp())

    hourly = []
    for k in range(48):
        t = hour + k * 3600
        h, at = wm.hour(lat, lon, t), datetime.fromtimestamp(t, BRUSSELS)
        entry = {"hour": f"{at.hour:02d}", "temp": h["temperature"], "ww": str(CODES[h["condition"]]),
                 "precipChance": str(h["precipitation_probability"]), "precipQuantity": h["precipitation"],
                 "pressure": h["pressure"], "windSpeedKm": round(h["wind_speed"] * 3.6),
                 "windPeakSpeedKm": round(h["wind_gusts"] * 3.6), "windDirection": h["wind_direction"],
                 "windDirectionText": wind_text(h["wind_direction"]), "dayNight": "d" if h["is_day"] else "n"}
        if at.hour == 0:
            entry["dateShow"] = at.strftime("%d/%m")
        hourly.append(entry)

    daily = []
    if local.hour < 18:  # the day's half still to come first, then the night
        daily.append(half(lat, lon, midnight + 6 * 3600, 12, 1, "Today"))
    daily.append(half(lat, lon, midnight + 18 * 3600, 12, 2, "Tonight"))
    for d in range(1, 7):
        start = midnight + d * 86400
        name = WEEKDAYS[datetime.fromtimestamp(start, BRUSSELS).weekday()]
        daily.append(half(lat, lon, start, 24, 2 + d, name))

    h = wm.hour(lat, lon, now)
    return 200, {
        "cityName": "", "country": "BE",
        "obs": {"temp": h["temperature"], "timestamp": datetime.fromtimestamp(now // 600 * 600, BRUSSELS).isoformat(),
                "ww": CODES[h["condition"]], "dayNight": "d" if h["is_day"] else "n"},
        "for": {"daily": daily, "showWarningTab": False, "hourly": hourly},
        "module": [{"type": "uv", "data": {"levelValue": h["uv_index"], "level": text("low"), "title": text("UV index")}}],
    }


ROUTES = [("app.meteo.be/services/appv4", forecasts)]
