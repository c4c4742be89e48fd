package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * The raw forecast grid of a cell: series of values over ISO 8601 intervals
 * ("2024-05-01T12:00:00+00:00/PT6H"), in SI units (°C, mm, m).
 */
data class NwsGridPointDataJson(
    val properties: NwsGridPointDataPropertiesJson
)
