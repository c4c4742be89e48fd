"""Stands in for the Turkish State Meteorological Service (servis.mgm.gov.tr/web): the place and its
stations at coordinates (merkezler), the latest observation (sondurumlar), the three-hourly and the
five-day forecast (tahminler/saatlik, tahminler/gunluk), by station number. Like the real service it
answers only requests carrying an Origin header. Stations lie on grids over Turkey, so a number tells
its place: observations every 0.25°, hourly forecasts every 0.5°, daily forecasts every 1°."""
import time
from datetime import datetime, timezone

import weather_model as wm

LAT0, LON0, LAT1, LON1 = 35.0, 25.0, 43.0, 45.0
OFFSET = 3 * 3600  # Turkey time, all year
# (first number, cell size in degrees) of the observation, hourly and daily stations
GRIDS = {"current": (10000, 0.25), "hourly": (17000, 0.5), "daily": (90000, 1.0)}
CODES = {"clear": "A", "partly_cloudy": "AB", "cloudy": "PB", "overcast": "CB", "fog": "SIS", "drizzle": "HY",
         "rain": "Y", "heavy_rain": "KY", "snow": "K", "sleet": "KKY", "thunderstorm": "GSY"}


def columns(size):
    return int(round((LON1 - LON0) / size))


def station_number(kind, lat, lon):
    first, size = GRIDS[kind]
    return first + int((lat - LAT0) // size) * columns(size) + int((lon - LON0) // size)


def station_position(req, kind):
    """The centre of the station's cell; an unknown number is a 404."""
    first, size = GRIDS[kind]
    try:
        index = int(req.arg("istno")) - first
    except (TypeError, ValueError):
        req.fail(400, "istno")
    rows = int(round((LAT1 - LAT0) / size))
    if not 0 <= index < rows * columns(size):
        req.fail(404, "Not Found")
    return LAT0 + (index // columns(size) + 0.5) * size, LON0 + (index % columns(size) + 0.5) * size


def check_origin(req):
    if not req.headers.get("Origin"):
        req.fail(403, "Forbidden")


def iso(t):
    return datetime.fromtimestamp(t, timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000Z")


def location(req):
    check_origin(req)
    lat, lon = req.number("enlem"), req.number("boylam")
    if not (LAT0 <= lat < LAT1 and LON0 <= lon < LON1):
        req.fail(404, "Not Found")
    return 200, {"il": f"İl {int(lat)}", "ilce": f"İlçe {int(lat * 10) % 100}", "enlem": lat, "boylam": lon,
                 "merkezId": station_number("current", lat, lon) * 10,
                 "sondurumIstNo": station_number("current", lat, lon),
                 "saatlikTahminIstNo": station_number("hourly", lat, lon),
                 "gunlukTahminIstNo": station_number("daily", lat, lon)}


def current(req):
    check_origin(req)
    lat, lon = station_position(req, "current")
    now = int(time.time()) // 600 * 600
    h = wm.hour(lat, lon, now)
    return 200, [{"istNo": int(req.arg("istno")), "veriZamani": iso(now), "sicaklik": h["temperature"],
                  "nem": h["humidity"], "ruzgarYon": h["wind_direction"], "ruzgarHiz": round(h["wind_speed"] * 3.6, 1),
                  "aktuelBasinc": round(h["pressure"] - 12, 1), "denizeIndirgenmisBasinc": h["pressure"],
                  "gorus": h["visibility"], "kapalilik": round(h["cloud_cover"] / 12.5),
                  "hadiseKodu": CODES[h["condition"]], "yagis00Now": h["precipitation"], "karYukseklik": -9999}]


def hourly(req):
    check_origin(req)
    lat, lon = station_position(req, "hourly")
    now = int(time.time()) // 3600 * 3600
    first = now - (now + OFFSET) // 3600 % 3 * 3600
    steps = []
    for k in range(24):
        h = wm.hour(lat, lon, first + k * 3 * 3600)
        steps.append({"tarih": iso(h["time"]), "hadise": CODES[h["condition"]], "sicaklik": round(h["temperature"]),
                      "hissedilenSicaklik": round(h["apparent_temperature"]), "nem": h["humidity"],
                      "ruzgarYonu": h["wind_direction"], "ruzgarHizi": round(h["wind_speed"] * 3.6),
                      "maksimumRuzgarHizi": round(h["wind_gusts"] * 3.6)})
    return 200, [{"istNo": int(req.arg("istno")), "baslangicZamani": iso(first), "tahmin": steps}]


def daily(req):
    check_origin(req)
    lat, lon = station_position(req, "daily")
    now = int(time.time())
    body = {"istNo": int(req.arg("istno"))}
    for n in range(1, 6):
        d = wm.day(lat, lon, now + (n - 1) * 86400, OFFSET)
        humidity = [h["humidity"] for h in d["hours"]]
        body.update({f"tarihGun{n}": iso(d["time"]), f"enDusukGun{n}": round(d["temperature_min"]),
                     f"enYuksekGun{n}": round(d["temperature_max"]), f"enDusukNemGun{n}": min(humidity),
                     f"enYuksekNemGun{n}": max(humidity), f"hadiseGun{n}": CODES[d["condition"]],
                     f"ruzgarYonGun{n}": d["wind_direction"], f"ruzgarHizGun{n}": round(d["wind_speed_max"] * 3.6)})
    return 200, [body]


ROUTES = [
    ("servis.mgm.gov.tr/web/merkezler", location),
    ("servis.mgm.gov.tr/web/sondurumlar", current),
    ("servis.mgm.gov.tr/web/tahminler/saatlik", hourly),
    ("servis.mgm.gov.tr/web/tahminler/gunluk", daily),
]
