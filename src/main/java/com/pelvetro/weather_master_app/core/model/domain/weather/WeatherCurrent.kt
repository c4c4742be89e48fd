/*
 * Holds the latest conditions for a location in the metric units Weather uses. Each nullable
 * reading is null when the source lacks it, and utcOffsetSeconds defaults to null.
 */
package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

data class WeatherCurrent(
    val temperature: Double?,
    val humidity: Double?,
    val windSpeed: Double?,
    val windDirection: WindDirection?,
    val pressureMsl: Double?,
    val visibility: Int?,
    val cloudCover: Double?,
    val uvIndex: Double?,
    val weatherCondition: WeatherCondition,
    val feelsLike: Double?,
    val dewPoint: Double?,
    val utcOffsetSeconds: Long? = null,
    val lastUpdatedInMilli: Long
) {
    /**
     * Each flag is only a null check, so a reading of zero still counts as valid.
     */
    val isHumidityValid get() = humidity != null
    val isDewPointValid get() = dewPoint != null
    val isUvIndexValid get() = uvIndex != null
    val isPressureValid get() = pressureMsl != null
    val isVisibilityValid get() = visibility != null
    val isWindSpeedValid get() = windSpeed != null
}
