/*
 * Maps the DWD source's bundle to the domain Weather. Forecast records become hours, and the
 * current observation becomes the current conditions with a computed feels-like value. The days
 * are then built from those hours, so the hourly list has to be mapped first.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.dwd

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.json.bundle.DwdWeatherJsonBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantWindDirection
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.dailyFromHourly
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMin
import kotlin.math.roundToInt

// A local day needs half its hours in the records to be summarised (the range is cut at UTC midnight)
private const val MIN_HOURS_PER_DAY = 12

/**
 * Maps Bright Sky's observation and hourly records to the domain model. Precipitation counts as
 * snow (1 mm of water taken as 1 cm of snow) when the hour's condition is snow.
 */
fun DwdWeatherJsonBundle.toDomain(location: Location): Weather {
    // Missing precipitation is treated as 0.0 before being split between rain and snowfall.
    val hourly = forecastJson.weather.map { record ->
        val amount = record.precipitation ?: 0.0
        // Only the exact condition "snow" moves precipitation to snowfall. For example, 2.0 with
        // "snow" gives rain 0.0 and snowfall 2.0; with any other condition it gives rain 2.0 and
        // snowfall 0.0.
        val isSnow = record.condition == "snow"
        // Wind direction degrees and visibility are rounded to whole numbers, the icon picks the
        // condition, and the ISO-8601 timestamp becomes epoch milliseconds. UV is left null.
        WeatherHourly(
            temperature = record.temperature,
            windSpeed = record.windSpeed,
            windDirection = WindDirection.toWindDirectionFromDegrees(record.windDirection?.roundToInt()),
            rain = if (isSnow) 0.0 else amount,
            snowfall = if (isSnow) amount else 0.0,
            uvIndex = null,
            weatherCondition = DwdWeatherConditionMap.getCondition(record.icon),
            pressureMsl = record.pressureMsl,
            visibility = record.visibility?.roundToInt(),
            humidity = record.relativeHumidity,
            dewPoint = record.dewPoint,
            time = iso8601TimestampToMilliseconds(record.timestamp),
            precipitationProbability = record.precipitationProbability
        )
    }

    val now = current.weather
    // Feels-like is computed from temperature, humidity and wind speed divided by 3.6 (km/h to
    // m/s). lastUpdatedInMilli is the time of mapping, not of the observation.
    val currentWeather = WeatherCurrent(
        temperature = now.temperature,
        humidity = now.relativeHumidity,
        windSpeed = now.windSpeed,
        windDirection = WindDirection.toWindDirectionFromDegrees(now.windDirection?.roundToInt()),
        pressureMsl = now.pressureMsl,
        visibility = now.visibility?.roundToInt(),
        cloudCover = now.cloudCover,
        uvIndex = null,
        weatherCondition = DwdWeatherConditionMap.getCondition(now.icon),
        feelsLike = computeApparentTemperature(now.temperature, now.relativeHumidity, now.windSpeed?.div(3.6)),
        dewPoint = now.dewPoint,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Days with fewer than MIN_HOURS_PER_DAY hours, such as a partial first or last day, are left
    // out of the daily list.
    val daily = dailyFromHourly(hourly, location, MIN_HOURS_PER_DAY)

    // The hourly list is returned in full, including hours of days dropped from daily.
    return Weather(location = location, current = currentWeather, hourly = hourly, daily = daily)
}
