/*
 * One location in a group, with its coordinates kept as strings plus its weather elements.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

data class CwaLocationJson(
    val LocationName: String?,
    val Geocode: String?,
    val Latitude: String?,
    val Longitude: String?,
    val WeatherElement: List<CwaWeatherElementJson>?,
)
