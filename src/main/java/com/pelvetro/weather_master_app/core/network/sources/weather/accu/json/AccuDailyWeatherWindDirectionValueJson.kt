/*
 * Holds the "Degrees" number of a daily wind direction object, which may be null when the key is
 * missing or null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

data class AccuDailyWeatherWindDirectionValueJson(
    @SerializedName("Degrees")
    val degrees: Double?
)
