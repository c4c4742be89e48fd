/*
 * Wraps the visibility entries listed under the values key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataVisibilityJson(
    val values: List<NwsGridPointDataVisibilityValuesJson>
)
