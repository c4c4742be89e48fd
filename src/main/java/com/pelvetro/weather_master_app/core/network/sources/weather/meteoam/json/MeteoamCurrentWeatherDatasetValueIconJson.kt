/*
 * Holds an icon string that Gson reads from JSON key "0"; it is null when absent.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

data class MeteoamCurrentWeatherDatasetValueIconJson(
    @SerializedName("0") val value: String?,
)
