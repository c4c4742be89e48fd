/*
 * Gson shapes reaching each station's identifier through features[].properties.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsStationsListJson(
    val properties: NwsStationsPropertiesJson
)

data class NwsStationsPropertiesJson(
    val stationIdentifier: String
)
