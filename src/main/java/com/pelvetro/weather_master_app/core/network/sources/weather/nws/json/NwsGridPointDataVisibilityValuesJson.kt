/*
 * One visibility entry; validTime stays a string and value may be null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataVisibilityValuesJson(
    val validTime: String,
    val value: Double?
)
