/*
 * Holds the number under the "Value" key of a day's minimum temperature object when Gson parses
 * the response.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.json

import com.google.gson.annotations.SerializedName

data class AccuDailyWeatherTemperatureMinValueJson(
    @SerializedName("Value")
    val value: Double
)
