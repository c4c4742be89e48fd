/*
 * Holds one forecast day. rainSum is always present and every other reading may be null, so the
 * isXValid flags let a screen decide whether a block has data to show.
 */
package com.pelvetro.weather_master_app.core.model.domain.weather

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

/**
 * One day; time is the day's start in epoch milliseconds, and the sun and moon times are epoch
 * milliseconds or null when the source or the sky gives none.
 */
data class WeatherDaily(
    val temperatureMin: Double?,
    val temperatureMax: Double?,
    val windSpeed: Double?,
    val windDirection: WindDirection?,
    val rainSum: Double,
    val snowfallSum: Double?,
    val uvIndexMax: Double?,
    val weatherCondition: WeatherCondition,
    val time: Long,
    val precipitationProbabilityMax: Int?,
    val pressureMsl: Double?,
    val visibility: Int?,
    val humidity: Double?,
    val dewPoint: Double?,
    val sunrise: Long?,
    val sunset: Long?,
    val moonrise: Long?,
    val moonset: Long?,
    val moonPhase: MoonPhase,
    val dawn: Long?,
    val dusk: Long?
) {
    val isHumidityValid get() = humidity != null
    val isDewPointValid get() = dewPoint != null
    val isUvIndexMaxValid get() = uvIndexMax != null
    val isPressureValid get() = pressureMsl != null
    val isVisibilityValid get() = visibility != null
    val isWindSpeedValid get() = windSpeed != null
    /**
     * Needs both times, so a day with only a sunrise or only a sunset counts as invalid.
     */
    val isSunValid get() = sunrise != null && sunset != null
    /**
     * Stricter than the other flags: it needs both moon times and a known phase, so UNKNOWN fails
     * even when both times are set.
     */
    val isMoonValid get() = moonrise != null && moonset != null && moonPhase != MoonPhase.UNKNOWN
}
