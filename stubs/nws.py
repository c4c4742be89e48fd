"""Stands in for the US National Weather Service API (api.weather.gov): points/{lat},{lon} (office and
2.5 km grid cell, 404 outside the US), the cell's stations, a station's latest observation, the cell's
12-hour and hourly forecasts (SI units with units=si) and its raw grid, all from weather_model. The
grid cell and the station ids encode the coordinates, so every later request finds the place again."""
import re
from datetime import datetime

import weather_model as wm
from openmeteo import day_starts, local_day, now_hour, zone

OFFICES = ["SEW", "BOI", "SLC", "BOU", "OAX", "DMX", "LOT", "IND", "PBZ", "OKX", "BOX"]
ICONS = {"clear": "skc", "partly_cloudy": "sct", "cloudy": "bkn", "overcast": "ovc", "fog": "fog",
         "drizzle": "rain_showers", "rain": "rain", "heavy_rain": "rain", "snow": "snow", "sleet": "rain_sleet",
         "thunderstorm": "tsra"}
POINTS = ["N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"]


def cell_of(lat, lon):
    return round((lon + 180) * 40), round((lat + 90) * 40)


def place_of(grid_x, grid_y):
    return grid_y / 40 - 90, grid_x / 40 - 180


def us_zone(lon):
    return zone("America/New_York" if lon > -87.5 else "America/Chicago" if lon > -101 else
                "America/Denver" if lon > -114.5 else "America/Los_Angeles" if lon > -125 else "America/Anchorage")


def local_iso(t, tz):
    return datetime.fromtimestamp(t, tz).isoformat()


def icon(h, hours=None):
    worst = max(hours or [h], key=lambda x: wm.CONDITIONS.index(x["condition"]))
    return f"https://api.weather.gov/icons/land/{'day' if h['is_day'] else 'night'}/{ICONS[worst['condition']]}?size=medium"


def value(unit, v):
    return {"unitCode": f"wmoUnit:{unit}", "value": v}


def cell(req):
    m = re.search(r"/gridpoints/(\w+)/(\d+),(\d+)", req.path)
    if not m:
        req.fail(404, "Grid not found")
    return place_of(int(m.group(2)), int(m.group(3)))


def points(req):
    lat, lon = (float(x) for x in req.path.rsplit("/", 1)[1].split(","))
    if not (18 <= lat <= 72 and -180 <= lon <= -64):
        req.fail(404, "Unable to provide data for requested point")
    gx, gy = cell_of(lat, lon)
    office = OFFICES[min(len(OFFICES) - 1, max(0, int((lon + 125) / 5.5)))]
    base = f"https://api.weather.gov/gridpoints/{office}/{gx},{gy}"
    return 200, {"properties": {"gridId": office, "gridX": gx, "gridY": gy, "forecast": base + "/forecast",
                                "forecastHourly": base + "/forecast/hourly", "forecastGridData": base,
                                "observationStations": base + "/stations"}}


def stations(req):
    lat, lon = cell(req)
    gx, gy = cell_of(lat, lon)
    # the cell's own station first, then one 10 km east
    return 200, {"features": [{"properties": {"stationIdentifier": f"K{x}N{gy}", "name": f"Station {x},{gy}"}}
                              for x in (gx, gx + 4)]}


def observation(req):
    m = re.search(r"/stations/K(\d+)N(\d+)/observations/latest", req.path)
    if not m:
        req.fail(404, "Station not found")
    lat, lon = place_of(int(m.group(1)), int(m.group(2)))
    now = now_hour()
    h = wm.hour(lat, lon, now)
    return 200, {"properties": {
        "timestamp": local_iso(now, zone("UTC")), "icon": icon(h), "textDescription": h["condition"],
        "temperature": value("degC", h["temperature"]), "dewpoint": value("degC", h["dew_point"]),
        "windDirection": value("degree_(angle)", h["wind_direction"]),
        "windSpeed": value("km_h-1", round(h["wind_speed"] * 3.6, 1)),
        "barometricPressure": value("Pa", round(h["pressure"] * 100)),
        "seaLevelPressure": value("Pa", round(h["pressure"] * 100)),
        "visibility": value("m", h["visibility"]), "relativeHumidity": value("percent", h["humidity"]),
        "heatIndex": value("degC", None), "windChill": value("degC", None)}}


def period(hours, tz, si, daytime=None):
    h = hours[0]
    temps = [x["temperature"] for x in hours]
    temp = max(temps) if daytime else min(temps) if daytime is False else h["temperature"]
    speeds = sorted(round(x["wind_speed"] * (3.6 if si else 2.237)) for x in hours)
    unit = "km/h" if si else "mph"
    out = {"startTime": local_iso(h["time"], tz), "endTime": local_iso(hours[-1]["time"] + 3600, tz),
           "isDaytime": h["is_day"] if daytime is None else daytime,
           "temperature": round(temp if si else temp * 9 / 5 + 32), "temperatureUnit": "C" if si else "F",
           "probabilityOfPrecipitation": value("percent", max(x["precipitation_probability"] for x in hours)),
           "windSpeed": f"{speeds[0]} {unit}" if speeds[0] == speeds[-1] else f"{speeds[0]} to {speeds[-1]} {unit}",
           "windDirection": POINTS[round(h["wind_direction"] / 22.5) % 16],
           "icon": icon(h, hours), "shortForecast": h["condition"].replace("_", " ").title()}
    if daytime is None:
        out["dewpoint"] = value("degC", h["dew_point"])
        out["relativeHumidity"] = value("percent", h["humidity"])
    return out


def forecast(req):
    lat, lon = cell(req)
    tz, si, now = us_zone(lon), req.arg("units") == "si", now_hour()
    periods, t = [], now
    for _ in range(14):
        local = datetime.fromtimestamp(t, tz)
        daytime = 6 <= local.hour < 18
        end = local.replace(hour=18 if daytime else 6, minute=0, second=0)
        end_t = int(end.timestamp()) + (0 if daytime or local.hour < 6 else 86400)
        periods.append(period([wm.hour(lat, lon, x) for x in range(t, end_t, 3600)], tz, si, daytime))
        t = end_t
    for i, p in enumerate(periods):
        p["number"] = i + 1
    return 200, {"properties": {"units": "si" if si else "us", "periods": periods}}


def hourly(req):
    lat, lon = cell(req)
    tz, si, now = us_zone(lon), req.arg("units") == "si", now_hour()
    return 200, {"properties": {"units": "si" if si else "us", "periods": [
        dict(period([wm.hour(lat, lon, t)], tz, si), number=i + 1)
        for i, t in enumerate(range(now, now + 156 * 3600, 3600))]}}


def grid(req):
    lat, lon = cell(req)
    tz, now = us_zone(lon), now_hour()
    starts = day_starts(now, tz, 7)
    hours = [wm.hour(lat, lon, t) for t in range(now, starts[-1], 3600)]
    slot = lambda t, span: f"{local_iso(t, zone('UTC'))}/PT{span}H"
    six = [hours[i:i + 6] for i in range(0, len(hours), 6)]
    nights = [[wm.hour(lat, lon, s + 19 * 3600 + i * 3600) for i in range(14)] for s in starts[:-1]]
    return 200, {"properties": {
        "maxTemperature": {"uom": "wmoUnit:degC", "values": [
            {"validTime": slot(s + 7 * 3600, 13), "value": local_day(lat, lon, s, tz)["temperature_max"]} for s in starts[:-1]]},
        "minTemperature": {"uom": "wmoUnit:degC", "values": [
            {"validTime": slot(n[0]["time"], 14), "value": min(h["temperature"] for h in n)} for n in nights]},
        "quantitativePrecipitation": {"uom": "wmoUnit:mm", "values": [
            {"validTime": slot(b[0]["time"], len(b)), "value": round(sum(h["precipitation"] for h in b), 1)} for b in six]},
        "snowfallAmount": {"uom": "wmoUnit:mm", "values": [
            {"validTime": slot(b[0]["time"], len(b)), "value": round(sum(h["snowfall"] for h in b) * 10)} for b in six]},
        "visibility": {"uom": "wmoUnit:m", "values": [
            {"validTime": slot(h["time"], 1), "value": h["visibility"]} for h in hours]}}}


ROUTES = [
    ("api.weather.gov/points", points),
    ("api.weather.gov/gridpoints", lambda req: (stations if req.path.endswith("/stations") else hourly
                                                if req.path.endswith("/forecast/hourly") else forecast
                                                if req.path.endswith("/forecast") else grid)(req)),
    ("api.weather.gov/stations", observation),
]
