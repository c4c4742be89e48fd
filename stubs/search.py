"""Stands in for the three place searches the app offers, over the city list in cities.csv:
Open-Meteo geocoding (geocoding-api.open-meteo.com/v1/search), GeoNames search
(secure.geonames.org/searchJSON, keyed by username) and AccuWeather city search
(dataservice.accuweather.com/locations/v1/cities/search, keyed by apikey)."""
import cities


def open_meteo(req):
    name = req.arg("name", "")
    count = int(req.arg("count", "10"))
    found = cities.search(name, count) if len(name.strip()) >= 2 else []
    body = {"generationtime_ms": 0.5}
    if found:  # like the real API, no "results" key when nothing matches
        body["results"] = [{
            "id": c["id"], "name": c["name"], "latitude": c["latitude"], "longitude": c["longitude"],
            "elevation": c["elevation"], "feature_code": "PPL", "country_code": c["country_code"],
            "timezone": c["timezone"], "population": c["population"], "country": c["country"],
            "admin1": c["admin1"],
        } for c in found]
    return 200, body


def geonames_search(req):
    req.require_key("username")
    found = cities.search(req.arg("q") or req.arg("name_startsWith") or req.arg("name", ""),
                          int(req.arg("maxRows", "10")))
    return 200, {"totalResultsCount": len(found), "geonames": [{
        "geonameId": c["id"], "name": c["name"], "toponymName": c["name"],
        "lat": f"{c['latitude']}", "lng": f"{c['longitude']}",  # GeoNames sends coordinates as text
        "countryCode": c["country_code"], "countryName": c["country"], "adminName1": c["admin1"],
        "population": c["population"], "fcl": "P", "fcode": "PPL",
    } for c in found]}


def accu_city(c):
    return {
        "Version": 1, "Key": str(c["id"]), "Type": "City", "Rank": 10, "LocalizedName": c["name"],
        "EnglishName": c["name"],
        "Country": {"ID": c["country_code"], "LocalizedName": c["country"], "EnglishName": c["country"]},
        "AdministrativeArea": {"ID": cities.fold(c["admin1"])[:3].upper(), "LocalizedName": c["admin1"],
                               "EnglishName": c["admin1"]},
        "TimeZone": {"Name": c["timezone"]},
        "GeoPosition": {"Latitude": c["latitude"], "Longitude": c["longitude"],
                        "Elevation": {"Metric": {"Value": c["elevation"], "Unit": "m"}}},
    }


def accu_search(req):
    req.require_key("apikey")
    return 200, [accu_city(c) for c in cities.search(req.arg("q", ""))]


ROUTES = [
    ("geocoding-api.open-meteo.com/v1/search", open_meteo),
    ("secure.geonames.org/searchJSON", geonames_search),
    ("api.geonames.org/searchJSON", geonames_search),
    ("dataservice.accuweather.com/locations/v1/cities/search", accu_search),
]
