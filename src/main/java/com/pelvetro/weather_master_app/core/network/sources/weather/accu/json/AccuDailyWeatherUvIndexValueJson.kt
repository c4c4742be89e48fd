/*
 * Gson reads the UV index object's "Maximum" key into value, which may be null when that key is
 * missing or null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

data class AccuDailyWeatherUvIndexValueJson (
    @SerializedName("Maximum")
    val value: Double?
)
