package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

import com.google.gson.annotations.SerializedName

/**
 * Snow amount of a forecast item over three hours, in millimetres.
 */
data class OpenWeatherForecastItemSnowJson(
    @SerializedName("3h") val amountMm: Double?,
)
