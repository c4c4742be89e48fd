/*
 * Gson shape of one daytime-high slot: its ISO 8601 interval and value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataMaxTemperatureValuesJson(
    val validTime: String,
    val value: Double?
)
