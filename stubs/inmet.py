"""Stands in for INMET (Brazil) and the IBGE place registry it keys its forecast by: IBGE states and
municipalities (servicodados.ibge.gov.br/api/v1/localidades), INMET's stations and their hourly
observations (apitempo.inmet.gov.br/estacoes/T, /estacao/START/END/CODE), the municipal forecast
(apiprevmet3.inmet.gov.br/previsao/GEOCODE) and the active warnings (apiprevmet3.inmet.gov.br/avisos/ativos),
for the municipalities of ibge.csv; each has one station next to it."""
import csv
import pathlib
import time
import zlib
from datetime import date, datetime, timedelta, timezone

import weather_model as wm

with open(pathlib.Path(__file__).with_name("ibge.csv"), encoding="utf-8") as f:
    MUNICIPALITIES = [dict(row, latitude=float(row["latitude"]), longitude=float(row["longitude"]))
                      for row in csv.DictReader(line for line in f if not line.startswith("#"))]

STATES = {11: ("RO", "Rondônia"), 12: ("AC", "Acre"), 13: ("AM", "Amazonas"), 14: ("RR", "Roraima"),
          15: ("PA", "Pará"), 16: ("AP", "Amapá"), 17: ("TO", "Tocantins"), 21: ("MA", "Maranhão"),
          22: ("PI", "Piauí"), 23: ("CE", "Ceará"), 24: ("RN", "Rio Grande do Norte"), 25: ("PB", "Paraíba"),
          26: ("PE", "Pernambuco"), 27: ("AL", "Alagoas"), 28: ("SE", "Sergipe"), 29: ("BA", "Bahia"),
          31: ("MG", "Minas Gerais"), 32: ("ES", "Espírito Santo"), 33: ("RJ", "Rio de Janeiro"),
          35: ("SP", "São Paulo"), 41: ("PR", "Paraná"), 42: ("SC", "Santa Catarina"),
          43: ("RS", "Rio Grande do Sul"), 50: ("MS", "Mato Grosso do Sul"), 51: ("MT", "Mato Grosso"),
          52: ("GO", "Goiás"), 53: ("DF", "Distrito Federal")}
BRT = timezone(timedelta(hours=-3))  # Brasília time, the forecast's days
SUMMARY = {"clear": "Céu claro", "partly_cloudy": "Poucas nuvens", "cloudy": "Muitas nuvens",
           "overcast": "Encoberto", "fog": "Nevoeiro", "drizzle": "Chuvisco", "rain": "Chuva",
           "heavy_rain": "Chuva forte", "snow": "Neve", "sleet": "Chuva com neve",
           "thunderstorm": "Pancadas de chuva com trovoadas"}
COMPASS = ["N", "N-NE", "NE", "E-NE", "E", "E-SE", "SE", "S-SE", "S", "S-SW", "SW", "W-SW", "W", "W-NW", "NW", "N-NW"]
WEEKDAYS = ["Segunda-Feira", "Terça-Feira", "Quarta-Feira", "Quinta-Feira", "Sexta-Feira", "Sábado", "Domingo"]


def uf_of(m):
    return STATES[int(m["code"][:2])][0]


def station(index, m):
    """The municipality's station, a little off its centre; every fifth one is out of order."""
    return {"CD_ESTACAO": f"A{701 + index}", "DC_NOME": m["name"].upper(), "SG_ESTADO": uf_of(m),
            "VL_LATITUDE": f"{m['latitude'] + 0.04:.6f}", "VL_LONGITUDE": f"{m['longitude'] - 0.03:.6f}",
            "VL_ALTITUDE": "760", "TP_ESTACAO": "Automatica", "CD_SITUACAO": "Pane" if index % 5 == 2 else "Operante"}


STATIONS = [station(i, m) for i, m in enumerate(MUNICIPALITIES)]


def localidades(req):
    parts = req.path.strip("/").split("/")[3:]  # api/v1/localidades/estados[/UF/municipios]
    if parts == ["estados"]:
        return 200, [{"id": sid, "sigla": s, "nome": n, "regiao": {}} for sid, (s, n) in STATES.items()]
    if len(parts) != 3 or parts[0] != "estados" or parts[2] != "municipios":
        req.fail(404, "Not Found")
    uf = parts[1]
    state = next((sid for sid, (s, _) in STATES.items() if uf.upper() == s or uf == str(sid)), None)
    if state is None:
        return 200, []
    return 200, [{"id": int(m["code"]), "nome": m["name"]} for m in MUNICIPALITIES if int(m["code"][:2]) == state]


def stations(req):
    return 200, STATIONS


def text(value, digits=1):
    return None if value is None else f"{value:.{digits}f}"


def observations(req):
    _, start, end, code = req.path.strip("/").split("/")  # estacao/START/END/CODE
    found = next((s for s in STATIONS if s["CD_ESTACAO"] == code), None)
    if found is None:
        req.fail(404, "Not Found")
    try:
        first, last = date.fromisoformat(start), date.fromisoformat(end)
    except ValueError:
        req.fail(400, "Bad Request")
    lat, lon, now = float(found["VL_LATITUDE"]), float(found["VL_LONGITUDE"]), time.time()
    entries, day = [], first
    while day <= last:
        for hour in range(24):
            t = datetime(day.year, day.month, day.day, hour, tzinfo=timezone.utc).timestamp()
            h = wm.hour(lat, lon, t) if t <= now and found["CD_SITUACAO"] == "Operante" else None
            entries.append({
                "CD_ESTACAO": code, "DC_NOME": found["DC_NOME"], "UF": found["SG_ESTADO"],
                "DT_MEDICAO": day.isoformat(), "HR_MEDICAO": f"{hour:02d}00",
                "TEM_INS": text(h and h["temperature"]), "UMD_INS": text(h and h["humidity"], 0),
                "PTO_INS": text(h and h["dew_point"]), "VEN_VEL": text(h and h["wind_speed"]),
                "VEN_DIR": text(h and h["wind_direction"], 0), "CHUVA": text(h and h["precipitation"]),
            })
        day += timedelta(days=1)
    return 200, entries


def summary_of(hours):
    names = [h["condition"] for h in hours]
    return SUMMARY[max(set(names), key=lambda c: (names.count(c), wm.CONDITIONS.index(c)))]


def part(m, hours):
    gust = max(h["wind_speed"] for h in hours) * 3.6
    return {"uf": uf_of(m), "entidade": m["name"], "resumo": summary_of(hours),
            "temp_max": max(h["temperature"] for h in hours), "temp_min": min(h["temperature"] for h in hours),
            "umidade_max": max(h["humidity"] for h in hours), "umidade_min": min(h["humidity"] for h in hours),
            "dir_vento": COMPASS[int(round(hours[len(hours) // 2]["wind_direction"] / 22.5)) % 16],
            "int_vento": "Fortes" if gust > 40 else "Moderados" if gust > 20 else "Fracos"}


def forecast(req):
    code = req.path.strip("/").split("/")[-1]
    m = next((m for m in MUNICIPALITIES if m["code"] == code), None)
    if m is None:
        req.fail(404, "Not Found")
    today = datetime.now(BRT).date()
    days = {}
    for k in range(5):
        d = today + timedelta(days=k)
        start = datetime(d.year, d.month, d.day, tzinfo=BRT).timestamp()
        hours = [wm.hour(m["latitude"], m["longitude"], start + h * 3600) for h in range(30)]
        key = d.strftime("%d/%m/%Y")
        if k < 2:  # the first days come in parts: morning 06-12, afternoon 12-18, night 18-06
            days[key] = {"manha": part(m, hours[6:12]), "tarde": part(m, hours[12:18]),
                         "noite": part(m, hours[18:30])}
            for p in days[key].values():
                p["dia_semana"] = WEEKDAYS[d.weekday()]
        else:
            days[key] = dict(part(m, hours[:24]), dia_semana=WEEKDAYS[d.weekday()])
    return 200, {code: days}


HAZARDS = [  # (name, value over the hours, thresholds for Perigo Potencial and Perigo, risks, instructions)
    ("Vendaval", lambda hs: max(h["wind_gusts"] for h in hs) * 3.6, (40, 60),
     "Queda de galhos de árvores, danos em coberturas.", "Não se abrigue debaixo de árvores."),
    ("Acumulado de Chuva", lambda hs: sum(h["precipitation"] for h in hs), (10, 20),
     "Baixo risco de alagamentos e pequenos deslizamentos.", "Evite enfrentar o mau tempo."),
    ("Tempestade", lambda hs: 1 if any(h["condition"] == "thunderstorm" for h in hs) else 0, (1, 2),
     "Risco de queda de energia elétrica e descargas elétricas.", "Desligue aparelhos elétricos."),
    ("Baixa Umidade", lambda hs: 100 - min(h["humidity"] for h in hs), (70, 80),
     "Risco de incêndios florestais e à saúde.", "Beba bastante líquido."),
]


def warnings_between(start, end):
    avisos = []
    for name, measure, (potential, danger), risk, instruction in HAZARDS:
        levels = {}
        for m in MUNICIPALITIES:
            value = measure([wm.hour(m["latitude"], m["longitude"], t) for t in range(start, end, 3600)])
            level = "Perigo" if value >= danger else "Perigo Potencial" if value >= potential else None
            if level:
                levels.setdefault(level, []).append(m)
        for level, places in levels.items():
            avisos.append({
                "id": zlib.crc32(f"{name}|{level}|{start}".encode()) % 100000, "descricao": name,
                "severidade": level, "id_severidade": 2 if level == "Perigo" else 1,
                "inicio": datetime.fromtimestamp(start, BRT).isoformat(),
                "fim": datetime.fromtimestamp(end, BRT).isoformat(),
                "geocodes": ",".join(p["code"] for p in places),
                "estados": ", ".join(sorted({uf_of(p) for p in places})),
                "riscos": [risk], "instrucoes": [instruction]})
    return avisos


def avisos(req):
    now = int(time.time()) // 3600 * 3600
    return 200, {"hoje": warnings_between(now, now + 86400), "futuro": warnings_between(now + 86400, now + 2 * 86400)}


ROUTES = [
    ("servicodados.ibge.gov.br/api/v1/localidades", localidades),
    ("apitempo.inmet.gov.br/estacoes/T", stations),
    ("apitempo.inmet.gov.br/estacao", observations),
    ("apiprevmet3.inmet.gov.br/previsao", forecast),
    ("apiprevmet3.inmet.gov.br/avisos/ativos", avisos),
]
