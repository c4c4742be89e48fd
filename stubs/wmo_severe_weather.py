"""Stands in for the WMO Severe Weather Information Centre's worldwide feed
(severeweather.wmo.int/v2/json/wmo_all.json): the current warning of every alert region (alert_regions.py),
its area as a CAP polygon; the client keeps those covering its location."""
import time

import alert_regions


def feed(req):
    now = time.time()
    items = []
    for region in alert_regions.REGIONS:
        w, tz = alert_regions.warning(region, now), region[2]
        items.append({
            "senderName": w["sender"], "event": w["event"], "headline": w["headline"],
            "severity": w["severity"], "sent": alert_regions.iso(w["sent"], tz),
            "effective": alert_regions.iso(w["onset"], tz), "expires": alert_regions.iso(w["expires"], tz),
            "description": w["description"], "areaDesc": region[0],
            "polygon": [alert_regions.cap_polygon(region)],
        })
    return 200, {"items": items}


ROUTES = [("severeweather.wmo.int/v2/json/wmo_all.json", feed)]
