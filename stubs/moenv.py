"""Stands in for Taiwan's Ministry of Environment open data, dataset aqx_p_432 (data.moenv.gov.tw/api/v2/
aqx_p_432, keyed by api_key): the current hour's reading of a set of air-quality stations, from the weather
model's air (weather_model.air) at each station, in MOENV's units (gases in ppb, CO in ppm) and text values,
with Taiwan's AQI (US EPA scale) and its status."""
import time
from datetime import datetime
from zoneinfo import ZoneInfo

import weather_model

# siteid, sitename, county, lat, lon
STATIONS = [
    (12, "中山", "臺北市", 25.0623, 121.5265), (7, "板橋", "新北市", 25.0129, 121.4582),
    (17, "桃園", "桃園市", 24.9948, 121.3043), (24, "新竹", "新竹市", 24.8056, 120.9721),
    (31, "西屯", "臺中市", 24.1622, 120.6169), (46, "臺南", "臺南市", 22.9847, 120.2024),
    (57, "前金", "高雄市", 22.6326, 120.2880), (63, "花蓮", "花蓮縣", 23.9713, 121.5997),
]
# AQI bands (0-50, 51-100, ...) by pollutant: upper concentration of each band
BREAKPOINTS = {"pm2.5": [15.4, 35.4, 54.4, 150.4, 250.4, 500.4], "pm10": [54, 125, 254, 354, 424, 604],
               "o3": [54, 70, 85, 105, 200, 604]}
STATUS = ["良好", "普通", "對敏感族群不健康", "對所有族群不健康", "非常不健康", "危害"]


def sub_index(value, limits):
    low, steps = 0.0, [0, 50, 100, 150, 200, 300, 500]
    for i, high in enumerate(limits):
        if value <= high:
            return round(steps[i] + (steps[i + 1] - steps[i]) * (value - low) / (high - low))
        low = high
    return 500


def station(site, t, publish):
    siteid, name, county, lat, lon = site
    a = weather_model.air(lat, lon, t)
    values = {"pm2.5": a["pm2_5"], "pm10": a["pm10"], "o3": round(a["ozone"] * 24.45 / 48.00, 1),
              "no2": round(a["nitrogen_dioxide"] * 24.45 / 46.01, 1),
              "so2": round(a["sulphur_dioxide"] * 24.45 / 64.07, 1),
              "co": round(a["carbon_monoxide"] * 24.45 / 28.01 / 1000, 2)}
    indices = {p: sub_index(values[p], limits) for p, limits in BREAKPOINTS.items()}
    aqi = max(indices.values())
    pollutant = max(indices, key=indices.get) if aqi > 50 else ""
    return {"sitename": name, "county": county, "aqi": str(aqi), "pollutant": {"pm2.5": "細懸浮微粒", "pm10": "懸浮微粒", "o3": "臭氧八小時"}.get(pollutant, ""),
            "status": STATUS[min(5, max(0, (aqi - 1) // 50))], **{k: str(v) for k, v in values.items()},
            "publishtime": publish, "longitude": f"{lon:.6f}", "latitude": f"{lat:.6f}", "siteid": str(siteid)}


def aqx(req):
    req.require_key("api_key")
    t = int(time.time()) // 3600 * 3600
    publish = datetime.fromtimestamp(t, ZoneInfo("Asia/Taipei")).strftime("%Y/%m/%d %H:%M:%S")
    records = [station(s, t, publish) for s in STATIONS][:int(req.arg("limit", "1000"))]
    return 200, {"resource_id": "aqx_p_432", "total": str(len(records)), "records": records}


ROUTES = [("data.moenv.gov.tw/api/v2/aqx_p_432", aqx)]
