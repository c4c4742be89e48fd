/*
 * Carries one cache decision: stored weather and hourly rows, the chosen action, and the source's
 * API key when one applies.
 */
package com.pelvetro.weather_master_app.data.repository.weather

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity

data class CacheModel(
    val cachedWeather: Weather?,
    val cachedHourly: List<HourlyWeatherEntity>,
    val type: CacheModelResultType,
    val apiKey: String? = null
)
