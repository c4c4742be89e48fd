/*
 * Converts a MET Norway forecast response into the app's Weather model, combining a current
 * snapshot, one hourly item per time series entry and up to four daily summaries. The current
 * snapshot is read from the entry chosen by findHourlyIndexForTime. The daily summaries come from
 * grouping entries by local midnight in computeDaily. Each precipitation and condition lookup
 * prefers the entry's nextHour block and falls back to next6Hours, then next12Hours. For each day,
 * computeDaily passes the getDominantCondition result and a window of conditions from
 * getHourlyConditionsForDay to computeDailyWeatherCondition.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.metnorway

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.json.MetNorwayForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.json.MetNorwayForecastTimeSeriesJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantWindDirection
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMin
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.sumOrZero

import kotlin.math.roundToInt

/**
 * Maps MET Norway API models to the app's domain models.
 */


fun MetNorwayForecastJson.toDomain(location: Location): Weather {
    // data is the time series in response order; each entry holds an ISO 8601 time string, instant
    // details and the optional nextHour, next6Hours and next12Hours forecast blocks.
    val data = this.properties.data

    // Each timestamp is converted to epoch milliseconds, and the list of those values is handed to
    // findHourlyIndexForTime. The returned index reads data and nextHourData directly below, so it
    // has to fall inside the list's bounds.
    val index = data.map {
        iso8601TimestampToMilliseconds(it.time)
    }.findHourlyIndexForTime()

    // This is the same list as data, so dataForCurrentHour is the instant and forecast block of
    // the chosen entry.
    val dataForCurrentHour = this.properties.data[index].data


    val currentTime = iso8601TimestampToMilliseconds(this.properties.data[index].time)

    // The daily list is built from the whole response and does not depend on the current index.
    val daily = computeDaily(this, location)


    // nextHourData has one element per entry, so nextHourData[index] belongs to the current entry.
    // An element is null when the entry has none of the three forecast blocks.
    val nextHourData = data.map {
        it.data.nextHour
            ?: it.data.next6Hours
            ?: it.data.next12Hours

    }


    // Measurements come from the chosen entry's instant details, with wind speed scaled by 3.6
    // (metres per second to kilometres per hour). visibility and cloudCover are set to null.
    // lastUpdatedInMilli records the clock at mapping time, not the forecast time.
    val current = WeatherCurrent(
        temperature = dataForCurrentHour.instant.details.temperature,
        humidity = dataForCurrentHour.instant.details.relativeHumidity,
        windSpeed = dataForCurrentHour.instant.details.windSpeed?.times(3.6),
        windDirection =WindDirection.toWindDirectionFromDegrees(
            dataForCurrentHour.instant.details.windDirection.roundToInt()
        ),
        pressureMsl = dataForCurrentHour.instant.details.pressureMsl,
        visibility = null,
        cloudCover = null,
        uvIndex = dataForCurrentHour.instant.details.uvIndex,
        weatherCondition = MetNorwayWeatherConditionMap.getCondition(nextHourData[index]?.summary?.symbolCode),
        feelsLike = computeApparentTemperature(
            temperature = dataForCurrentHour.instant.details.temperature,
            humidity = dataForCurrentHour.instant.details.relativeHumidity,
            windSpeed = dataForCurrentHour.instant.details.windSpeed
        ),
        dewPoint = dataForCurrentHour.instant.details.dewPoint,
        null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Hourly
    val hourly = data.map {
        // instant holds the point-in-time values used for temperature, wind, pressure, humidity,
        // dew point and UV.
        val instant = it.data.instant.details
        // Precipitation comes from the first forecast block present. An entry without nextHour
        // therefore reports its 6 or 12 hour amount, and the rain field becomes 0.0 when there is
        // no block or no amount.
        val nextHourNullable = it.data.nextHour?.details
            ?: (it.data.next6Hours ?: it.data.next12Hours)?.details

        // The symbol code takes the first non-null summary in the same order, and getCondition
        // then maps it to a WeatherCondition.
        val nextHourSummary = it.data.nextHour?.summary?.symbolCode
            ?: (it.data.next6Hours?.summary ?: it.data.next12Hours?.summary)?.symbolCode

        // Each entry becomes one hourly item stamped with its own time. Snowfall, visibility and
        // precipitation probability stay null because they are not filled from this response.
        WeatherHourly(
            temperature = instant.temperature,
            windSpeed = instant.windSpeed?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(instant.windDirection.roundToInt()),
            rain = nextHourNullable?.precipitationAmount ?: 0.0,
            snowfall = null,
            uvIndex = instant.uvIndex,
            pressureMsl = instant.pressureMsl,
            visibility = null,
            humidity = instant.relativeHumidity,
            dewPoint = instant.dewPoint,
            weatherCondition = MetNorwayWeatherConditionMap.getCondition(nextHourSummary),
            time = iso8601TimestampToMilliseconds(it.time),
            precipitationProbability = null
        )
    }

    // The location passed in is attached unchanged.
    return Weather(
        location = location,
        current = current,
        hourly = hourly,
        daily = daily
    )
}


/**
 * Computes daily weather summaries from MET Norway time series data grouped by local day.
 */
private fun computeDaily(data: MetNorwayForecastJson, location: Location): List<WeatherDaily> {
    // Daily values are built only from this time series, in response order.
    val timeSeries = data.properties.data // hourly series

    // group by day
    val timezone = location.timezone
    // groupBy keeps keys in the order their day first appears. That order matters because the sun
    // and moon results are read by each day's position among the keys.
    val grouped = timeSeries.groupBy { ts ->
        normalizeToDay(
            iso8601TimestampToMilliseconds(ts.time),
            timezone
        ) // returns milliseconds of local midnight
    }

    // The result is indexed with grouped.keys.indexOf(day), so it must hold one item per day key,
    // in the same order as the keys.
    val sun = getSunTimings(
        timestamps = grouped.keys.toList(),
        timezone = location.timezone, latitude = location.latitude, longitude = location.longitude
    )
    // The moon timings follow the same positional contract as the sun timings.
    val moon = getMoonTimings(
        timestamps = grouped.keys.toList(),
        timezone = location.timezone, latitude = location.latitude, longitude = location.longitude
    )

    // Map each day to WeatherDaily
    return grouped.map { (day, entries) ->

        val nextHours = entries.map { entry ->
            entry.data.nextHour?.details
                ?: (entry.data.next6Hours ?: entry.data.next12Hours)?.details
        }

        // This list holds each entry's summary, chosen with the same nextHour, next6Hours,
        // next12Hours fallback as the hourly items.
        val next1hrSummary = entries.map { ts ->
            ts.data.nextHour?.summary
                ?: (ts.data.next6Hours ?: ts.data.next12Hours)?.summary
        }


        // Temperature and UV use the min or max across the day's entries, while wind speed,
        // pressure, humidity and dew point use averages. Wind direction truncates degrees with
        // toInt, so 359.7 becomes 359 here but 360 in the hourly items. rainSum adds each entry's
        // chosen precipitation through sumOrZero. Every day is computed, then take(4) keeps the
        // first four in key order.
        WeatherDaily(
            temperatureMin = entries.map { it.data.instant.details.temperature }.safeMin(),
            temperatureMax = entries.map { it.data.instant.details.temperature }.safeMax(),
            windSpeed = entries.map { it.data.instant.details.windSpeed }.safeAverage()?.times(3.6),

            windDirection = entries
                .map { WindDirection.toWindDirectionFromDegrees(it.data.instant.details.windDirection.toInt()) }
                .getDominantWindDirection(),
            rainSum = nextHours
                .map { it?.precipitationAmount }.sumOrZero(),
            snowfallSum = null,
            uvIndexMax = entries.map { it.data.instant.details.uvIndex }.safeMax(),
            weatherCondition = next1hrSummary
                .map { MetNorwayWeatherConditionMap.getCondition(it?.symbolCode) }
                .getDominantCondition()
                .let { dominant ->
                    val hourly = getHourlyConditionsForDay(entries, day)
                    // A null dominant condition is replaced by NO_CONDITION_FOUND, so
                    // computeDailyWeatherCondition always receives a value. The hourly list comes
                    // only from this day's entries.
                    computeDailyWeatherCondition(hourly, dominant ?: WeatherCondition.NO_CONDITION_FOUND)
                },


            time = day,
            precipitationProbabilityMax = null,
            pressureMsl = entries.map { it.data.instant.details.pressureMsl }.safeAverage(),
            visibility = null,
            humidity = entries.map { it.data.instant.details.relativeHumidity }.safeAverage(),
            dewPoint = entries.map { it.data.instant.details.dewPoint }.safeAverage(),

            sunrise = sun[grouped.keys.indexOf(day)].sunrise,
            sunset = sun[grouped.keys.indexOf(day)].sunset,
            moonrise = moon[grouped.keys.indexOf(day)].moonrise,
            moonset = moon[grouped.keys.indexOf(day)].moonset,
            moonPhase = moon[grouped.keys.indexOf(day)].phase,
            dawn = sun[grouped.keys.indexOf(day)].dawn,
            dusk = sun[grouped.keys.indexOf(day)].dusk,
        )
    }
        .take(4)
}

/**
 * Extract hourly WeatherCondition enum for a given day (uses MetNorwayWeatherConditionMap)
 */
private fun getHourlyConditionsForDay(
    data: List<MetNorwayForecastTimeSeriesJson>,
    targetDayLocalMidnight: Long,

    ): List<WeatherCondition> {

    // This finds the first entry at or after local midnight; when none qualifies, -1 becomes 0. If
    // startIndex is 3, drop(2) starts the window at entry 2, while startIndex 0 drops nothing.
    val startIndex = data.indexOfFirst { iso8601TimestampToMilliseconds(it.time) >= targetDayLocalMidnight }
        .takeIf { it != -1 } ?: 0

    // start one entry before the first one at or after the day start
    val nextHours = data.drop(maxOf(0, startIndex - 1))

    // take counts entries, not hours. The window equals hourlyAggregationLimitHours hours only
    // when the entries are one hour apart, and it is shorter when fewer entries remain.
    return nextHours
        .take(Source.MET_NORWAY.hourlyAggregationLimitHours)
        .map { entry ->
            MetNorwayWeatherConditionMap.getCondition(

                entry.data.nextHour?.summary?.symbolCode
                    ?: (entry.data.next6Hours?.summary
                    ?: entry.data.next12Hours?.summary
                        )?.symbolCode


            )
        }
}
