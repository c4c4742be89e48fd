/*
 * Gson models for BMKG's present-weather answer, nested as data then cuaca. SerializedName gives
 * the short API keys readable property names.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json

import com.google.gson.annotations.SerializedName

/** The present weather at a point ("cuaca"), in the forecast's units. */
data class BmkgCurrentJson(
    val data: BmkgCurrentDataJson
)

data class BmkgCurrentDataJson(
    @SerializedName("cuaca") val weather: BmkgCurrentWeatherJson
)

/**
 * The inner weather property has no SerializedName, so it reads the key weather, while the outer
 * weather reads cuaca.
 */
data class BmkgCurrentWeatherJson(
    @SerializedName("t") val temperature: Double?,
    @SerializedName("hu") val humidity: Double?,
    @SerializedName("ws") val windSpeed: Double?,
    @SerializedName("wd_deg") val windDirection: Double?,
    @SerializedName("vs") val visibility: Double?,
    val weather: Int?
)
