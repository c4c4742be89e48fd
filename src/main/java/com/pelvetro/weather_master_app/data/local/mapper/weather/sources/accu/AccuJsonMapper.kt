/*
 * Converts a provider bundle and an already known Location into the domain Weather model. Incoming
 * timestamps are in seconds and become milliseconds. Visibility goes from km to m, and snow goes
 * from cm to mm. Sun and moon times are computed locally from each daily entry's day-normalized
 * timestamp and read back by position i, so those result lists must line up with the daily list.
 * Each daily value is combined from the entry's day and night halves.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.bundle.AccuWeatherBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

fun AccuWeatherBundle.toDomain(location: Location): Weather {
    val accu = current
    val accuHourly = hourly
    val dailyAccu = daily.daily

    // Each timestamp is the daily entry's time normalized to its day in the location's timezone,
    // in the same order as dailyAccu. sunTimings[i] later relies on one result per entry.
    val sunTimings = getSunTimings(
        timestamps = dailyAccu
            .map { normalizeToDay(it.time.secondsToMilliseconds(), location.timezone) },
        timezone = location.timezone,
        latitude = location.latitude,
        longitude = location.longitude
    )

    // The same normalization as for the sun timings is used, so moonTimings[i] refers to the same
    // day as sunTimings[i] and daily[i].
    val moonTimings = getMoonTimings(
        timestamps = dailyAccu.map { normalizeToDay(it.time.secondsToMilliseconds(), location.timezone) },
        timezone = location.timezone,
        latitude = location.latitude,
        longitude = location.longitude
    )

    // lastUpdatedInMilli is the moment of mapping, not an observation time taken from the bundle.
    // cloudCover and utcOffsetSeconds are left null. Visibility of 9.7 km becomes 9700 m, and a
    // null result from convert stays null.
    val current = WeatherCurrent(
        temperature = accu.temperature.metric.value,
        feelsLike = accu.feelsLike.metric.value,
        humidity = accu.humidity?.toDouble(),
        windSpeed = accu.wind.speed.metric.value,
        windDirection = WindDirection.toWindDirectionFromDegrees(accu.wind.direction.degrees),
        weatherCondition = AccuWeatherConditionMap.getCondition(accu.weatherIcon),
        pressureMsl = accu.pressure.metric.value,
        dewPoint = accu.dewPoint.metric.value,
        uvIndex = accu.uvIndex,
        cloudCover = null,
        lastUpdatedInMilli = System.currentTimeMillis(),
        utcOffsetSeconds = null,
        visibility = DistanceUnit.KM.convert(accu.visibility.metric.value, DistanceUnit.M)
            ?.roundToInt()
    )

    // Hourly times go from seconds to milliseconds, so 1_700_000_000 becomes 1_700_000_000_000.
    // Missing rain becomes 0.0, but snow is passed to convert as it is. For example, 2 cm of snow
    // becomes 20 mm.
    val hourly = accuHourly.map {
        WeatherHourly(
            time = it.time.secondsToMilliseconds(),
            weatherCondition = AccuWeatherConditionMap.getCondition(it.weatherIcon),
            temperature = it.temperature.value,
            humidity = it.humidity?.toDouble(),
            windSpeed = it.wind.speed.value,
            windDirection = WindDirection.toWindDirectionFromDegrees(it.wind.direction.degrees),
            pressureMsl = null,
            dewPoint = it.dewPoint.value,
            rain = it.rain.value ?: 0.0,
            snowfall = PrecipitationUnit.CM.convert(
                it.snowCm.value,
                PrecipitationUnit.MM
            ),
            precipitationProbability = it.precipitationProbability,
            uvIndex = it.uvIndex,
            visibility = DistanceUnit.KM.convert(it.visibility.value, DistanceUnit.M)
                ?.roundToInt()
        )
    }

    // Each day comes as day and night halves, and a missing half counts as 0.0, except for wind
    // direction, which is averaged on the circle over the halves that report one. With day wind 10
    // and night wind missing, the average is 5.0.
    val daily = dailyAccu.mapIndexed { i, it ->
        val avgWindSpeed = listOf(it.day.wind.speed.value ?: 0.0, it.night.wind.speed.value ?: 0.0)
        // Only directions that are present are kept. If both halves lack one, circularMeanDegrees
        // gets an empty list and returns 0.0.
        val avgWindDeg = listOfNotNull(
            it.day.wind.direction.degrees,
            it.night.wind.direction.degrees
        )
        // A missing humidity counts as 0.0 and lowers the average. Day 80 with night missing gives
        // 40.0.
        val avgHumidity = listOf(
            it.day.humidity.value?.toDouble() ?: 0.0,
            it.night.humidity.value?.toDouble() ?: 0.0
        )
        // Rain is summed rather than averaged, so day 1.2 and night 0.8 give 2.0.
        val totalRain = listOf(it.day.rain.value ?: 0.0, it.night.rain.value ?: 0.0)
        // Snow is summed in cm here and converted to mm once, when the daily entry is built.
        val totalSnowCm = listOf(it.day.snowCm.value ?: 0.0, it.night.snowCm.value ?: 0.0)

        // The list holds twelve copies of the day icon's condition and one of the night icon's
        // condition, so the day condition outweighs the night condition 12 to 1 in what
        // computeDailyWeatherCondition receives.
        val weatherConditions = buildList {
            repeat(12) { _ ->
                add(AccuWeatherConditionMap.getCondition(it.day.icon))
            }
            add(AccuWeatherConditionMap.getCondition(it.night.icon))
        }

        val dailyCondition =
            computeDailyWeatherCondition(
                weatherCodes = weatherConditions,
                fallback = WeatherCondition.NO_CONDITION_FOUND
            )

        // precipitationProbabilityMax is null only when both halves lack a probability. uvIndexMax
        // is taken from the day half alone. Pressure, visibility and dew point are left null.
        WeatherDaily(
            time = normalizeToDay(it.time.secondsToMilliseconds(), location.timezone),
            weatherCondition = dailyCondition,
            temperatureMin = it.temperature.min.value,
            temperatureMax = it.temperature.max.value,
            windSpeed = avgWindSpeed.average(),
            windDirection = WindDirection.toWindDirectionFromDegrees(circularMeanDegrees(avgWindDeg).roundToInt()),
            pressureMsl = null,
            visibility = null,
            dewPoint = null,
            humidity = avgHumidity.average(),
            rainSum = totalRain.sum(),
            precipitationProbabilityMax = listOfNotNull(
                it.day.precipitationProbability,
                it.night.precipitationProbability
            ).maxOrNull(),
            snowfallSum = PrecipitationUnit.CM.convert(totalSnowCm.sum(), PrecipitationUnit.MM),
            uvIndexMax = it.day.uvIndex.value,
            sunrise = sunTimings[i].sunrise,
            sunset = sunTimings[i].sunset,
            moonrise = moonTimings[i].moonrise,
            moonset = moonTimings[i].moonset,
            moonPhase = moonTimings[i].phase,
            dawn = sunTimings[i].dawn,
            dusk = sunTimings[i].dusk
        )
    }

    // The location is passed through unchanged, and the current conditions are not checked here
    // the way the stored-record path checks them.
    return Weather(
        location = location,
        current = current,
        hourly = hourly,
        daily = daily

    )
}

/**
 * Directions are averaged as unit vectors, so 350 and 10 average to 0 rather than to 180.
 */
private fun circularMeanDegrees(degrees: List<Number>): Double {
    if (degrees.isEmpty()) return 0.0
    val sinSum = degrees.sumOf { sin(Math.toRadians(it.toDouble())) }
    val cosSum = degrees.sumOf { cos(Math.toRadians(it.toDouble())) }
    // atan2 returns values from -180 to 180 degrees. Adding 360 and taking the remainder maps the
    // result into 0 up to 360, so -90 becomes 270.
    return (Math.toDegrees(atan2(sinSum, cosSum)) + 360.0) % 360.0
}
