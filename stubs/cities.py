"""The stand-in's small city list (cities.csv), shared by the place searches, reverse geocoding,
time zones and, later, the weather stand-ins: name lookup, nearest city, stable ids."""
import csv
import math
import pathlib
import unicodedata
import zlib

FIELDS_NUMERIC = ("latitude", "longitude", "elevation", "population")


def _load():
    with open(pathlib.Path(__file__).with_name("cities.csv"), encoding="utf-8") as f:
        rows = list(csv.DictReader(line for line in f if not line.startswith("#")))
    for row in rows:
        for key in FIELDS_NUMERIC:
            row[key] = float(row[key])
        row["population"] = int(row["population"])
        # a stable id from name and place, used as GeoNames id and AccuWeather key
        row["id"] = zlib.crc32(f"{row['name']}|{row['country_code']}".encode()) % 9_000_000 + 1_000_000
    return rows


CITIES = _load()


LETTERS = str.maketrans({"ø": "o", "Ø": "O", "æ": "ae", "Æ": "AE", "ß": "ss", "ł": "l", "Ł": "L", "đ": "d"})


def fold(text):
    """Lower case without accents, so "sao" finds "São Paulo" and "tromso" "Tromsø"."""
    text = unicodedata.normalize("NFKD", (text or "").translate(LETTERS))
    return "".join(c for c in text if not unicodedata.combining(c)).casefold().strip()


def search(query, limit=10):
    """Cities whose name starts with the query (accent and case blind), most populous first."""
    q = fold(query)
    if not q:
        return []
    found = [c for c in CITIES if fold(c["name"]).startswith(q)]
    return sorted(found, key=lambda c: -c["population"])[:limit]


def distance_km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(min(1.0, a)))


def nearest(lat, lon):
    """(city, distance in km) of the listed city closest to the point."""
    city = min(CITIES, key=lambda c: distance_km(lat, lon, c["latitude"], c["longitude"]))
    return city, distance_km(lat, lon, city["latitude"], city["longitude"])


def by_id(city_id):
    return next((c for c in CITIES if str(c["id"]) == str(city_id)), None)
