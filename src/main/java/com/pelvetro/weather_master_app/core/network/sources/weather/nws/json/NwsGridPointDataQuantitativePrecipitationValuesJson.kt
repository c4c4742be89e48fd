/*
 * One precipitation entry; value is nullable, so callers must handle missing amounts.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataQuantitativePrecipitationValuesJson(
    val validTime: String,
    val value: Double?
)
