package com.pelvetro.weather_master_app.core.network.sources.weather.jma.json

/**
 * A class10 area of an office in forecast_area.json and the AMeDAS codes of its temperature points.
 */
data class JmaForecastAreaJson(
    val class10: String?,
    val amedas: List<String>?
)
