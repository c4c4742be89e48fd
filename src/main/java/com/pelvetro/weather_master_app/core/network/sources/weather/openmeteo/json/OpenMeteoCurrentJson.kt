package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json

import com.google.gson.annotations.SerializedName

/**
 * Conditions now.
 */
data class OpenMeteoCurrentJson(
    @SerializedName("temperature_2m") val temperature: Double?,
    @SerializedName("relative_humidity_2m") val humidity: Double?,
    @SerializedName("apparent_temperature") val apparentTemperature: Double?,
    @SerializedName("weather_code") val weatherCode: Int?,
    @SerializedName("cloud_cover") val cloudCover: Double?,
    @SerializedName("pressure_msl") val pressureMsl: Double?,
    @SerializedName("wind_speed_10m") val windSpeed: Double?,
    @SerializedName("wind_direction_10m") val windDirection: Double?,
    @SerializedName("dew_point_2m") val dewPoint: Double?,
    @SerializedName("uv_index") val uvIndex: Double?,
    val visibility: Double?
)
