package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.bmkg

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.BmkgForecastWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.bundle.BmkgForecastBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Fields BMKG does not supply, such as cloud cover, UV index and pressure, are null.
 * lastUpdatedInMilli records when the mapping ran, not a time taken from the data.
 */
fun BmkgForecastBundle.toDomain(
    location: Location,
): Weather {

    // The current values come from the bundle's current section, separate from the forecast
    // entries.
    val current = this.current.data.weather

    // Each forecast entry holds nested lists of hourly entries
    val forecastWeather: List<BmkgForecastWeatherJson> = this.forecast.data.flatMap { it.weather }.flatten()
    // Daily values come from the same flattened list as the hourly series, so both cover the same
    // entries.
    val daily = computeDaily(forecastWeather, location)

    // For the current block, feelsLike converts the wind speed from km/h to m/s before computing
    // apparent temperature.
    return Weather(
        location = location,
        current = WeatherCurrent(
            temperature = current.temperature,
            humidity = current.humidity,
            windSpeed = current.windSpeed,
            windDirection = WindDirection.toWindDirectionFromDegrees(current.windDirection?.toInt()),
            visibility = current.visibility?.roundToInt(),
            cloudCover = null,
            uvIndex = null,
            weatherCondition = BmkgWeatherConditionMap.getCondition(current.weather),
            feelsLike = computeApparentTemperature(
                temperature = current.temperature,
                humidity = current.humidity,
                windSpeed = WindSpeedUnit.KPH.convert(
                    current.windSpeed,
                    WindSpeedUnit.MPS
                )
            ),
            pressureMsl = null,
            dewPoint = null,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = forecastWeather.map { fc ->
            WeatherHourly(
                temperature = fc.t,
                windSpeed = fc.ws,
                windDirection = WindDirection.toWindDirectionFromDegrees(fc.windDegree?.toInt()),
                snowfall = null,
                rain = fc.tp ?: 0.0,
                uvIndex = null,
                dewPoint = null,
                visibility = fc.vs?.roundToInt(),
                humidity = fc.hu,
                pressureMsl = null,
                weatherCondition = BmkgWeatherConditionMap.getCondition(fc.weather),
                time = DateTimeExtensions.iso8601TimestampToMilliseconds(fc.datetime), // ISO 8601 format
                precipitationProbability = null
            )
        },
        daily = daily

    )
}

private fun computeDaily(
    data: List<BmkgForecastWeatherJson>,
    location: Location,
): List<WeatherDaily> {
    val timeZone = location.timezone

    // Each entry is keyed by the start of its day in the location's time zone. groupBy keeps keys
    // in first-seen order, so entries sorted by time give days in time order.
    val grouped = data.groupBy {
        DateTimeExtensions.normalizeToDay(
            time = DateTimeExtensions.iso8601TimestampToMilliseconds(it.datetime),
            timezone = timeZone
        )
    }

    // Timings are computed once for the whole key list, and each result is read by its position in
    // that list.
    val sunTimings = getSunTimings(grouped.map { it.key }, location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(grouped.map { it.key }, location.timezone, location.latitude, location.longitude)
    // Maps each day start to its position so a group can find its own entry in the timing lists.
    // Every dayStart below comes from these keys.
    val dayIndex = grouped.keys.withIndex().associate { (i, day) -> day to i }

    // Missing values count as -1.0 in these aggregates. In an average they pull the result down
    // instead of being skipped; for example, wind speeds [3.0, null] average to 1.0. A day whose
    // readings are all missing gives null, and 0.0 for precipitation. The wind direction is the
    // day's most frequent one, of the steps that give one.
    return grouped.map { (dayStart, hours) ->
        WeatherDaily(
            temperatureMin = hours.map {
                // Because a missing temperature counts as -1.0, a single missing reading makes the
                // minimum -1.0 and therefore null. For [24.0, null] the minimum is null while the
                // maximum is 24.0.
                if (it.t != null) it.t else -1.0
            }.minOrNull()?.takeIf { it >= 0.0 },
            temperatureMax = hours.map {
                // A missing reading does not change the maximum as long as another reading is at
                // least 0.0.
                if (it.t != null) it.t else -1.0
            }.maxOrNull()?.takeIf { it >= 0.0 },

            windSpeed = hours.map { it.ws ?: -1.0 }.average().takeIf { it >= 0.0 },
            windDirection = WeatherUtils.getDominantWindDirection(
                hours.map { WindDirection.toWindDirectionFromDegrees(it.windDegree?.toInt()) }
            ),
            rainSum = hours.mapNotNull { it.tp }.sum(),
            snowfallSum = null,
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                getHourlyConditionsForDay(data, dayStart),
                BmkgWeatherConditionMap.getCondition(hours.map { it.weather.toDouble() }.average().toInt())
            ),
            time = dayStart,
            null,
            null,
            visibility = hours.map { it.vs ?: -1.0 }.minOrNull()?.takeIf { it >= 0.0 }?.toInt(),
            humidity = hours.map { it.hu ?: -1.0 }.average().takeIf { it >= 0.0 },
            dewPoint = null,
            sunrise = sunTimings[dayIndex[dayStart]!!].sunrise,
            sunset = sunTimings[dayIndex[dayStart]!!].sunset,
            moonrise = moonTimings[dayIndex[dayStart]!!].moonrise,
            moonset = moonTimings[dayIndex[dayStart]!!].moonset,
            moonPhase = moonTimings[dayIndex[dayStart]!!].phase,
            dawn = sunTimings[dayIndex[dayStart]!!].dawn,
            dusk = sunTimings[dayIndex[dayStart]!!].dusk
        )
    }
}

/**
 * Returns conditions for a window of the full list. The window starts one entry before the first
 * entry at or after dayStart and holds at most Source.BMKG.hourlyAggregationLimitHours entries,
 * counting entries rather than clock hours.
 */
private fun getHourlyConditionsForDay(
    hours: List<BmkgForecastWeatherJson>,
    dayStart: Long
): List<WeatherCondition> {
    // If no entry falls at or after dayStart, the window starts at the first entry.
    val todayIndex =
        hours.indexOfFirst {
            DateTimeExtensions.iso8601TimestampToMilliseconds(it.datetime) >= dayStart
        }.let { if (it == -1) 0 else it }

    // For example, a first match at index 5 starts the window at 4, while a match at index 0 stays
    // at 0.
    val startIndex = max(0, todayIndex - 1)
    // Near the end of the list, drop and take return fewer entries instead of failing.
    return hours
        .drop(startIndex)
        .take(Source.BMKG.hourlyAggregationLimitHours)
        .map {
            BmkgWeatherConditionMap.getCondition(it.weather)
        }
}
