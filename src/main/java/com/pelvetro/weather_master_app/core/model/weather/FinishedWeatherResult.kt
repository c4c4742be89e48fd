package com.pelvetro.weather_master_app.core.model.weather

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather

/**
 * This wraps the final weather alone, with no extra data.
 */
data class FinishedWeatherResult(
    val weather: Weather
)
