/*
 * Groups a location with its current, hourly and daily weather.
 */
package com.pelvetro.weather_master_app.data.local.entity.weather

import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity

/**
 * current can be null, while hourly and daily are lists that can be empty.
 */
data class WeatherWithRelations(
    val location: WeatherLocationEntity,

    val current: CurrentWeatherEntity?,

    val hourly: List<HourlyWeatherEntity>,

    val daily: List<DailyWeatherEntity>
)
