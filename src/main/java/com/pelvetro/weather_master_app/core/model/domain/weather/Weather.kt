package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.domain.location.Location

/**
 * A location's forecast: units are metric (°C, km/h, hPa, mm, cm of snow, metres of visibility)
 * and times are epoch milliseconds.
 */
data class Weather(
    val location: Location,
    val current: WeatherCurrent,
    val hourly: List<WeatherHourly>,
    val daily: List<WeatherDaily>
)
