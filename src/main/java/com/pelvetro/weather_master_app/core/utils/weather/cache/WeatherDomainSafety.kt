package com.pelvetro.weather_master_app.core.utils.weather.cache

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather

/**
 * Whether a weather mapped from the cache holds anything to show: a stored current reading
 * (lastUpdatedInMilli is -1 when there was none), hourly rows or daily rows.
 */
fun isWeatherDomainSafe(weather: Weather): Boolean =
    weather.current.lastUpdatedInMilli != -1L || weather.hourly.isNotEmpty() || weather.daily.isNotEmpty()
