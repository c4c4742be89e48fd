package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

import com.google.gson.annotations.SerializedName

/**
 * Temperature (°C), humidity (%) and sea-level pressure (hPa) of a reading or forecast item.
 */
data class OpenWeatherMainJson(
    val temp: Double?,
    @SerializedName("feels_like") val feelsLike: Double?,
    val humidity: Double?,
    @SerializedName("sea_level") val pressureSeaLevel: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
)
