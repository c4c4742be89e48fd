package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.cwa

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

/**
 * Values for one forecast day starting at startTime; condition is required, every measured value
 * may be null.
 */
private data class CwaDayBlock(
    val startTime: Long,
    val condition: WeatherCondition,
    val temperatureMax: Double?,
    val temperatureMin: Double?,
    val humidity: Double?,
    val dewPoint: Double?,
    val windDirection: WindDirection?,
    val windSpeed: Double?,
    val precipitationProbability: Int?,
    val uvIndex: Double?
)
