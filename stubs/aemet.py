"""Stands in for AEMET OpenData (opendata.aemet.es, keyed by api_key): the municipality list
(opendata/api/maestro/municipios, from the table below), the daily and hourly municipality forecasts
(opendata/api/prediccion/especifica/municipio/diaria|horaria/<id>), which answer with an envelope whose
datos URL (opendata/sh/<kind>_<id>, no key) serves the forecast: weather_model's values for the
municipality in AEMET's format, sky codes and units, Latin-9 encoded like the real datos. Hourly runs
from the current hour to the end of the day after tomorrow, daily seven days from today."""
import time
from datetime import datetime, timedelta, timezone
from zoneinfo import ZoneInfo

import weather_model as wm

# INE code, name, latitude, longitude
MUNICIPIOS = [
    ("28079", "Madrid", 40.4165, -3.70256), ("08019", "Barcelona", 41.38879, 2.15899),
    ("46250", "València", 39.46975, -0.37739), ("41091", "Sevilla", 37.38283, -5.97317),
    ("50297", "Zaragoza", 41.65606, -0.87734), ("29067", "Málaga", 36.72016, -4.42034),
    ("48020", "Bilbao", 43.26271, -2.92528), ("07040", "Palma", 39.56939, 2.65024),
    ("35016", "Las Palmas de Gran Canaria", 28.09973, -15.41343), ("15030", "A Coruña", 43.37135, -8.396),
    ("47186", "Valladolid", 41.65518, -4.72372), ("30030", "Murcia", 37.98704, -1.13004),
    ("18087", "Granada", 37.18817, -3.60667), ("33044", "Oviedo", 43.36029, -5.84476),
]

# model condition -> estadoCielo code and description
SKY = {"clear": ("11", "Despejado"), "partly_cloudy": ("13", "Intervalos nubosos"), "cloudy": ("14", "Nuboso"),
       "overcast": ("16", "Cubierto"), "fog": ("81", "Niebla"), "drizzle": ("43", "Intervalos nubosos con lluvia escasa"),
       "rain": ("24", "Nuboso con lluvia"), "heavy_rain": ("26", "Cubierto con lluvia"),
       "thunderstorm": ("52", "Nuboso con tormenta"), "sleet": ("74", "Cubierto con nieve escasa"),
       "snow": ("36", "Cubierto con nieve")}

COMPASS = ["N", "NE", "E", "SE", "S", "SO", "O", "NO"]


def _find(code):
    return next((m for m in MUNICIPIOS if m[0] == code), None)


def _zone(code):
    return ZoneInfo("Atlantic/Canary" if code[:2] in ("35", "38") else "Europe/Madrid")


def _sky(h, night_mark=True):
    code, text = SKY[h["condition"]]
    return {"value": code + ("n" if night_mark and not h["is_day"] else ""), "descripcion": text}


def _compass(degrees):
    return COMPASS[int((degrees % 360 + 22.5) // 45) % 8]


def municipios(req):
    req.require_key("api_key")
    return 200, [{"id": "id" + code, "nombre": name, "latitud_dec": f"{lat}", "longitud_dec": f"{lon}",
                  "capital": name, "url": f"{name.lower()}-id{code}", "destacada": "1"} for code, name, lat, lon in MUNICIPIOS]


def envelope(req):
    req.require_key("api_key")
    kind, code = req.path.rstrip("/").split("/")[-2:]
    if _find(code) is None:
        return 404, {"descripcion": "No hay datos que satisfagan esos criterios", "estado": 404}
    return 200, {"descripcion": "exito", "estado": 200,
                 "datos": f"https://opendata.aemet.es/opendata/sh/{kind}_{code}",
                 "metadatos": f"https://opendata.aemet.es/opendata/sh/meta_{kind}"}


def _hourly_days(code, lat, lon):
    zone = _zone(code)
    now = datetime.now(timezone.utc).astimezone(zone).replace(minute=0, second=0, microsecond=0)
    days = []
    for d in range(3):
        date = (now + timedelta(days=d)).date()
        first = now.hour if d == 0 else 0
        hours = [(f"{hr:02d}", wm.hour(lat, lon, datetime(date.year, date.month, date.day, hr, tzinfo=zone).timestamp()))
                 for hr in range(first, 24)]
        windows = []
        for start in (1, 7, 13, 19):
            covered = [wm.hour(lat, lon, datetime(date.year, date.month, date.day, tzinfo=zone).timestamp() + (start + i) * 3600)
                       for i in range(6)]
            windows.append({"value": str(max(h["precipitation_probability"] for h in covered) // 5 * 5),
                            "periodo": f"{start:02d}{(start + 6) % 24:02d}"})
        rise, set_ = wm.sun(lat, lon, hours[0][1]["time"], int(now.utcoffset().total_seconds()))
        wind = []
        for hr, h in hours:
            wind += [{"direccion": [_compass(h["wind_direction"])], "velocidad": [str(round(h["wind_speed"] * 3.6))], "periodo": hr},
                     {"value": str(round(h["wind_gusts"] * 3.6)), "periodo": hr}]
        days.append({
            "estadoCielo": [dict(_sky(h), periodo=hr) for hr, h in hours],
            "precipitacion": [{"value": "Ip" if 0 < h["precipitation"] < 0.1 else f"{h['precipitation']:g}", "periodo": hr} for hr, h in hours],
            "probPrecipitacion": windows,
            "nieve": [{"value": f"{h['snowfall']:g}", "periodo": hr} for hr, h in hours],
            "temperatura": [{"value": str(round(h["temperature"])), "periodo": hr} for hr, h in hours],
            "sensTermica": [{"value": str(round(h["apparent_temperature"])), "periodo": hr} for hr, h in hours],
            "humedadRelativa": [{"value": str(h["humidity"]), "periodo": hr} for hr, h in hours],
            "vientoAndRachaMax": wind,
            "fecha": f"{date.isoformat()}T00:00:00",
            "orto": datetime.fromtimestamp(rise, zone).strftime("%H:%M") if rise else "",
            "ocaso": datetime.fromtimestamp(set_, zone).strftime("%H:%M") if set_ else "",
        })
    return days


def _daily_days(code, lat, lon):
    zone = _zone(code)
    now = int(time.time())
    days = []
    for d in range(7):
        offset = int(datetime.fromtimestamp(now + d * 86400, zone).utcoffset().total_seconds())
        day = wm.day(lat, lon, now + d * 86400, offset)
        hours, spans = day["hours"], [("00-24", 0, 24), ("00-12", 0, 12), ("12-24", 12, 24)]
        if d < 2:
            spans += [("00-06", 0, 6), ("06-12", 6, 12), ("12-18", 12, 18), ("18-24", 18, 24)]
        noon = hours[12]
        days.append({
            "probPrecipitacion": [{"value": max(h["precipitation_probability"] for h in hours[a:b]) // 5 * 5, "periodo": p}
                                  for p, a, b in spans],
            "cotaNieveProv": [{"value": "", "periodo": p} for p, _, _ in spans],
            "estadoCielo": [dict(_sky(dict(noon, condition=day["condition"]), False), periodo="00-24")]
            + [dict(_sky(hours[(a + b) // 2], False), periodo=p) for p, a, b in spans[1:]],
            "viento": [{"direccion": _compass(noon["wind_direction"]), "velocidad": round(noon["wind_speed"] * 3.6), "periodo": p}
                       for p, _, _ in spans],
            "rachaMax": [{"value": str(round(max(h["wind_gusts"] for h in hours) * 3.6)), "periodo": "00-24"}],
            "temperatura": {"maxima": round(day["temperature_max"]), "minima": round(day["temperature_min"]),
                            "dato": [{"value": round(hours[h]["temperature"]), "hora": h} for h in (6, 12, 18)]},
            "sensTermica": {"maxima": round(max(h["apparent_temperature"] for h in hours)),
                            "minima": round(min(h["apparent_temperature"] for h in hours)), "dato": []},
            "humedadRelativa": {"maxima": max(h["humidity"] for h in hours), "minima": min(h["humidity"] for h in hours),
                                "dato": [{"value": hours[h]["humidity"], "hora": h} for h in (6, 12, 18)]},
            "uvMax": round(day["uv_index_max"]),
            "fecha": datetime.fromtimestamp(day["time"], zone).strftime("%Y-%m-%dT00:00:00"),
        })
    return days


def datos(req):
    kind, _, code = req.path.rstrip("/").rsplit("/", 1)[-1].partition("_")
    municipio = _find(code)
    if municipio is None or kind not in ("diaria", "horaria"):
        return 404, {"descripcion": "datos expirados", "estado": 404}
    _, name, lat, lon = municipio
    days = (_daily_days if kind == "diaria" else _hourly_days)(code, lat, lon)
    body = [{"origen": {"productor": "Agencia Estatal de Meteorología - AEMET. Gobierno de España"},
             "elaborado": datetime.now(_zone(code)).strftime("%Y-%m-%dT%H:00:00"), "nombre": name,
             "provincia": name, "prediccion": {"dia": days}, "id": code, "version": "1.0"}]
    import json
    return 200, json.dumps(body, ensure_ascii=False).encode("iso-8859-15"), "application/json;charset=ISO-8859-15"


ROUTES = [
    ("opendata.aemet.es/opendata/api/maestro/municipios", municipios),
    ("opendata.aemet.es/opendata/api/prediccion/especifica/municipio", envelope),
    ("opendata.aemet.es/opendata/sh", datos),
]
