/*
 * Turns one MGM answer bundle into the app's Weather for a location: hourly steps, five forecast
 * days and a current block. Hourly steps are parsed and sorted by time first, because the current
 * block is chosen from them by the same clock reading that stamps lastUpdatedInMilli. Daily
 * entries are paired with their local day start, and the sun and moon timings are computed for
 * that same ordered list of starts, so index i of all three lists refers to the same day. Current
 * values come from the station observation when measured and fall back field by field to the
 * running step.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.mgm

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.bundle.MgmBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils
import kotlin.math.roundToInt

/** One of the five numbered days of the daily answer. */
private class MgmDay(
    val time: String?, val min: Double?, val max: Double?, val humidityMin: Double?, val humidityMax: Double?,
    val condition: String?, val windDirection: Double?, val windSpeed: Double?
)

/**
 * Flattens the five numbered field groups into a list in day order, so the rest of the mapper can
 * iterate over days instead of naming each day's fields.
 */
private fun MgmDailyJson.days() = listOf(
    MgmDay(tarihGun1, enDusukGun1, enYuksekGun1, enDusukNemGun1, enYuksekNemGun1, hadiseGun1, ruzgarYonGun1, ruzgarHizGun1),
    MgmDay(tarihGun2, enDusukGun2, enYuksekGun2, enDusukNemGun2, enYuksekNemGun2, hadiseGun2, ruzgarYonGun2, ruzgarHizGun2),
    MgmDay(tarihGun3, enDusukGun3, enYuksekGun3, enDusukNemGun3, enYuksekNemGun3, hadiseGun3, ruzgarYonGun3, ruzgarHizGun3),
    MgmDay(tarihGun4, enDusukGun4, enYuksekGun4, enDusukNemGun4, enYuksekNemGun4, hadiseGun4, ruzgarYonGun4, ruzgarHizGun4),
    MgmDay(tarihGun5, enDusukGun5, enYuksekGun5, enDusukNemGun5, enYuksekNemGun5, hadiseGun5, ruzgarYonGun5, ruzgarHizGun5)
)

// MGM sends -9999 for a value the station did not measure.
private fun Double?.measured(): Double? = this?.takeIf { it > -9999.0 }

/**
 * Degrees are rounded to the nearest whole number before the lookup, e.g. 247.6 becomes 248; a
 * null reading stays null going in.
 */
private fun Double?.toWindDirection() = WindDirection.toWindDirectionFromDegrees(this?.roundToInt())

/**
 * The hours are the three-hourly forecast steps, the days the five-day forecast (MGM gives no rain
 * amounts, so those stay 0); the current weather is the latest observation, else the step now
 * running. Wind already comes in km/h.
 */
fun MgmBundle.toDomain(location: Location): Weather {
    val now = System.currentTimeMillis()
    // Steps without a time are dropped rather than given a placeholder; the sort afterwards gives
    // findHourlyIndexForTime a list in time order.
    val hourly = hourlyList.mapNotNull { step ->
        val time = step.time?.let { DateTimeExtensions.iso8601TimestampToMilliseconds(it) } ?: return@mapNotNull null
        WeatherHourly(
            temperature = step.temperature,
            windSpeed = step.windSpeed,
            windDirection = step.windDirection.toWindDirection(),
            rain = 0.0,
            snowfall = null,
            uvIndex = null,
            weatherCondition = MgmWeatherConditionMap.getCondition(step.condition),
            pressureMsl = null,
            visibility = null,
            humidity = step.humidity,
            dewPoint = null,
            time = time,
            precipitationProbability = null
        )
    }.sortedBy { it.time }

    // Days without a date are skipped, so fewer than five days may come out; each kept day is
    // paired with the start of its local day in the location's timezone.
    val days = dailyList.days().mapNotNull { day ->
        day.time?.let { DateTimeExtensions.normalizeToDay(DateTimeExtensions.iso8601TimestampToMilliseconds(it), location.timezone) to day }
    }
    val starts = days.map { it.first }
    val sunTimings = getSunTimings(starts, location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(starts, location.timezone, location.latitude, location.longitude)
    // The index here lines up with sunTimings and moonTimings because all three come from the same
    // starts list. Humidity is the mean of the day's lowest and highest humidity, e.g. 40 and 80
    // give 60.
    val daily = days.mapIndexed { index, (start, day) ->
        WeatherDaily(
            temperatureMin = day.min,
            temperatureMax = day.max,
            windSpeed = day.windSpeed,
            windDirection = day.windDirection.toWindDirection(),
            rainSum = 0.0,
            snowfallSum = null,
            uvIndexMax = null,
            weatherCondition = MgmWeatherConditionMap.getCondition(day.condition),
            time = start,
            precipitationProbabilityMax = null,
            pressureMsl = null,
            visibility = null,
            humidity = WeatherUtils.safeAverage(listOf(day.humidityMin, day.humidityMax)),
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

    // Picks the forecast step covering now; getOrNull yields null when the index falls outside the
    // list, e.g. with no steps at all, and every step fallback below then gives null.
    val step = hourly.getOrNull(findHourlyIndexForTime(hourly.map { it.time }, now))
    val observed = currentList
    // An observation without a weather code (stations without an observer) takes the step's.
    val observedCondition = MgmWeatherConditionMap.getCondition(observed?.condition)
        .takeIf { it != WeatherCondition.NO_CONDITION_FOUND }
    // Each value prefers the observation, with -9999 filtered out by measured(), and otherwise
    // takes the step's value; a missing observation behaves like one with nothing measured.
    val temperature = observed?.temperature.measured() ?: step?.temperature
    val humidity = observed?.humidity.measured() ?: step?.humidity
    val windSpeed = observed?.windSpeed.measured() ?: step?.windSpeed
    // Pressure, visibility and cloud cover have no step fallback and stay null unless measured.
    // Cloud cover turns oktas into a percentage, e.g. 4 oktas give 50 and 8 give 100. The wind
    // direction falls back to the step's when the observed one yields null. The apparent
    // temperature gets wind divided by 3.6, from km/h to m/s, e.g. 18 becomes 5.
    val current = WeatherCurrent(
        temperature = temperature,
        humidity = humidity,
        windSpeed = windSpeed,
        windDirection = observed?.windDirection.measured().toWindDirection() ?: step?.windDirection,
        pressureMsl = observed?.pressure.measured(),
        visibility = observed?.visibility.measured()?.roundToInt(),
        cloudCover = observed?.cloudOktas.measured()?.times(12.5),
        uvIndex = null,
        weatherCondition = observedCondition ?: step?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
        feelsLike = computeApparentTemperature(temperature, humidity, windSpeed?.div(3.6)),
        dewPoint = null,
        lastUpdatedInMilli = now
    )

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
