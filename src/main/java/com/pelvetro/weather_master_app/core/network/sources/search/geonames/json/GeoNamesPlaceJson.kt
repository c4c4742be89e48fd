package com.pelvetro.weather_master_app.core.network.sources.search.geonames.json

/**
 * GeoNames sends the coordinates as text, so they stay strings here and are parsed by the
 * repository.
 */
data class GeoNamesPlaceJson(
    val geonameId: Long?,
    val name: String?,
    val lat: String?,
    val lng: String?,
    val countryCode: String?,
    val countryName: String?,
    val adminName1: String?
)
