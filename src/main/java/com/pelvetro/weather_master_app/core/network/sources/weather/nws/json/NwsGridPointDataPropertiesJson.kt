/*
 * Groups five forecast series from one grid-point response, each wrapping its own list of entries,
 * each entry pairing a validTime string with a nullable value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

data class NwsGridPointDataPropertiesJson(
    val quantitativePrecipitation: NwsGridPointDataQuantitativePrecipitationJson,
    val snowfallAmount: NwsGridPointDataSnowfallAmountJson,
    val maxTemperature: NwsGridPointDataMaxTemperatureJson,
    val minTemperature: NwsGridPointDataMinTemperatureJson,
    val visibility: NwsGridPointDataVisibilityJson
)
