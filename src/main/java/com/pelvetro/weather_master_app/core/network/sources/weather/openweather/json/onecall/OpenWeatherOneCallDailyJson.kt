/*
 * Gson shapes for the One Call daily forecast: a wrapper whose data list holds one entry per day,
 * with min and max nested in a temp object, and rain and snow given as plain numbers rather than
 * objects.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall

import com.google.gson.annotations.SerializedName
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherForecastItemWeatherJson

/**
 * One Call days: dt in epoch seconds (the day's noon), rain and snow the day's millimetres.
 */
data class OpenWeatherOneCallDailyJson(val data: List<OpenWeatherOneCallDailyDataJson>)

/**
 * dt is a non-null Long, so Gson leaves it at 0 when the key is missing instead of failing. The
 * other numbers stay null when absent.
 */
data class OpenWeatherOneCallDailyDataJson(
    val dt: Long,
    val temp: OpenWeatherOneCallTempJson,
    val pressure: Double?,
    val humidity: Double?,
    @SerializedName("dew_point") val dewPoint: Double?,
    @SerializedName("wind_speed") val windSpeedMs: Double?,
    @SerializedName("wind_deg") val windDeg: Double?,
    val weather: List<OpenWeatherForecastItemWeatherJson>,
    val pop: Double?,
    val rain: Double?,
    val snow: Double?,
    val uvi: Double?,
)

/**
 * Holds only the day's lowest and highest temperature; any other keys in the JSON temp object are
 * ignored by Gson.
 */
data class OpenWeatherOneCallTempJson(val min: Double?, val max: Double?)
