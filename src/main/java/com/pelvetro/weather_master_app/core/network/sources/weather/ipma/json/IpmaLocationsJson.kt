/*
 * Holds IPMA's place list, each entry an id with coordinates in degrees.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.ipma.json

/** IPMA's forecast places (district capitals and islands); globalIdLocal names one in requests. */
data class IpmaLocationsJson(
    val data: List<IpmaLocationJson>
)

data class IpmaLocationJson(
    val globalIdLocal: Long,
    val latitude: Double,
    val longitude: Double
)
