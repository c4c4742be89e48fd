/*
 * Wraps the list of location groups that sits under the dataset's records.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

data class CwaRecordsJson(
    val Locations: List<CwaLocationsGroupJson>?,
)
