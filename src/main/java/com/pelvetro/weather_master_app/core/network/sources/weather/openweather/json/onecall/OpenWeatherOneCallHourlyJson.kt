/*
 * Gson shapes for the One Call hourly forecast: a wrapper whose data list holds one entry per
 * hour. Rain and snow come as nested objects whose "1h" key carries the hour's amount, and each is
 * null when the hour has none.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall

import com.google.gson.annotations.SerializedName
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherForecastItemWeatherJson

/**
 * One Call hours: dt in epoch seconds, pop the chance of precipitation as a fraction.
 */
data class OpenWeatherOneCallHourlyJson(val data: List<OpenWeatherOneCallHourlyDataJson>)

/**
 * For an hour with no rain, rain is null instead of holding a zero amount, so readers must treat
 * null as nothing fallen.
 */
data class OpenWeatherOneCallHourlyDataJson(
    val dt: Long,
    val temp: Double?,
    val pressure: Double?,
    val humidity: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
    val uvi: Double?,
    val visibility: Double?,
    @SerializedName("wind_speed") val windSpeedMs: Double?,
    @SerializedName("wind_deg") val windDeg: Double?,
    val weather: List<OpenWeatherForecastItemWeatherJson>,
    val pop: Double?,
    val rain: OpenWeatherOneCallPrecipitationJson?,
    val snow: OpenWeatherOneCallPrecipitationJson?,
)

/** Precipitation of the hour in millimetres. */
data class OpenWeatherOneCallPrecipitationJson(@SerializedName("1h") val amountMm: Double?)
