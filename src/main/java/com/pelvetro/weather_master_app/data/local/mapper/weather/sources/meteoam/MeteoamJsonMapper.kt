/*
 * Builds the app's Weather from a Meteoam bundle. The current block comes from the station
 * reading, and the hourly list comes from the meteogram's timeseries. Series values are looked up
 * by the entry's index written as a string. Hourly entries are then grouped by local day, and each
 * group is reduced to one daily entry. Sun and moon timings are computed for the same day keys in
 * the same order.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.meteoam

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.bundle.MeteoamWeatherBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import kotlin.math.roundToInt

/**
 * Builds domain weather from Meteoam's station reading and meteogram. Each forecast series is a
 * map from the index of a timeseries entry to its value, so a step a series lacks stays null.
 * Meteoam gives no precipitation amounts, so rain is 0.0. Days are the steps of each local day.
 */
fun MeteoamWeatherBundle.toDomain(location: Location): Weather {
    // Here now means the station's current dataset, not a timestamp. The real clock time is read
    // separately for lastUpdatedInMilli.
    val now = this.current.datasets.current
    val series = forecast.datasets.forecast

    // Read once so that the current temperature and the apparent temperature use the same values.
    val temperature = now.temperature.value
    val humidity = now.humidity.value
    // The icon, the direction string and the km/h speed are taken as Meteoam sends them. Only the
    // apparent temperature needs a converted speed.
    val current = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = now.windSpeedKmh.value,
        windDirection = WindDirection.toWindDirectionFromString(now.windDirection.value),
        pressureMsl = now.pressure.value,
        visibility = null,
        cloudCover = null,
        uvIndex = null,
        weatherCondition = MeteoamWeatherConditionMap.getCondition(now.icon.value),
        feelsLike = computeApparentTemperature(
            temperature, humidity, WindSpeedUnit.KPH.convert(now.windSpeedKmh.value, WindSpeedUnit.MPS)
        ),
        dewPoint = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Entry i of timeSeries gives the key "i". For example, the fourth step reads every series
    // under "3". A series without that key leaves the field null.
    val hourly = forecast.timeSeries.mapIndexed { i, time ->
        val key = i.toString()
        WeatherHourly(
            temperature = series.temperature?.get(key),
            windSpeed = series.windSpeedKmh?.get(key),
            windDirection = WindDirection.toWindDirectionFromString(series.windDirection?.get(key)),
            rain = 0.0,
            snowfall = null,
            uvIndex = null,
            weatherCondition = MeteoamWeatherConditionMap.getCondition(series.icon[key]),
            pressureMsl = series.pressure?.get(key),
            visibility = null,
            humidity = series.humidity?.get(key),
            dewPoint = null,
            time = time.iso8601TimestampToMilliseconds(),
            precipitationProbability = series.precipitationProbability?.get(key)?.roundToInt()
        )
    }

    // groupBy keeps days in the order they first appear, so days.keys and days.entries share an
    // order with the sun and moon lists. Each group has at least one hour.
    val days = hourly.groupBy { it.time.normalizeToDay(location.timezone) }
    val sunTimings = getSunTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)

    // Days are built from whatever steps fall on them, so partial first and last days average over
    // fewer hours.
    val daily = days.entries.mapIndexed { i, (day, hours) ->
        WeatherDaily(
            temperatureMin = hours.mapNotNull { it.temperature }.minOrNull(),
            temperatureMax = hours.mapNotNull { it.temperature }.maxOrNull(),
            windSpeed = hours.mapNotNull { it.windSpeed }.takeIf { it.isNotEmpty() }?.average(),
            windDirection = hours[hours.size / 2].windDirection,
            rainSum = 0.0,
            snowfallSum = null,
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                hours.take(Source.METEO_AM.hourlyAggregationLimitHours).map { it.weatherCondition },
                WeatherCondition.NO_CONDITION_FOUND
            ),
            time = day,
            precipitationProbabilityMax = hours.mapNotNull { it.precipitationProbability }.maxOrNull(),
            pressureMsl = hours.mapNotNull { it.pressureMsl }.takeIf { it.isNotEmpty() }?.average(),
            visibility = null,
            humidity = hours.mapNotNull { it.humidity }.takeIf { it.isNotEmpty() }?.average(),
            dewPoint = null,
            sunrise = sunTimings[i].sunrise,
            sunset = sunTimings[i].sunset,
            moonrise = moonTimings[i].moonrise,
            moonset = moonTimings[i].moonset,
            moonPhase = moonTimings[i].phase,
            dawn = sunTimings[i].dawn,
            dusk = sunTimings[i].dusk
        )
    }

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
