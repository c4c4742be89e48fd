/*
 * Gson models of one AccuWeather city search result. The PascalCase keys are mapped with
 * @SerializedName, and every field is nullable so absent keys still parse.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.accu.json

import com.google.gson.annotations.SerializedName

/**
 * The mapper requires Key, LocalizedName and both coordinates; the other fields are optional.
 */
data class AccuSearchLocationJson(
    @SerializedName("Key") val key: String?,
    @SerializedName("LocalizedName") val localizedName: String?,
    @SerializedName("Country") val country: AccuSearchAreaJson?,
    @SerializedName("AdministrativeArea") val administrativeArea: AccuSearchAreaJson?,
    @SerializedName("TimeZone") val timeZone: AccuSearchTimeZoneJson?,
    @SerializedName("GeoPosition") val geoPosition: AccuSearchGeoPositionJson?
)

/**
 * Shared by Country and AdministrativeArea; only the country's ID is read, and it becomes the
 * country code.
 */
data class AccuSearchAreaJson(
    @SerializedName("ID") val id: String?,
    @SerializedName("LocalizedName") val localizedName: String?
)

data class AccuSearchTimeZoneJson(
    @SerializedName("Name") val name: String?
)

data class AccuSearchGeoPositionJson(
    @SerializedName("Latitude") val latitude: Double?,
    @SerializedName("Longitude") val longitude: Double?
)
