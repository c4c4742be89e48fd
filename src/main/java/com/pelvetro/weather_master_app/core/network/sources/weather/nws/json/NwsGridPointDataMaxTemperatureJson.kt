package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * Daytime highs, one slot per day.
 */
data class NwsGridPointDataMaxTemperatureJson(
    val values: List<NwsGridPointDataMaxTemperatureValuesJson>
)
