"""Stands in for the IMD location forecast (mausam.imd.gov.in/api/location_forecast_api.php?lat=&lon=, no
key): weather_model's hours from the current one (48) and 7 days from today, in IST, with IMD's field names,
numbers as text and sky descriptions in words; the station is the nearest listed city."""
import time
from datetime import datetime, timedelta, timezone

import cities
import weather_model as wm

IST = timezone(timedelta(hours=5, minutes=30))
IST_OFFSET = 19800

SKY = {"clear": "Clear sky", "partly_cloudy": "Partly cloudy sky", "cloudy": "Generally cloudy sky",
       "overcast": "Cloudy sky", "fog": "Fog", "drizzle": "Generally cloudy sky with light rain",
       "rain": "Rain", "heavy_rain": "Heavy rain", "thunderstorm": "Thunderstorm with rain",
       "sleet": "Sleet", "snow": "Snow"}


def _text(value, digits=1):
    return f"{round(value, digits):g}"


def _clock(t):
    return datetime.fromtimestamp(t, IST).strftime("%H:%M") if t else ""


def forecast(req):
    lat, lon = req.number("lat"), req.number("lon")
    now = int(time.time()) // 3600 * 3600
    hours = [wm.hour(lat, lon, now + i * 3600) for i in range(48)]
    today = (now + IST_OFFSET) // 86400 * 86400 - IST_OFFSET
    days = [wm.day(lat, lon, today + i * 86400, IST_OFFSET) for i in range(7)]
    station, _ = cities.nearest(lat, lon)
    return 200, {
        "Station_Name": station["name"], "Latitude": _text(lat, 2), "Longitude": _text(lon, 2),
        "Hourly": [{
            "Date_Time": datetime.fromtimestamp(h["time"], IST).strftime("%Y-%m-%d %H:%M"),
            "Temperature": _text(h["temperature"]), "Feels_Like": _text(h["apparent_temperature"]),
            "Dew_Point": _text(h["dew_point"]), "Relative_Humidity": str(h["humidity"]),
            "Wind_Speed_KMPH": _text(h["wind_speed"] * 3.6), "Wind_Direction": str(h["wind_direction"]),
            "Rainfall_MM": _text(h["precipitation"]), "Rain_Probability": str(h["precipitation_probability"]),
            "Mean_Sea_Level_Pressure": _text(h["pressure"]), "Cloud_Cover": str(h["cloud_cover"]),
            "Weather": SKY[h["condition"]],
        } for h in hours],
        "Daily": [{
            "Date": datetime.fromtimestamp(d["time"], IST).strftime("%Y-%m-%d"),
            "Max_Temp": _text(d["temperature_max"]), "Min_Temp": _text(d["temperature_min"]),
            "Weather": SKY[d["condition"]], "Rainfall_MM": _text(d["precipitation_sum"]),
            "Rain_Probability": str(d["precipitation_probability_max"]),
            "Relative_Humidity_0830": str(d["hours"][8]["humidity"]),
            "Relative_Humidity_1730": str(d["hours"][17]["humidity"]),
            "Wind_Speed_KMPH": _text(d["hours"][12]["wind_speed"] * 3.6), "Wind_Direction": str(d["wind_direction"]),
            "Sunrise": _clock(d["sunrise"]), "Sunset": _clock(d["sunset"]),
        } for d in days],
    }


ROUTES = [("mausam.imd.gov.in/api/location_forecast_api.php", forecast)]
