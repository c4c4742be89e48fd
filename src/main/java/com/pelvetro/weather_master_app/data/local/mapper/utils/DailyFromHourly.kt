/*
 * Derives a daily forecast from hourly values. Hours are grouped by local day and sparse days are
 * dropped. Each remaining day's readings are then aggregated with WeatherUtils and given the sun
 * and moon times for that date.
 */
package com.pelvetro.weather_master_app.data.local.mapper.utils

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantWindDirection
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMin
import kotlin.math.roundToInt

/**
 * Days built from a source's hours (for sources that give no daily forecast): each local day with at
 * least [minHoursPerDay] hours, with its sun and moon times.
 */
fun dailyFromHourly(hourly: List<WeatherHourly>, location: Location, minHoursPerDay: Int = 1): List<WeatherDaily> {
    // groupBy keeps days in the order their first hour appears, so the days come out chronological
    // when the hours are sorted. With minHoursPerDay 12, a day holding only 9 hours is left out;
    // the default of 1 keeps every day that has any hour.
    val days = hourly.groupBy { normalizeToDay(it.time, location.timezone) }.filterValues { it.size >= minHoursPerDay }
    // Sun and moon timings are computed for the same ordered key list, and the loop reads them by
    // index i. Both lists must therefore hold one entry per day in that order.
    val sun = getSunTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val moon = getMoonTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    return days.entries.mapIndexed { i, (day, hours) ->
        val conditions = hours.map { it.weatherCondition }
        // Temperatures give the min and max, and wind speed and precipitation probability give
        // their maxima. Pressure, visibility, humidity and dew point are averaged; for example,
        // visibilities 9000 and 10000 give 9500. A null snowfall counts as 0.0, and uvIndexMax is
        // always null here. The condition falls back to NO_CONDITION_FOUND when no known condition
        // dominates.
        WeatherDaily(
            temperatureMin = hours.map { it.temperature }.safeMin(),
            temperatureMax = hours.map { it.temperature }.safeMax(),
            windSpeed = hours.map { it.windSpeed }.safeMax(),
            windDirection = hours.map { it.windDirection }.getDominantWindDirection(),
            rainSum = hours.sumOf { it.rain },
            snowfallSum = hours.sumOf { it.snowfall ?: 0.0 },
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                conditions, conditions.getDominantCondition() ?: WeatherCondition.NO_CONDITION_FOUND
            ),
            time = day,
            precipitationProbabilityMax = hours.map { it.precipitationProbability }.safeMax(),
            pressureMsl = hours.map { it.pressureMsl }.safeAverage(),
            visibility = hours.map { it.visibility }.safeAverage()?.roundToInt(),
            humidity = hours.map { it.humidity }.safeAverage(),
            dewPoint = hours.map { it.dewPoint }.safeAverage(),
            sunrise = sun[i].sunrise,
            sunset = sun[i].sunset,
            moonrise = moon[i].moonrise,
            moonset = moon[i].moonset,
            moonPhase = moon[i].phase,
            dawn = sun[i].dawn,
            dusk = sun[i].dusk
        )
    }

}
