/*
 * Maps an Open-Meteo forecast and its location into the app's Weather. The hourly and daily blocks
 * are parallel arrays read by index, with getOrNull so a shorter array yields null rather than
 * failing. Daily entries use the hourly list built first, selecting the hours between one day's
 * start and the next to average values and shape the condition. Sunrise and sunset come from the
 * response while dawn, dusk and moon data are computed for the same day starts, so index i refers
 * to the same day in all of them.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json.OpenMeteoForecastJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import kotlin.math.roundToInt

/**
 * Length of a day in milliseconds, used only for the last day, which has no next start to end at.
 */
private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L

/**
 * Maps an Open-Meteo forecast to the domain model. Daily pressure, visibility, humidity and dew
 * point are the means of the day's hours, whose conditions also shape the daily condition; dawn,
 * dusk and the moon are computed for the place.
 */
fun OpenMeteoForecastJson.toDomain(location: Location): Weather {
    // The time array sets the number of hours; the other arrays are read at the same index. Rain
    // adds showers to rain, each missing value counted as 0, e.g. 0.4 and 1.1 give 1.5.
    val hourlyList = hourly.time.indices.map { i ->
        WeatherHourly(
            temperature = hourly.temperature.getOrNull(i),
            windSpeed = hourly.windSpeed.getOrNull(i),
            windDirection = WindDirection.toWindDirectionFromDegrees(hourly.windDirection.getOrNull(i)?.roundToInt()),
            rain = (hourly.rain.getOrNull(i) ?: 0.0) + (hourly.showers.getOrNull(i) ?: 0.0),
            snowfall = hourly.snowfall.getOrNull(i),
            uvIndex = hourly.uvIndex.getOrNull(i),
            weatherCondition = OpenMeteoWeatherConditionMap.getCondition(hourly.weatherCode.getOrNull(i)),
            pressureMsl = hourly.pressureMsl.getOrNull(i),
            visibility = hourly.visibility.getOrNull(i)?.roundToInt(),
            humidity = hourly.humidity.getOrNull(i),
            dewPoint = hourly.dewPoint.getOrNull(i),
            time = secondsToMilliseconds(hourly.time[i]),
            precipitationProbability = hourly.precipitationProbability.getOrNull(i)
        )
    }

    // Current values pass through as given except wind direction, rounded to whole degrees, and
    // visibility, rounded to an integer; the response's UTC offset is kept alongside them.
    val currentWeather = WeatherCurrent(
        temperature = current.temperature,
        humidity = current.humidity,
        windSpeed = current.windSpeed,
        windDirection = WindDirection.toWindDirectionFromDegrees(current.windDirection?.roundToInt()),
        pressureMsl = current.pressureMsl,
        visibility = current.visibility?.roundToInt(),
        cloudCover = current.cloudCover,
        uvIndex = current.uvIndex,
        weatherCondition = OpenMeteoWeatherConditionMap.getCondition(current.weatherCode),
        feelsLike = current.apparentTemperature,
        dewPoint = current.dewPoint,
        utcOffsetSeconds = utcOffsetSeconds,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Day starts in milliseconds, in the order of the daily arrays; the same list feeds the sun
    // and moon computations and the hour selection below.
    val dayStarts = daily.time.map { secondsToMilliseconds(it) }
    val sun = getSunTimings(dayStarts, location.timezone, location.latitude, location.longitude)
    val moon = getMoonTimings(dayStarts, location.timezone, location.latitude, location.longitude)

    val dailyList = dayStarts.mapIndexed { i, day ->
        val end = dayStarts.getOrNull(i + 1) ?: (day + DAY_IN_MILLIS)
        // Half-open range: an hour starting exactly at the next day's start belongs to the next
        // day.
        val hours = hourlyList.filter { it.time >= day && it.time < end }
        // Pressure, visibility, humidity and dew point average the selected hours; rainSum adds
        // rain and showers the same way the hourly values do.
        WeatherDaily(
            temperatureMin = daily.temperatureMin.getOrNull(i),
            temperatureMax = daily.temperatureMax.getOrNull(i),
            windSpeed = daily.windSpeedMax.getOrNull(i),
            windDirection = WindDirection.toWindDirectionFromDegrees(daily.windDirectionDominant.getOrNull(i)?.roundToInt()),
            rainSum = (daily.rainSum.getOrNull(i) ?: 0.0) + (daily.showersSum.getOrNull(i) ?: 0.0),
            snowfallSum = daily.snowfallSum.getOrNull(i),
            uvIndexMax = daily.uvIndexMax.getOrNull(i),
            weatherCondition = computeDailyWeatherCondition(
                hours.map { it.weatherCondition },
                OpenMeteoWeatherConditionMap.getCondition(daily.weatherCode.getOrNull(i))
            ),
            time = day,
            precipitationProbabilityMax = daily.precipitationProbabilityMax.getOrNull(i),
            pressureMsl = hours.map { it.pressureMsl }.safeAverage(),
            visibility = hours.map { it.visibility }.safeAverage()?.roundToInt(),
            humidity = hours.map { it.humidity }.safeAverage(),
            dewPoint = hours.map { it.dewPoint }.safeAverage(),
            sunrise = daily.sunrise.getOrNull(i)?.let { secondsToMilliseconds(it) },
            sunset = daily.sunset.getOrNull(i)?.let { secondsToMilliseconds(it) },
            moonrise = moon[i].moonrise,
            moonset = moon[i].moonset,
            moonPhase = moon[i].phase,
            dawn = sun[i].dawn,
            dusk = sun[i].dusk
        )
    }

    return Weather(
        location = location,
        current = currentWeather,
        hourly = hourlyList,
        daily = dailyList
    )
}
