/*
 * Converts an OpenWeather response bundle, made of a current observation and a forecast list, into
 * a domain Weather for the given location. Forecast entries are grouped into local calendar days
 * using the location's timezone. Those day keys drive both the sun and moon timing calculations
 * and the per-day aggregation, while each forecast entry maps one-to-one to an hourly record. Wind
 * speeds are multiplied by 3.6 (m/s to km/h), and precipitation probability is scaled from 0..1 to
 * a percent. UV index and current cloud cover are always null.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle.OpenWeatherJsonBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils
import kotlin.math.roundToInt

/**
 * weather[0] is read for the current observation and for every forecast entry, so an empty weather
 * list there throws.
 */
fun OpenWeatherJsonBundle.toDomain(location: Location): Weather {

    val tz = location.timezone

    // dt is in seconds and is converted to milliseconds before being normalized to the start of
    // its local day. groupBy keeps keys in first-seen order, so days stay chronological when the
    // forecast list is sorted.
    val weatherByDay = forecast.list
        .groupBy { DateTimeExtensions.normalizeToDay(DateTimeExtensions.secondsToMilliseconds(it.dt), tz) }

    // The timing lists are built from the same ordered key list, so position i belongs to the i-th
    // day key.
    val sunTimings = weatherByDay.map { it.key }.getSunTimings(
        location.timezone, location.latitude, location.longitude
    )

    val moonTimings = weatherByDay.map { it.key }.getMoonTimings(
        location.timezone, location.latitude, location.longitude
    )


    val current = WeatherCurrent(
        temperature = current.main.temp,
        humidity = current.main.humidity,
        windSpeed = current.wind.speedMs?.times(3.6),
        windDirection = WindDirection.Companion.toWindDirectionFromDegrees(current.wind.deg?.toInt()),
        pressureMsl = current.main.pressureSeaLevel,
        visibility = current.visibility?.toInt(),
        cloudCover = null,
        weatherCondition = OpenWeatherConditionMap.getCondition(current.weather[0].icon),
        feelsLike = current.main.feelsLike,
        dewPoint = current.main.dewPoint,
        uvIndex = null,
        lastUpdatedInMilli = System.currentTimeMillis(),
    )

    val hourly = forecast.list.map { hour ->
        WeatherHourly(
            temperature = hour.main.temp,
            windSpeed = hour.wind.speedMs?.times(3.6),
            windDirection = WindDirection.Companion.toWindDirectionFromDegrees(hour.wind.deg?.toInt()),
            rain = hour.rain?.amountMm ?: 0.0,
            snowfall = hour.snow?.amountMm,
            pressureMsl = hour.main.pressureSeaLevel,
            visibility = hour.visibility?.toInt(),
            humidity = hour.main.humidity,
            dewPoint = hour.main.dewPoint,
            weatherCondition = OpenWeatherConditionMap.getCondition(hour.weather[0].icon),
            time = DateTimeExtensions.secondsToMilliseconds(hour.dt),
            uvIndex = null,
            precipitationProbability = hour.pop?.times(100)?.roundToInt()
        )
    }

    val daily = weatherByDay.map { (dayValue, hours) ->
        // Sun and moon timings were computed in the same order as the day keys
        val index = weatherByDay.keys.indexOf(dayValue)

        WeatherDaily(
            temperatureMin = WeatherUtils.safeMin(hours.map { it.main.temp }),
            temperatureMax = WeatherUtils.safeMax(hours.map { it.main.temp }),
            windSpeed = WeatherUtils.safeAverage(hours.map { it.wind.speedMs })?.times(3.6),
            windDirection = WeatherUtils.getDominantWindDirection(hours.map {
                WindDirection.Companion.toWindDirectionFromDegrees(it.wind.deg?.toInt())
            }),
            rainSum = WeatherUtils.sumOrZero(hours.map { it.rain?.amountMm }),
            snowfallSum = WeatherUtils.sumOrZero(hours.map { it.snow?.amountMm }),
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                hours.map { OpenWeatherConditionMap.getCondition(it.weather[0].icon) },
                WeatherUtils.getDominantCondition(hours.map {
                    OpenWeatherConditionMap.getCondition(it.weather[0].icon)
                }) ?: WeatherCondition.NO_CONDITION_FOUND
            ),
            time = dayValue,
            precipitationProbabilityMax = WeatherUtils.safeMax(hours.map { it.pop })?.times(100)?.roundToInt(),
            pressureMsl = WeatherUtils.safeAverage(hours.map { it.main.pressureSeaLevel }),
            visibility = WeatherUtils.safeMin(hours.map { it.visibility })?.toInt(),
            humidity = WeatherUtils.safeAverage(hours.map { it.main.humidity }),
            dewPoint = WeatherUtils.safeAverage(hours.map { it.main.dewPoint }),
            sunrise = sunTimings[index].sunrise,
            sunset = sunTimings[index].sunset,
            moonrise = moonTimings[index].moonrise,
            moonset = moonTimings[index].moonset,
            moonPhase = moonTimings[index].phase,
            dawn = sunTimings[index].dawn,
            dusk = sunTimings[index].dusk
        )
    }

    return Weather(
        location = location,
        current = current,
        hourly = hourly,
        daily = daily
    )
}
