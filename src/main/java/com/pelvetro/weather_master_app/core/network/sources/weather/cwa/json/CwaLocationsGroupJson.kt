/*
 * A named group of locations, the level between records and each location.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

data class CwaLocationsGroupJson(
    val LocationsName: String?,
    val Location:      List<CwaLocationJson>?,
)
