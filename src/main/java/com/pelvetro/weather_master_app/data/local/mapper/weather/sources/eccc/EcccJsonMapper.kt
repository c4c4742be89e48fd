/*
 * Maps an ECCC location answer to the domain Weather. The hourly forecast is mapped first because
 * the rest falls back on it. Current takes the observation and fills gaps from the hour matching
 * now. Days come from the day and night periods grouped by dailyPeriodsByDay, with wind, UV and
 * conditions taken from that day's hours.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.eccc

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json.EcccDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json.EcccWeatherJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import java.time.Instant
import kotlin.math.roundToInt

/**
 * The day and night periods grouped into days: the first belongs to the issue date, and each day
 * period after it starts the next date. Keys are local midnights.
 */
private fun dailyPeriodsByDay(json: EcccWeatherJson, timezone: String): Map<Long, List<EcccDailyJson>> {
    val zone = safeZoneId(timezone)
    // The issue time is converted from epoch seconds to milliseconds. When it is missing or does
    // not parse, the current time sets the first date.
    val issued = json.dailyFcst?.dailyIssuedTimeEpoch?.toLongOrNull()?.times(1000) ?: System.currentTimeMillis()
    var date = Instant.ofEpochMilli(issued).atZone(zone).toLocalDate()
    // A linked map keeps insertion order, so the keys run chronologically and line up with the sun
    // and moon lists built from them.
    val days = linkedMapOf<Long, MutableList<EcccDailyJson>>()
    json.dailyFcst?.daily.orEmpty().forEachIndexed { i, period ->
        if (i > 0 && period.temperature?.periodHigh != null) date = date.plusDays(1)
        // Each key is created together with its first period, so no list in the map is empty.
        days.getOrPut(date.atStartOfDay(zone).toInstant().toEpochMilli()) { mutableListOf() } += period
    }
    return days
}

/**
 * Maps ECCC's location answer: current from the observation (kPa and km converted), the hourly
 * forecast, and days from the day/night periods with the hours' wind and UV.
 */
fun EcccWeatherJson.toDomain(location: Location): Weather {
    // Rain is fixed at 0.0, and snowfall, pressure, visibility, humidity and dew point are null,
    // so the daily totals built below carry no amounts either.
    val hourly = hourlyFcst?.hourly.orEmpty().map { hour ->
        WeatherHourly(
            temperature = hour.temperature?.metric.toSafeDouble(),
            windSpeed = hour.wind?.speed?.metric.toSafeDouble(),
            windDirection = WindDirection.toWindDirectionFromString(hour.wind?.direction),
            rain = 0.0,
            snowfall = null,
            uvIndex = hour.uv?.index.toSafeDouble(),
            weatherCondition = EcccConditionMap.getCondition(hour.iconCode),
            pressureMsl = null,
            visibility = null,
            humidity = null,
            dewPoint = null,
            time = secondsToMilliseconds(hour.epochTime),
            precipitationProbability = hour.precip?.toIntOrNull()
        )
    }

    // getOrNull turns an index outside the list into null, and then every fallback taken from
    // currentHour is null as well.
    val currentHour = hourly.getOrNull(hourly.map { it.time }.findHourlyIndexForTime())
    // The observed icon is used only when it maps to a known condition; otherwise the current
    // hour's condition applies, then NO_CONDITION_FOUND.
    val observed = EcccConditionMap.getCondition(observation?.iconCode)
    // Temperature prefers the unrounded observation, then the rounded one, then the current
    // hour's. Pressure is multiplied by 10 and visibility by 1000, so 101.3 becomes 1013.0 and 24
    // becomes 24000.
    val current = WeatherCurrent(
        temperature = (observation?.temperature?.metricUnrounded ?: observation?.temperature?.metric).toSafeDouble()
            ?: currentHour?.temperature,
        humidity = observation?.humidity.toSafeDouble(),
        windSpeed = observation?.windSpeed?.metric.toSafeDouble() ?: currentHour?.windSpeed,
        windDirection = WindDirection.toWindDirectionFromDegrees(observation?.windBearing.toSafeDouble()?.roundToInt())
            ?: currentHour?.windDirection,
        pressureMsl = observation?.pressure?.metric.toSafeDouble()?.times(10),
        visibility = observation?.visibility?.metric.toSafeDouble()?.times(1000)?.roundToInt(),
        cloudCover = null,
        uvIndex = currentHour?.uvIndex,
        weatherCondition = if (observed != WeatherCondition.NO_CONDITION_FOUND) observed
        else currentHour?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = observation?.feelsLike?.metric.toSafeDouble(),
        dewPoint = observation?.dewpoint?.metric.toSafeDouble(),
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    val days = dailyPeriodsByDay(this, location.timezone)
    val sun = getSunTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val moon = getMoonTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val daily = days.entries.mapIndexed { i, (day, periods) ->
        val hours = hourly.filter { normalizeToDay(it.time, location.timezone) == day }
        // The high and the condition icon come from the day period. A night-only day, such as an
        // evening issue date, has no high and uses its first period's icon, which always exists.
        val dayPeriod = periods.firstOrNull { it.temperature?.periodHigh != null }
        // The low is the first low found among the periods, and wind direction is the first
        // hour's. Precipitation probability is the largest parsable period value, or null when
        // none parses.
        WeatherDaily(
            temperatureMin = periods.firstNotNullOfOrNull { it.temperature?.periodLow }?.toDouble(),
            temperatureMax = dayPeriod?.temperature?.periodHigh?.toDouble(),
            windSpeed = hours.map { it.windSpeed }.safeMax(),
            windDirection = hours.firstOrNull()?.windDirection,
            rainSum = 0.0,
            snowfallSum = null,
            uvIndexMax = hours.map { it.uvIndex }.safeMax(),
            weatherCondition = computeDailyWeatherCondition(
                hours.map { it.weatherCondition },
                EcccConditionMap.getCondition((dayPeriod ?: periods.first()).iconCode)
            ),
            time = day,
            precipitationProbabilityMax = periods.mapNotNull { it.precip?.toIntOrNull() }.maxOrNull(),
            pressureMsl = null,
            visibility = null,
            humidity = null,
            dewPoint = null,
            sunrise = sun[i].sunrise,
            sunset = sun[i].sunset,
            moonrise = moon[i].moonrise,
            moonset = moon[i].moonset,
            moonPhase = moon[i].phase,
            dawn = sun[i].dawn,
            dusk = sun[i].dusk
        )
    }

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
