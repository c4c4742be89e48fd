package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

/** The AccuWeather location found for coordinates; key names it in every other request. */
data class AccuLocationJson(
    @SerializedName("Key") val key: String
)
