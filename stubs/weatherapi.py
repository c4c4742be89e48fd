"""Stands in for WeatherAPI.com alerts (api.weatherapi.com/v1/alerts.json?key=&q=lat,lon, keyed by key): the
warning of each alert region (alert_regions.py) holding the point, none elsewhere; times in the region's
own offset."""
import time

import alert_regions


def alerts(req):
    req.require_key("key")
    try:
        lat, lon = (float(x) for x in req.arg("q", "").split(","))
    except ValueError:
        return 400, {"error": {"code": 1006, "message": "No matching location found."}}
    found = []
    for region in alert_regions.covering(lat, lon):
        w, tz = alert_regions.warning(region, time.time()), region[2]
        found.append({
            "headline": w["headline"], "msgtype": "Alert", "severity": w["severity"], "urgency": "Expected",
            "areas": region[0], "category": "Met", "certainty": "Likely", "event": w["event"], "note": "",
            "effective": alert_regions.iso(w["onset"], tz), "expires": alert_regions.iso(w["expires"], tz),
            "desc": w["description"], "instruction": w["instruction"],
        })
    return 200, {"location": {"lat": lat, "lon": lon}, "alerts": {"alert": found}}


ROUTES = [("api.weatherapi.com/v1/alerts.json", alerts)]
