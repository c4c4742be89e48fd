package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json

import com.google.gson.annotations.SerializedName

/**
 * Hourly series, all of time's length; a value a model lacks for an hour is null.
 */
data class OpenMeteoHourlyJson(
    val time: List<Long>,
    @SerializedName("temperature_2m") val temperature: List<Double?>,
    @SerializedName("relative_humidity_2m") val humidity: List<Double?>,
    @SerializedName("dew_point_2m") val dewPoint: List<Double?>,
    @SerializedName("precipitation_probability") val precipitationProbability: List<Int?>,
    val rain: List<Double?>,
    val showers: List<Double?>,
    val snowfall: List<Double?>,
    @SerializedName("weather_code") val weatherCode: List<Int?>,
    @SerializedName("pressure_msl") val pressureMsl: List<Double?>,
    val visibility: List<Double?>,
    @SerializedName("wind_speed_10m") val windSpeed: List<Double?>,
    @SerializedName("wind_direction_10m") val windDirection: List<Double?>,
    @SerializedName("uv_index") val uvIndex: List<Double?>
)
