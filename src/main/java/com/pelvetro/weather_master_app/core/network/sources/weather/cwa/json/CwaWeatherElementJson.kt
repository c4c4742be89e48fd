/*
 * One weather element of a location, carrying its time entries in Time.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

data class CwaWeatherElementJson(
    val ElementName: String?,
    val Time: List<CwaTimeEntryJson>?,
)
