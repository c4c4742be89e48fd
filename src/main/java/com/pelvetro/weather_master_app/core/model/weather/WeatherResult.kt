/*
 * Sealed, so a when over Success and Error is exhaustive. An Error's weather must be null-checked
 * before it is shown.
 */
package com.pelvetro.weather_master_app.core.model.weather

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather

sealed class WeatherResult {
    data class Success(val weather: Weather) : WeatherResult()

    /**
     * A failed fetch can still hand back the cached weather.
     */
    data class Error(val exception: Exception, val weather: Weather? = null) : WeatherResult()
}
