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
 * Builds the domain Weather from the current reading and the forecast list, deriving daily
 * summaries by grouping hourly entries per local day.
 */
fun OpenWeatherJsonBundle.toDomain(location: Location): Weather {

    val tz = location.timezone

    // Forecast entries are bucketed by the local calendar day in the location's timezone, so an
    // entry just after local midnight lands on the next day rather than the UTC day.
    val weatherByDay = forecast.list
        .groupBy { DateTimeExtensions.normalizeToDay(DateTimeExtensions.secondsToMilliseconds(it.dt), tz) }

    val sunTimings = weatherByDay.map { it.key }.getSunTimings(
        location.timezone, location.latitude, location.longitude
    )

    val moonTimings = weatherByDay.map { it.key }.getMoonTimings(
        location.timezone, location.latitude, location.longitude
    )


    // Wind speed is converted from m/s to km/h by multiplying by 3.6, so 5 m/s becomes 18 km/h; a
    // null speed stays null.
    val current = WeatherCurrent(
        temp = current.main.temp,
        humidity = current.main.humidity,
        windSpeed = current.wind.speedMs?.times(3.6),
        windDir = WindDirection.Companion.toWindDirectionFromDegrees(current.wind.deg?.toInt()),
        pressure = current.main.pressureSeaLevel,
        visibilityMeters = current.visibility?.toInt(),
        snow = null,
        rain = null,
        weatherCondition = OpenWeatherConditionMap.getCondition(current.weather[0].icon),
        feelsLike = current.main.feelsLike,
        dewPoint = current.main.dewPoint,
        uvIndex = null,
        updatedAt = System.currentTimeMillis(),
    )

    val hourly = forecast.list.map { hour ->
        WeatherHourly(
            temp = hour.main.temp,
            windSpeed = hour.wind.speedMs?.times(3.6),
            windDir = WindDirection.Companion.toWindDirectionFromDegrees(hour.wind.deg?.toInt()),
            rain = hour.rain?.amountMm ?: 0.0,
            snow = hour.snow?.amountMm,
            pressure = hour.main.pressureSeaLevel,
            visibilityMeters = hour.visibility?.toInt(),
            humidity = hour.main.humidity,
            dewPoint = hour.main.dewPoint,
            weatherCondition = OpenWeatherConditionMap.getCondition(hour.weather[0].icon),
            dateTimeEpochMillis = DateTimeExtensions.secondsToMilliseconds(hour.dt),
            uvIndex = null,
            pop = hour.pop?.times(100)?.roundToInt()
        )
    }

    // Sun and moon lists are indexed by the day's position in weatherByDay, so they must be built
    // from the same key order; a groupBy map keeps first-seen order, which is the order of
    // forecast.list.
    val daily = weatherByDay.map { (dayValue, hours) ->
        // Sun and moon timings were computed in the same order as the day keys
        val index = weatherByDay.keys.indexOf(dayValue)

        WeatherDaily(
            tempMin = WeatherUtils.safeMin(hours.map { it.main.temp }),
            tempMax = WeatherUtils.safeMax(hours.map { it.main.temp }),
            windSpeed = WeatherUtils.safeAverage(hours.map { it.wind.speedMs })?.times(3.6),
            windDir = WeatherUtils.getDominantWindDirection(hours.map {
                WindDirection.Companion.toWindDirectionFromDegrees(it.wind.deg?.toInt())
            }),
            rain = WeatherUtils.sumOrZero(hours.map { it.rain?.amountMm }),
            snow = WeatherUtils.sumOrZero(hours.map { it.snow?.amountMm }),
            overcast = null,
            weatherCondition = computeDailyWeatherCondition(
                hours.map { OpenWeatherConditionMap.getCondition(it.weather[0].icon) },
                WeatherUtils.getDominantCondition(hours.map {
                    OpenWeatherConditionMap.getCondition(it.weather[0].icon)
                }) ?: WeatherCondition.NO_CONDITION_FOUND
            ),
            dateEpochMillis = dayValue,
            pop = WeatherUtils.safeMax(hours.map { it.pop })?.times(100)?.roundToInt(),
            pressure = WeatherUtils.safeAverage(hours.map { it.main.pressureSeaLevel }),
            minVisibility = WeatherUtils.safeMin(hours.map { it.visibility })?.toInt(),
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
        weatherHourly = hourly,
        weatherDaily = daily
    )
}
