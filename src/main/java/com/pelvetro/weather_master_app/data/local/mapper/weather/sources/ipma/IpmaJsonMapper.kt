/*
 * Turns IPMA's forecast entries into the app's Weather. Entries with a period under 24 hours
 * become hourly steps and 24-hour entries become days, both ordered by their local forecast time.
 * The current conditions are copied from one step. Values of -99.0 or lower are treated as missing
 * by valid(). Sun and moon timings are looked up by each day's index.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.ipma

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.json.IpmaForecastJson
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import java.time.LocalDateTime
import kotlin.math.roundToInt

/**
 * The value IPMA uses for a missing reading.
 */
private const val NO_VALUE = -99.0

/**
 * Only values above -99.0 are kept: -99.0 itself and null both give null.
 */
private fun Double?.valid(): Double? = this?.takeIf { it > NO_VALUE }

/**
 * Builds domain weather from IPMA's aggregate forecast: the 1- and 3-hour entries are the steps
 * (the one holding the present hour, else the first, is the current block), the 24-hour entries
 * the days. Local times are read in the location's zone. IPMA gives no amounts, so rain is 0.0.
 */
fun List<IpmaForecastJson>.toDomain(location: Location): Weather {
    val zone = safeZoneId(location.timezone)
    // dataPrev is a local date-time with no zone, placed in the location's zone; times it cannot
    // parse throw.
    fun IpmaForecastJson.time() = LocalDateTime.parse(dataPrev).atZone(zone).toInstant().toEpochMilli()

    // Periods below 24 are steps, a period of exactly 24 is a day, and any longer period is
    // dropped.
    val steps = filter { it.idPeriodo < 24 }.sortedBy { it.time() }
    val days = filter { it.idPeriodo == 24 }.sortedBy { it.time() }
    val nowMillis = System.currentTimeMillis()
    // With steps at 09:00, 12:00 and 15:00, the time 13:30 picks 12:00. If every step is still
    // ahead, the first is used. With no steps at all, EmptyResponseBody is thrown.
    val now = steps.lastOrNull { it.time() <= nowMillis } ?: steps.firstOrNull()
        ?: throw AppException.EmptyResponseBody()

    // Wind is kept in km/h here and converted to m/s only as the input to the apparent
    // temperature.
    val current = WeatherCurrent(
        temperature = now.tMed.valid(),
        humidity = now.hR.valid(),
        windSpeed = now.ffVento.valid(),
        windDirection = WindDirection.toWindDirectionFromString(now.ddVento),
        pressureMsl = null,
        visibility = null,
        cloudCover = null,
        uvIndex = now.iUv.valid(),
        weatherCondition = IpmaWeatherConditionMap.getCondition(now.idTipoTempo),
        feelsLike = computeApparentTemperature(
            now.tMed.valid(), now.hR.valid(), WindSpeedUnit.KPH.convert(now.ffVento.valid(), WindSpeedUnit.MPS)
        ),
        dewPoint = null,
        lastUpdatedInMilli = nowMillis
    )

    // Each step becomes one hourly entry at its start time; the probability is rounded to a whole
    // percent.
    val hourly = steps.map {
        WeatherHourly(
            temperature = it.tMed.valid(),
            windSpeed = it.ffVento.valid(),
            windDirection = WindDirection.toWindDirectionFromString(it.ddVento),
            rain = 0.0,
            snowfall = null,
            uvIndex = it.iUv.valid(),
            weatherCondition = IpmaWeatherConditionMap.getCondition(it.idTipoTempo),
            pressureMsl = null,
            visibility = null,
            humidity = it.hR.valid(),
            dewPoint = null,
            time = it.time(),
            precipitationProbability = it.probabilidadePrecipita.valid()?.roundToInt()
        )
    }

    // Each day is timed by its own entry's forecast time, and the timing lists follow that order.
    val dayStarts = days.map { it.time() }
    val sunTimings = getSunTimings(dayStarts, location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(dayStarts, location.timezone, location.latitude, location.longitude)
    val daily = days.mapIndexed { i, day ->
        WeatherDaily(
            temperatureMin = day.tMin.valid(),
            temperatureMax = day.tMax.valid(),
            windSpeed = day.ffVento.valid(),
            windDirection = WindDirection.toWindDirectionFromString(day.ddVento),
            rainSum = 0.0,
            snowfallSum = null,
            uvIndexMax = day.iUv.valid(),
            weatherCondition = IpmaWeatherConditionMap.getCondition(day.idTipoTempo),
            time = dayStarts[i],
            precipitationProbabilityMax = day.probabilidadePrecipita.valid()?.roundToInt(),
            pressureMsl = null,
            visibility = null,
            humidity = day.hR.valid(),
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
