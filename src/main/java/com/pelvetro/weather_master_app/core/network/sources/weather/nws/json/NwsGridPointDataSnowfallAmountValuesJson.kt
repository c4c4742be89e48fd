/*
 * One snowfall entry pairing an unparsed validTime string with a nullable amount.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataSnowfallAmountValuesJson(
    val validTime: String,
    val value: Double?
)
