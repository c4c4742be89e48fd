/*
 * Holds one forecast dataset: Gson reads each numbered JSON key into a named map of values for one
 * weather variable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

/**
 * JSON keys not listed here, such as "5", "6" and "8", are ignored by Gson; icon is the only map
 * declared non-nullable.
 */
data class MeteoamForecastWeatherDataJson(
    @SerializedName("0") val temperature: Map<String, Double>?,
    @SerializedName("1") val humidity: Map<String, Double>?,
    @SerializedName("2") val pressure: Map<String, Double>?,
    @SerializedName("3") val precipitationProbability: Map<String, Double>?,
    @SerializedName("4") val windDirection: Map<String, String>?,
    @SerializedName("7") val windSpeedKmh: Map<String, Double>?,
    @SerializedName("9") val icon: Map<String, String>
)
