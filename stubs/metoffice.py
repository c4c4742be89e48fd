"""Stands in for the Met Office Weather DataHub site-specific forecasts (data.hub.api.metoffice.gov.uk,
sitespecific/v0/point/hourly and point/daily, keyed by the apikey header): GeoJSON with weather_model's
hours from the current one (48) and UTC days from yesterday (8), in Met Office units and weather codes."""
import time

import weather_model as wm

# model condition -> significant weather code (day, night)
CODES = {"clear": (1, 0), "partly_cloudy": (3, 2), "cloudy": (7, 7), "overcast": (8, 8), "fog": (6, 6),
         "drizzle": (11, 11), "rain": (14, 13), "heavy_rain": (15, 15), "snow": (26, 25), "sleet": (18, 18),
         "thunderstorm": (30, 30)}


def _iso(t):
    return time.strftime("%Y-%m-%dT%H:%MZ", time.gmtime(t))


def _features(req, series):
    lat, lon = req.number("latitude"), req.number("longitude")
    return 200, {"type": "FeatureCollection", "features": [{
        "type": "Feature", "geometry": {"type": "Point", "coordinates": [lon, lat, 0]},
        "properties": {"requestPointDistance": 0.0, "modelRunDate": _iso(time.time() // 3600 * 3600),
                       "timeSeries": series(lat, lon)}}]}


def _hours(lat, lon):
    start = int(time.time()) // 3600 * 3600
    series = []
    for i in range(48):
        h = wm.hour(lat, lon, start + i * 3600)
        series.append({
            "time": _iso(h["time"]), "screenTemperature": h["temperature"],
            "feelsLikeTemperature": h["apparent_temperature"], "screenDewPointTemperature": h["dew_point"],
            "screenRelativeHumidity": h["humidity"], "windSpeed10m": h["wind_speed"],
            "windDirectionFrom10m": h["wind_direction"], "windGustSpeed10m": h["wind_gusts"],
            "visibility": h["visibility"], "mslp": int(round(h["pressure"] * 100)), "uvIndex": int(round(h["uv_index"])),
            "significantWeatherCode": CODES[h["condition"]][0 if h["is_day"] else 1],
            "totalPrecipAmount": h["precipitation"], "totalSnowAmount": h["snowfall"],
            "probOfPrecipitation": h["precipitation_probability"],
        })
    return series


def _days(lat, lon):
    today = int(time.time()) // 86400 * 86400
    series = []
    for i in range(-1, 7):
        d = wm.day(lat, lon, today + i * 86400)
        noon = d["hours"][12]
        series.append({
            "time": _iso(d["time"]), "dayMaxScreenTemperature": d["temperature_max"],
            "nightMinScreenTemperature": d["temperature_min"], "midday10MWindSpeed": noon["wind_speed"],
            "midday10MWindDirection": noon["wind_direction"], "middayRelativeHumidity": noon["humidity"],
            "middayVisibility": noon["visibility"], "middayMslp": int(round(noon["pressure"] * 100)),
            "maxUvIndex": int(round(d["uv_index_max"])), "daySignificantWeatherCode": CODES[d["condition"]][0],
            "nightSignificantWeatherCode": CODES[d["hours"][0]["condition"]][1],
            "dayProbabilityOfPrecipitation": d["precipitation_probability_max"],
        })
    return series


def hourly(req):
    req.require_key("apikey")
    return _features(req, _hours)


def daily(req):
    req.require_key("apikey")
    return _features(req, _days)


ROUTES = [
    ("data.hub.api.metoffice.gov.uk/sitespecific/v0/point/hourly", hourly),
    ("data.hub.api.metoffice.gov.uk/sitespecific/v0/point/daily", daily),
]
