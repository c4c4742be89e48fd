/*
 * Holds the "Value" number of an hourly feels-like temperature object, which may be null when the
 * key is missing.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

data class AccuHourlyWeatherFeelsLikeTemperatureValueJson (
    @SerializedName("Value")
    val value: Double?
)
