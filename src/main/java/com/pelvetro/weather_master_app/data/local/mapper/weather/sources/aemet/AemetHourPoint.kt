package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.aemet

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

/**
 * Only rain is non-nullable, so every point needs a rain amount, while the other readings may be
 * missing.
 */
private data class AemetHourPoint(
    val time: Long,
    val condition: WeatherCondition,
    val temperature: Double?,
    val feelsLike: Double?,
    val humidity: Double?,
    val rain: Double,
    val snowfall: Double?,
    val precipitationProbability: Int?,
    val windDirection: WindDirection?,
    val windSpeed: Double?
)
