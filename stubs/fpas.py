"""Stands in for the Foreca Public Alert Service (fpas.foreca.com/api/v1/alerts?lat=&lon=&lang=): the CAP
alerts in force at the point, one per alert region (alert_regions.py) holding it, none elsewhere; each has
an info block in its issuer's language and one in English."""
import time

import alert_regions


def alerts(req):
    lat, lon = req.number("lat"), req.number("lon")
    found = []
    for region in alert_regions.covering(lat, lon):
        w, tz = alert_regions.warning(region, time.time()), region[2]
        times = {"effective": alert_regions.iso(w["sent"], tz), "onset": alert_regions.iso(w["onset"], tz),
                 "expires": alert_regions.iso(w["expires"], tz)}
        blocks = [("en", w["event"], w["description"])]
        if w["language"] != "en":
            blocks.insert(0, (w["language"], w["local_event"], w["local_description"]))
        found.append({
            "identifier": f"{region[1]}-{w['kind']}-{w['onset']}", "sender": region[4],
            "sent": alert_regions.iso(w["sent"], tz), "status": "Actual", "msgType": "Alert",
            "info": [{"language": language, "event": event, "headline": f"{event}: {region[0]}",
                      "severity": w["severity"], "urgency": "Expected", "certainty": "Likely",
                      "senderName": w["sender"], "description": text, **times}
                     for language, event, text in blocks],
        })
    return 200, found


ROUTES = [("fpas.foreca.com/api/v1/alerts", alerts)]
