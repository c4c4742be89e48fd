package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

import com.google.gson.annotations.SerializedName

/**
 * Wind speed and direction of a forecast item.
 */
data class OpenWeatherForecastItemWindJson(
    @SerializedName("speed") val speedMs: Double?,
    val deg: Double?,
)
