/*
 * Turns a parsed Gismeteo forecast into the app's Weather. The current block and each step are
 * mapped in the same way: wind in m/s and pressure in mmHg go through the unit converters, and
 * wind codes and precipitation types are decoded by the private helpers. The steps are grouped by
 * local day of the location. Each group is reduced to one day, and sun and moon timings are looked
 * up by the group's index. The extension overload only forwards to the plain function.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.gismeteo

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.xml.GismeteoXml
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.xml.GismeteoXmlValues
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition

/** Gismeteo's 1 (N) to 8 (NW) in 45° steps; 0 (calm) and anything else has no direction. */
private fun windDirection(code: Int?): WindDirection? =
    code?.takeIf { it in 1..8 }?.let { WindDirection.toWindDirectionFromDegrees((it - 1) * 45) }

/**
 * Types 1 and 3 count as rain and types 2 and 3 count as snow, so a type-3 step puts its full
 * amount into both rain and snowfall. A missing amount counts as 0.0.
 */
private fun GismeteoXmlValues.rain(): Double =
    if (precipitationType == 1 || precipitationType == 3) precipitation ?: 0.0 else 0.0

// Snow depth in cm taken as the water it holds in mm, about one to one.
private fun GismeteoXmlValues.snowfall(): Double =
    if (precipitationType == 2 || precipitationType == 3) precipitation ?: 0.0 else 0.0

/**
 * Builds domain weather from a parsed Gismeteo forecast (also used for Meteofor, which shares
 * the service): pressure mmHg to hPa, wind m/s to km/h; each local day is aggregated from its
 * steps, sun and moon computed from the coordinates.
 */
fun toDomain(data: GismeteoXml, location: Location): Weather {
    // feelsLike is taken from Gismeteo as sent; visibility, cloud cover, UV and dew point are not
    // given, so they are null.
    val now = data.current
    val current = WeatherCurrent(
        temperature = now.temperature,
        humidity = now.humidity,
        windSpeed = WindSpeedUnit.MPS.convert(now.windSpeedMs, WindSpeedUnit.KPH),
        windDirection = windDirection(now.windDirection),
        pressureMsl = PressureUnit.MMHG.convert(now.pressureMmHg, PressureUnit.HPA),
        visibility = null,
        cloudCover = null,
        uvIndex = null,
        weatherCondition = GismeteoWeatherConditionMap.getCondition(now.icon),
        feelsLike = now.feelsLike,
        dewPoint = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // One hourly entry per step, in the order of the steps and with the same conversions as the
    // current block.
    val hourly = data.steps.map {
        WeatherHourly(
            temperature = it.temperature,
            windSpeed = WindSpeedUnit.MPS.convert(it.windSpeedMs, WindSpeedUnit.KPH),
            windDirection = windDirection(it.windDirection),
            rain = it.rain(),
            snowfall = it.snowfall(),
            uvIndex = null,
            weatherCondition = GismeteoWeatherConditionMap.getCondition(it.icon),
            pressureMsl = PressureUnit.MMHG.convert(it.pressureMmHg, PressureUnit.HPA),
            visibility = null,
            humidity = it.humidity,
            dewPoint = null,
            time = it.time,
            precipitationProbability = null
        )
    }

    // groupBy keeps the order in which days first appear, so days.keys and days.entries have the
    // same order, and index i points to the same day in both timing lists. Every group has at
    // least one step.
    val days = data.steps.groupBy { it.time.normalizeToDay(location.timezone) }
    // Both timing lists are computed once for all days from their local start times and are then
    // read by index in the loop.
    val sunTimings = getSunTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(days.keys.toList(), location.timezone, location.latitude, location.longitude)
    // Wind is averaged in m/s before conversion, so 2 and 4 m/s give 3 m/s, which is 10.8 km/h.
    // The direction is the middle step's: 5 steps give index 2. Rain and snow are summed over the
    // steps. The condition looks only at the first hourlyAggregationLimitHours steps. Averages are
    // null when no step has a value.
    val daily = days.entries.mapIndexed { i, (day, steps) ->
        WeatherDaily(
            temperatureMin = steps.mapNotNull { it.temperature }.minOrNull(),
            temperatureMax = steps.mapNotNull { it.temperature }.maxOrNull(),
            windSpeed = steps.mapNotNull { it.windSpeedMs }.takeIf { it.isNotEmpty() }
                ?.let { WindSpeedUnit.MPS.convert(it.average(), WindSpeedUnit.KPH) },
            windDirection = windDirection(steps[steps.size / 2].windDirection),
            rainSum = steps.sumOf { it.rain() },
            snowfallSum = steps.sumOf { it.snowfall() },
            uvIndexMax = null,
            weatherCondition = computeDailyWeatherCondition(
                steps.take(Source.GISMETEO.hourlyAggregationLimitHours)
                    .map { GismeteoWeatherConditionMap.getCondition(it.icon) },
                WeatherCondition.NO_CONDITION_FOUND
            ),
            time = day,
            precipitationProbabilityMax = null,
            pressureMsl = steps.mapNotNull { it.pressureMmHg }.takeIf { it.isNotEmpty() }
                ?.let { PressureUnit.MMHG.convert(it.average(), PressureUnit.HPA) },
            visibility = null,
            humidity = steps.mapNotNull { it.humidity }.takeIf { it.isNotEmpty() }?.average(),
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

@JvmName("toDomainExt")
fun GismeteoXml.toDomain(location: Location): Weather = toDomain(this, location)
