package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * Overnight lows, one slot per night, each starting in the evening of its day.
 */
data class NwsGridPointDataMinTemperatureJson(
    val values: List<NwsGridPointDataMinTemperatureValuesJson>
)
