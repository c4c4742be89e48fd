"""Stands in for FMI's open-data WFS (opendata.fmi.fi/wfs): the automatic weather stations
(fmi::ef::stations, a station every 0.5° × 1° over Finland whose fmisid encodes its place), the edited
point forecast (fmi::forecast::edited::weather::scandinavia::point::simple, latlon) and a station's
observations (fmi::observations::weather::simple, fmisid), hourly from weather_model between starttime
and endtime, as FMI's simple XML."""
from datetime import datetime, timezone

import weather_model as wm
from openmeteo import iso

SYMBOLS = {"clear": 1, "partly_cloudy": 2, "cloudy": 2, "overcast": 3, "fog": 92, "drizzle": 31, "rain": 32,
           "heavy_rain": 33, "snow": 52, "sleet": 82, "thunderstorm": 63}
FORECAST = {
    "Temperature": lambda h: h["temperature"], "Humidity": lambda h: h["humidity"],
    "WindSpeedMS": lambda h: h["wind_speed"], "WindDirection": lambda h: h["wind_direction"],
    "Pressure": lambda h: h["pressure"], "Precipitation1h": lambda h: h["precipitation"],
    "WeatherSymbol3": lambda h: SYMBOLS[h["condition"]], "DewPoint": lambda h: h["dew_point"],
    "Visibility": lambda h: h["visibility"], "PoP": lambda h: h["precipitation_probability"],
}
OBSERVATIONS = {
    "t2m": lambda h: h["temperature"], "rh": lambda h: h["humidity"], "ws_10min": lambda h: h["wind_speed"],
    "wd_10min": lambda h: h["wind_direction"], "p_sea": lambda h: h["pressure"], "vis": lambda h: h["visibility"],
    "td": lambda h: h["dew_point"], "n_man": lambda h: round(h["cloud_cover"] / 12.5), "r_1h": lambda h: h["precipitation"],
}
HEAD = ('<?xml version="1.0" encoding="UTF-8"?>\n<wfs:FeatureCollection timeStamp="{now}" numberMatched="{n}" '
        'numberReturned="{n}" xmlns:wfs="http://www.opengis.net/wfs/2.0" xmlns:gml="http://www.opengis.net/gml/3.2" '
        'xmlns:BsWfs="http://xml.fmi.fi/schema/wfs/2.0" xmlns:ef="http://inspire.ec.europa.eu/schemas/ef/4.0">\n')
XML = "text/xml; charset=UTF-8"


def stations():
    return [(100000 + i * 100 + j, round(59.8 + 0.5 * i, 1), 20.0 + j) for i in range(21) for j in range(12)]


def station_place(fmisid):
    i, j = divmod(fmisid - 100000, 100)
    return round(59.8 + 0.5 * i, 1), 20.0 + j


def stations_xml(req):
    members = "".join(
        f'<wfs:member><ef:EnvironmentalMonitoringFacility gml:id="WFS-{sid}">'
        f'<gml:identifier codeSpace="http://xml.fmi.fi/namespace/stationcode/fmisid">{sid}</gml:identifier>'
        f'<gml:name codeSpace="http://xml.fmi.fi/namespace/locationcode/name">Station {lat} {lon}</gml:name>'
        f'<ef:representativePoint><gml:Point gml:id="point-{sid}" srsDimension="2"><gml:pos>{lat} {lon}</gml:pos>'
        f'</gml:Point></ef:representativePoint></ef:EnvironmentalMonitoringFacility></wfs:member>\n'
        for sid, lat, lon in stations())
    now = iso(int(datetime.now(timezone.utc).timestamp()))
    return 200, HEAD.format(now=now, n=len(stations())) + members + "</wfs:FeatureCollection>\n", XML


def when(req, name):
    try:
        return int(datetime.fromisoformat(req.arg(name).replace("Z", "+00:00")).timestamp())
    except (AttributeError, ValueError):
        req.fail(400, f"Invalid {name}")


def elements(req, lat, lon, table, names):
    start, end = when(req, "starttime"), when(req, "endtime")
    unknown = [n for n in names if n not in table]
    if unknown:
        req.fail(400, f"Unknown parameter '{unknown[0]}'")
    out, k = [], 0
    for t in range((start + 3599) // 3600 * 3600, end + 1, 3600):
        h = wm.hour(lat, lon, t)
        for name in names:
            k += 1
            out.append(f'<wfs:member><BsWfs:BsWfsElement gml:id="BsWfsElement.1.{k}"><BsWfs:Location><gml:Point '
                       f'gml:id="BsWfsElementP.1.{k}" srsDimension="2"><gml:pos>{lat} {lon} </gml:pos></gml:Point>'
                       f'</BsWfs:Location><BsWfs:Time>{iso(t)}</BsWfs:Time><BsWfs:ParameterName>{name}'
                       f'</BsWfs:ParameterName><BsWfs:ParameterValue>{table[name](h)}</BsWfs:ParameterValue>'
                       f'</BsWfs:BsWfsElement></wfs:member>\n')
    return 200, HEAD.format(now=iso(end), n=len(out)) + "".join(out) + "</wfs:FeatureCollection>\n", XML


def wfs(req):
    query = req.arg("storedquery_id") or ""
    names = [n for n in (req.arg("parameters") or "").split(",") if n]
    if query == "fmi::ef::stations":
        return stations_xml(req)
    if query.startswith("fmi::forecast::") and query.endswith("::point::simple"):
        try:
            lat, lon = (float(x) for x in req.arg("latlon", "").split(","))
        except ValueError:
            req.fail(400, "Invalid latlon")
        return elements(req, lat, lon, FORECAST, names or list(FORECAST))
    if query == "fmi::observations::weather::simple":
        lat, lon = station_place(int(req.number("fmisid")))
        return elements(req, lat, lon, OBSERVATIONS, names or list(OBSERVATIONS))
    req.fail(400, f"Invalid stored query '{query}'")


ROUTES = [("opendata.fmi.fi/wfs", wfs)]
