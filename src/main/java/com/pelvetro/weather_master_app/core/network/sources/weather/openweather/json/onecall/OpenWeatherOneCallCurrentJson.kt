/*
 * Gson shapes for the One Call current reading: a wrapper whose data list holds readings, each
 * with nullable numbers and a weather list, where SerializedName maps the JSON's snake_case keys
 * such as wind_speed onto the Kotlin names.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall

import com.google.gson.annotations.SerializedName
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherForecastItemWeatherJson

/**
 * One Call current weather: temperatures in °C, wind in m/s, clouds in %, visibility in metres.
 */
data class OpenWeatherOneCallCurrentJson(val data: List<OpenWeatherOneCallCurrentDataJson>)

/**
 * Every number is nullable, so a key missing from the JSON parses to null. Gson does not enforce
 * Kotlin nullability, so weather can still end up null when its key is absent, even though its
 * type says otherwise.
 */
data class OpenWeatherOneCallCurrentDataJson(
    val temp: Double?,
    @SerializedName("feels_like") val feelsLike: Double?,
    val pressure: Double?,
    val humidity: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
    val uvi: Double?,
    val clouds: Double?,
    val visibility: Double?,
    @SerializedName("wind_speed") val windSpeedMs: Double?,
    @SerializedName("wind_deg") val windDeg: Double?,
    val weather: List<OpenWeatherForecastItemWeatherJson>,
)
