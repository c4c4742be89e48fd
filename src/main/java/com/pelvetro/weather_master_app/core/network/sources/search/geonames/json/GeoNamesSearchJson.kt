/*
 * Gson wrapper for a GeoNames search response; geonames is null when the key is absent.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames.json

data class GeoNamesSearchJson(
    val geonames: List<GeoNamesPlaceJson>?
)
