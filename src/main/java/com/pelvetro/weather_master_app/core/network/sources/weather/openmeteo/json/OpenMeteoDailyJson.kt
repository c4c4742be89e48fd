package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json

import com.google.gson.annotations.SerializedName

/**
 * Daily series; time is each local day's start and sunrise/sunset are unix seconds (null in polar
 * day or night).
 */
data class OpenMeteoDailyJson(
    val time: List<Long>,
    @SerializedName("weather_code") val weatherCode: List<Int?>,
    @SerializedName("temperature_2m_max") val temperatureMax: List<Double?>,
    @SerializedName("temperature_2m_min") val temperatureMin: List<Double?>,
    val sunrise: List<Long?>,
    val sunset: List<Long?>,
    @SerializedName("uv_index_max") val uvIndexMax: List<Double?>,
    @SerializedName("rain_sum") val rainSum: List<Double?>,
    @SerializedName("showers_sum") val showersSum: List<Double?>,
    @SerializedName("snowfall_sum") val snowfallSum: List<Double?>,
    @SerializedName("precipitation_probability_max") val precipitationProbabilityMax: List<Int?>,
    @SerializedName("wind_speed_10m_max") val windSpeedMax: List<Double?>,
    @SerializedName("wind_direction_10m_dominant") val windDirectionDominant: List<Double?>
)
