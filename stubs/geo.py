"""Stands in for reverse geocoding and time zone lookup from coordinates: Nominatim
(nominatim.openstreetmap.org/reverse, the nearest listed city) and GeoNames time zones
(secure.geonames.org/timezoneJSON, keyed by username; the nearest city's zone within 1000 km,
else the sea zone Etc/GMT±N of the longitude)."""
from datetime import datetime, timezone
from zoneinfo import ZoneInfo

import cities


def nominatim_reverse(req):
    lat, lon = req.number("lat"), req.number("lon")
    city, km = cities.nearest(lat, lon)
    if km > 300:  # open sea, like Nominatim's "Unable to geocode"
        return 200, {"error": "Unable to geocode"}
    return 200, {
        "place_id": city["id"], "lat": f"{city['latitude']}", "lon": f"{city['longitude']}",
        "name": city["name"], "display_name": f"{city['name']}, {city['admin1']}, {city['country']}",
        "address": {"city": city["name"], "state": city["admin1"], "country": city["country"],
                    "country_code": city["country_code"].lower()},
    }


def offset_hours(zone, when):
    return when.astimezone(zone).utcoffset().total_seconds() / 3600


def geonames_timezone(req):
    req.require_key("username")
    lat, lng = req.number("lat"), req.number("lng")
    city, km = cities.nearest(lat, lng)
    if km <= 1000:
        zone_id, country_code, country = city["timezone"], city["country_code"], city["country"]
    else:
        hours = round(lng / 15)
        zone_id = "Etc/GMT" if hours == 0 else f"Etc/GMT{'-' if hours > 0 else '+'}{abs(hours)}"
        country_code, country = "", ""
    zone, now = ZoneInfo(zone_id), datetime.now(timezone.utc)
    january, july = datetime(now.year, 1, 1, tzinfo=timezone.utc), datetime(now.year, 7, 1, tzinfo=timezone.utc)
    return 200, {
        "lat": lat, "lng": lng, "timezoneId": zone_id, "countryCode": country_code, "countryName": country,
        "gmtOffset": offset_hours(zone, january), "dstOffset": offset_hours(zone, july),
        "rawOffset": min(offset_hours(zone, january), offset_hours(zone, july)),
        "time": now.astimezone(zone).strftime("%Y-%m-%d %H:%M"),
    }


ROUTES = [
    ("nominatim.openstreetmap.org/reverse", nominatim_reverse),
    ("secure.geonames.org/timezoneJSON", geonames_timezone),
    ("api.geonames.org/timezoneJSON", geonames_timezone),
]
