/*
 * Wraps the precipitation entries listed under the values key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataQuantitativePrecipitationJson(
    val values: List<NwsGridPointDataQuantitativePrecipitationValuesJson>
)
