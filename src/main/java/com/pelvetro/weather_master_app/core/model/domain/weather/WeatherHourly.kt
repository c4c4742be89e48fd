/*
 * Holds one forecast hour in the metric units Weather uses. rain is always present, the other
 * readings may be null, and time is in epoch milliseconds.
 */
package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

data class WeatherHourly(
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
    val precipitationProbability: Int?
)
