/*
 * Turns a JMA forecast bundle, made of the hourly area and point series, the three-day and weekly
 * reports and an optional AMeDAS observation, into the app's Weather model. Compass names and
 * AMeDAS direction numbers become WindDirection values. Reports are searched through series, and
 * area time series are sampled through valueAt. Hourly entries are built first. Daily entries
 * reuse them for fallback temperatures, wind and conditions, and the current block reuses them
 * wherever an AMeDAS value is missing.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.jma

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaAreaSeriesJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.json.JmaForecastReportJson
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.model.JmaForecastBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils
import kotlin.math.roundToInt

// Japanese 16-point compass names, clockwise from north in 22.5° steps.
private val COMPASS = listOf(
    "北", "北北東", "北東", "東北東", "東", "東南東", "南東", "南南東",
    "南", "南南西", "南西", "西南西", "西", "西北西", "北西", "北北西"
)

/**
 * Maps a compass name to its index times 22.5. For example, "東南東" has index 5, giving 112.5, which
 * toInt truncates to 112. A null string, an unknown name or a name with other text around it gives
 * index -1 and therefore null. Surrounding whitespace is trimmed first.
 */
private fun String?.toWindDirection(): WindDirection? {
    val index = COMPASS.indexOf(this?.trim())
    return if (index == -1) null else WindDirection.toWindDirectionFromDegrees((index * 22.5).toInt())
}

// AMeDAS directions: 1..16 clockwise from NNE, 16 is north; 0 is calm.
private fun Double.amedasWindDirection(): WindDirection? =
    if (this < 1) null else WindDirection.toWindDirectionFromDegrees((this * 22.5).roundToInt())

/**
 * Converts an ISO-8601 timestamp to epoch milliseconds. It serves as the single converter for
 * every JMA time string, including when passed as ::toMillis.
 */
private fun toMillis(time: String) = DateTimeExtensions.iso8601TimestampToMilliseconds(time)

/**
 * The report's first time series whose areas carry a list (has), with its times: the area with
 * the code, else the first that carries it.
 */
private fun JmaForecastReportJson?.series(
    code: String?,
    has: (JmaAreaSeriesJson) -> Boolean
): Pair<List<Long>, JmaAreaSeriesJson>? {
    // Scans the time series in order and stops at the first one that has at least one qualifying
    // area. Later series are never looked at, even if one of them holds an area whose code
    // matches. A null report or an empty series list yields null.
    for (series in this?.timeSeries.orEmpty()) {
        val areas = series.areas.orEmpty().filter(has)
        if (areas.isEmpty()) continue
        // If no area in this series matches the code, for example because the code is null, the
        // first qualifying area is used.
        val area = areas.firstOrNull { it.area?.code == code } ?: areas.first()
        // Times keep the series' own order, so indexes into the returned area's lists line up with
        // them.
        return series.timeDefines.orEmpty().map(::toMillis) to area
    }
    return null
}

/** The value of the step holding time: the last step starting at or before it. */
private fun Pair<List<Long>, List<String>?>.valueAt(time: Long): String? =
    second?.getOrNull(first.indexOfLast { it <= time })

/**
 * The hours are the temperature point's steps, each with the weather and wind of the area step
 * holding it and the chance of rain of the 6-hour period; the days are those of the three-day and
 * weekly forecasts from today on, the three-day forecast's weather code first. JMA gives no rain amounts, so
 * those stay 0. The current weather is the AMeDAS observation where there is one.
 */
fun JmaForecastBundle.toDomain(location: Location): Weather {
    // The location's timezone drives every day boundary below, including dayOf and the sun and
    // moon timings.
    val timezone = location.timezone
    // Read once, so that day filtering, the current-hour lookup and lastUpdatedInMilli all use the
    // same instant.
    val now = System.currentTimeMillis()
    val area = hourly.areaTimeSeries
    val point = hourly.pointTimeSeries
    val areaCode = area?.area?.code
    // Start times of the area steps. The weather and wind entries of the area series are indexed
    // against these times.
    val stepTimes = area?.timeDefines.orEmpty().map { toMillis(it.dateTime) }

    val shortTerm = forecast.getOrNull(0)
    val weekly = forecast.getOrNull(1)
    // Six-hourly chance of rain as a pair of times and string values, taken from the first
    // short-term series that carries pops. Entries are parsed only when they are read.
    val pops = shortTerm.series(areaCode) { it.pops != null }?.let { (times, a) -> times to a.pops }
    val shortCodes = shortTerm.series(areaCode) { it.weatherCodes != null }
    val weeklyCodes = weekly.series(areaCode) { it.weatherCodes != null }
    // Weekly temperatures are matched by the point's code, not the area's, because they are listed
    // per station.
    val weeklyTemps = weekly.series(point?.point?.code) { it.tempsMin != null || it.tempsMax != null }

    // Hourly times come from the temperature point series. The number of hourly entries equals the
    // number of point steps.
    val hourTimes = point?.timeDefines.orEmpty().map { toMillis(it.dateTime) }
    // For each hour, step is the last area step starting at or before it. An hour earlier than
    // every area step gets step -1, so its wind and weather come out null.
    val hourlyList = hourTimes.mapIndexed { index, time ->
        val step = stepTimes.indexOfLast { it <= time }
        val wind = area?.wind?.getOrNull(step)
        WeatherHourly(
            temperature = point?.temperature?.getOrNull(index),
            windSpeed = wind?.speed?.times(3.6),
            windDirection = wind?.direction.toWindDirection(),
            rain = 0.0,
            snowfall = null,
            uvIndex = null,
            weatherCondition = JmaWeatherConditionMap.getConditionFromText(area?.weather?.getOrNull(step)),
            pressureMsl = null,
            visibility = null,
            humidity = null,
            dewPoint = null,
            time = time,
            precipitationProbability = pops?.valueAt(time)?.toIntOrNull()
        )
    }

    // Day start for a timestamp in the location's zone, the key used by every per-day map below.
    fun dayOf(time: Long) = DateTimeExtensions.normalizeToDay(time, timezone)
    // Builds a map from day to the series' value at each time index, skipping missing and blank
    // values. Because toMap keeps the last pair for a repeated key, two steps on one day leave the
    // later value.
    fun Pair<List<Long>, JmaAreaSeriesJson>?.byDay(values: (JmaAreaSeriesJson) -> List<String>?): Map<Long, String> =
        this?.let { (times, series) ->
            times.indices.mapNotNull { i ->
                values(series)?.getOrNull(i)?.takeIf { it.isNotBlank() }?.let { dayOf(times[i]) to it }
            }.toMap()
        }.orEmpty()

    val shortCodeByDay = shortCodes.byDay { it.weatherCodes }
    val weeklyCodeByDay = weeklyCodes.byDay { it.weatherCodes }
    // Weekly chances of rain come from the same area that was chosen for the weekly weather codes.
    // If that area has no pops list, the map is empty.
    val weeklyPopByDay = weeklyCodes.byDay { it.pops }
    val minByDay = weeklyTemps.byDay { it.tempsMin }
    val maxByDay = weeklyTemps.byDay { it.tempsMax }

    // A report issued yesterday still starts on yesterday; days before today are left out.
    val days = (shortCodeByDay.keys + weeklyCodeByDay.keys).ifEmpty { hourTimes.map(::dayOf).toSet() }
        .filter { it >= dayOf(now) }.sorted()
    // Sun and moon timing lists are read by the same index as days, so they must be built from
    // exactly this sorted list.
    val sunTimings = getSunTimings(days, timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(days, timezone, location.latitude, location.longitude)

    // Each day takes the hourly entries that fall in it. These supply fallbacks when the forecast
    // lists have no value for the day.
    val daily = days.mapIndexed { index, day ->
        val hours = hourlyList.filter { dayOf(it.time) == day }
        // The three-day code wins over the weekly code for days both forecasts cover.
        val code = shortCodeByDay[day] ?: weeklyCodeByDay[day]
        val hourConditions = hours.map { it.weatherCondition }
        WeatherDaily(
            temperatureMin = minByDay[day]?.toDoubleOrNull() ?: WeatherUtils.safeMin(hours.map { it.temperature }),
            temperatureMax = maxByDay[day]?.toDoubleOrNull() ?: WeatherUtils.safeMax(hours.map { it.temperature }),
            windSpeed = WeatherUtils.safeMax(hours.map { it.windSpeed }),
            windDirection = WeatherUtils.getDominantWindDirection(hours.map { it.windDirection }),
            rainSum = 0.0,
            snowfallSum = null,
            uvIndexMax = null,
            weatherCondition = if (code != null) JmaWeatherConditionMap.getCondition(code) else
                computeDailyWeatherCondition(
                    hourConditions,
                    WeatherUtils.getDominantCondition(hourConditions) ?: WeatherCondition.NO_CONDITION_FOUND
                ),
            time = day,
            precipitationProbabilityMax = weeklyPopByDay[day]?.toIntOrNull()
                ?: pops?.let { (times, values) ->
                    WeatherUtils.safeMax(times.indices.filter { dayOf(times[it]) == day }
                        .map { values?.getOrNull(it)?.toIntOrNull() })
                },
            pressureMsl = null,
            visibility = null,
            humidity = null,
            dewPoint = null,
            sunrise = sunTimings[index].sunrise,
            sunset = sunTimings[index].sunset,
            moonrise = moonTimings[index].moonrise,
            moonset = moonTimings[index].moonset,
            moonPhase = moonTimings[index].phase,
            dawn = sunTimings[index].dawn,
            dusk = sunTimings[index].dusk
        )
    }

    // The hour that findHourlyIndexForTime picks for now. getOrNull turns an index outside the
    // list, or an empty list, into null.
    val currentHour = hourlyList.getOrNull(findHourlyIndexForTime(hourTimes, now))
    // The first AMeDAS reading is used when present. Otherwise the temperature falls back to the
    // current forecast hour.
    val temperature = amedas?.temp?.firstOrNull() ?: currentHour?.temperature
    val humidity = amedas?.humidity?.firstOrNull()
    // Kept in m/s for computeApparentTemperature, while windSpeed below is scaled by 3.6.
    val windMs = amedas?.wind?.firstOrNull()
    val current = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = windMs?.times(3.6) ?: currentHour?.windSpeed,
        windDirection = amedas?.windDirection?.firstOrNull()?.amedasWindDirection() ?: currentHour?.windDirection,
        pressureMsl = amedas?.normalPressure?.firstOrNull(),
        visibility = amedas?.visibility?.firstOrNull()?.roundToInt(),
        cloudCover = null,
        uvIndex = null,
        weatherCondition = currentHour?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = computeApparentTemperature(temperature, humidity, windMs),
        dewPoint = null,
        lastUpdatedInMilli = now
    )

    // The hourly list is returned whole, including hours before now and hours on days dropped from
    // daily.
    return Weather(location = location, current = current, hourly = hourlyList, daily = daily)
}
