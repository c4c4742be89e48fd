/*
 * One hour of weather for a location, linked to it by locationId and placed in time by time.
 */
package com.pelvetro.weather_master_app.data.local.entity.weather

import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

/**
 * Only locationId, rain, weatherCondition and time are required; every other reading can be null,
 * and cachedSource defaults to null when it is not given.
 */
data class HourlyWeatherEntity(
    val locationId: String,
    val temperature: Double?,
    val windSpeed: Double?,
    val windDirection: WindDirection?,
    val rain: Double,
    val snowfall: Double?,
    val uvIndex: Double?,
    val weatherCondition: WeatherCondition,
    val pressureMsl: Double?,
    val visibility: Int?,
    val humidity: Double?,
    val dewPoint: Double?,
    val time: Long,
    val precipitationProbability: Int?,
    val cachedSource: Source? = null
)
