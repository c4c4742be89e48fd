/*
 * Holds one minimum-temperature entry: a raw time string and a nullable reading.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataMinTemperatureValuesJson(
    val validTime: String,
    val value: Double?
)
