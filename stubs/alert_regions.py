"""Alert regions shared by the alert stand-ins (weatherapi.py, wmo_severe_weather.py, fpas.py): a few areas,
each a polygon with one warning in force, computed from the weather model (weather_model.py) at the area's
centre for the current hour; places outside every area have no warnings. Times are epoch seconds."""
from datetime import datetime
from zoneinfo import ZoneInfo

import weather_model

# name, country, time zone, issuer's language, issuer, polygon of (lat, lon)
REGIONS = [
    ("Oslofjord", "NO", "Europe/Oslo", "no", "Norwegian Meteorological Institute",
     [(58.8, 9.4), (59.6, 8.9), (60.6, 10.2), (60.3, 11.9), (59.0, 11.5)]),
    ("Berlin and Brandenburg", "DE", "Europe/Berlin", "de", "Deutscher Wetterdienst",
     [(52.1, 12.8), (52.9, 12.5), (53.1, 13.9), (52.4, 14.3)]),
    ("Chicago and the Lake Michigan shore", "US", "America/Chicago", "en", "National Weather Service",
     [(41.3, -88.5), (42.5, -88.7), (43.2, -87.8), (42.0, -87.0), (41.4, -87.3)]),
    ("Kanto", "JP", "Asia/Tokyo", "ja", "Japan Meteorological Agency",
     [(35.2, 139.0), (36.2, 139.2), (36.0, 140.5), (35.1, 140.1)]),
]
SEVERITIES = ["Minor", "Moderate", "Severe", "Extreme"]
# kind: English event, instruction, event in the issuers' languages
EVENTS = {
    "wind": ("Wind warning", "Secure loose objects outdoors.", {"no": "Farevarsel for vind", "de": "Sturmböen", "ja": "強風注意報"}),
    "rain": ("Heavy rain", "Avoid low-lying roads and streams.", {"no": "Kraftig regn", "de": "Starkregen", "ja": "大雨注意報"}),
    "snow": ("Snowfall", "Expect slippery roads.", {"no": "Snøfall", "de": "Schneefall", "ja": "大雪注意報"}),
    "thunderstorm": ("Thunderstorm", "Seek shelter indoors.", {"no": "Tordenvær", "de": "Gewitter", "ja": "雷注意報"}),
    "heat": ("Heat", "Drink plenty of water.", {"no": "Hetebølge", "de": "Hitze", "ja": "高温注意情報"}),
    "frost": ("Frost", "Protect pipes and plants.", {"no": "Kulde", "de": "Frost", "ja": "低温注意報"}),
}


def contains(polygon, lat, lon):
    """Even-odd rule over the polygon's edges."""
    inside = False
    for (lat1, lon1), (lat2, lon2) in zip(polygon, polygon[-1:] + polygon[:-1]):
        if (lat1 > lat) != (lat2 > lat) and lon < lon1 + (lat - lat1) * (lon2 - lon1) / (lat2 - lat1):
            inside = not inside
    return inside


def covering(lat, lon):
    return [r for r in REGIONS if contains(r[5], lat, lon)]


def cap_polygon(region):
    """The area as a CAP polygon: closed ring of "lat,lon" pairs."""
    return " ".join(f"{lat},{lon}" for lat, lon in region[5] + region[5][:1])


def iso(t, tz):
    return datetime.fromtimestamp(t, ZoneInfo(tz)).isoformat(timespec="seconds")


def warning(region, now):
    """The area's warning: issued two hours before the current hour, in force from it, lasting longer
    the more severe it is (level 1 to 4)."""
    name, _, _, language, sender, polygon = region
    t = int(now) // 3600 * 3600
    lat = sum(p[0] for p in polygon) / len(polygon)
    lon = sum(p[1] for p in polygon) / len(polygon)
    h = weather_model.hour(lat, lon, t)
    temp, precip, gust = h["temperature"], h["precipitation"], h["wind_gusts"]
    if h["condition"] == "thunderstorm":
        kind, level, detail = "thunderstorm", 3, f"{precip} mm of rain per hour with lightning"
    elif precip > 0:
        kind = "snow" if temp < 1 else "rain"
        level, detail = 1 + min(3, int(precip / 0.6)), f"up to {precip} mm per hour"
    elif temp >= 28:
        kind, level, detail = "heat", 1 + min(3, int((temp - 28) / 3)), f"temperatures near {temp} °C"
    elif temp <= -3:
        kind, level, detail = "frost", 1 + min(3, int((-3 - temp) / 5)), f"temperatures near {temp} °C"
    else:
        kind, level, detail = "wind", 1 + min(3, int(max(0.0, gust - 6) / 3)), f"gusts up to {gust} m/s"
    event, instruction, local = EVENTS[kind]
    local_event = local.get(language, event)
    return {
        "kind": kind, "level": level, "severity": SEVERITIES[level - 1], "event": event,
        "headline": f"{event} for {name}", "description": f"{event} for {name}: {detail}.",
        "instruction": instruction, "language": language, "local_event": local_event,
        "local_description": f"{local_event}: {name} ({detail})", "sender": sender,
        "sent": t - 7200, "onset": t, "expires": t + (6 + 6 * level) * 3600,
    }
