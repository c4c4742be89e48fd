package com.pelvetro.weather_master_app.core.network.sources.weather.ipma.json

/**
 * One entry of IPMA's aggregate forecast: idPeriodo is its length in hours (1 and 3 for steps, 24
 * for a day) and dataPrev its local start without an offset. °C, %, km/h, ddVento a compass
 * point, idTipoTempo IPMA's weather type. IPMA sends the numbers as text; -99 means no value.
 */
data class IpmaForecastJson(
    val idPeriodo: Int,
    val dataPrev: String,
    val tMed: Double?,
    val tMin: Double?,
    val tMax: Double?,
    val hR: Double?,
    val ffVento: Double?,
    val ddVento: String?,
    val probabilidadePrecipita: Double?,
    val idTipoTempo: Int?,
    val iUv: Double?
)
