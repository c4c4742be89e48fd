/*
 * Gson model of one geocoding result; only country_code needs @SerializedName, because the other
 * keys match the property names.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.json

import com.google.gson.annotations.SerializedName

data class OpenMeteoSearchResultJson(
    val id: Long?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("country_code") val countryCode: String?,
    val country: String?,
    val admin1: String?,
    val timezone: String?
)
