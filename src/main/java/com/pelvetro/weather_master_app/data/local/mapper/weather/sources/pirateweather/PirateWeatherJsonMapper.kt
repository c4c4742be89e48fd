/*
 * Maps a Pirate Weather forecast to the app's Weather, converting units with the two small helpers
 * for fractions and kilometres. Current, hourly and daily blocks are all required and read in that
 * order, so the first missing block decides where the exception is thrown. Day starts are
 * normalised to the local day once and reused for the sun and moon timings, the daily time and the
 * selection of each day's hours, so index i matches across all of them. Sunrise and sunset from
 * the response win over the computed ones, while dawn, dusk and moon data are always computed.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.pirateweather

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json.PirateWeatherDataPointJson
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json.PirateWeatherForecastJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import kotlin.math.roundToInt

/**
 * Maps a Pirate Weather forecast (units "ca") to the app's model: fractions become percentages,
 * visibility km becomes metres, a day's accumulation in cm becomes mm. A forecast without its
 * current, hourly or daily block is an empty answer.
 */
fun PirateWeatherForecastJson.toDomain(location: Location): Weather {
    // Each missing block throws EmptyResponseBody before anything is built.
    val now = currently ?: throw AppException.EmptyResponseBody()
    val hourly = (hourly ?: throw AppException.EmptyResponseBody()).data.map { it.toHourly() }
    val days = (daily ?: throw AppException.EmptyResponseBody()).data
    // Each day's Unix time in seconds becomes the start of its local day, so an hour belongs to a
    // day when both normalise to the same start.
    val starts = days.map { it.time.secondsToMilliseconds().normalizeToDay(location.timezone) }
    val sun = starts.getSunTimings(location.timezone, location.latitude, location.longitude)
    val moon = starts.getMoonTimings(location.timezone, location.latitude, location.longitude)
    // The condition lookup gets the raw cloud cover fraction, while the stored cloud cover is the
    // percentage from percent().
    return Weather(
        location = location,
        current = WeatherCurrent(
            temperature = now.temperature,
            humidity = now.humidity.percent(),
            windSpeed = now.windSpeed,
            windDirection = WindDirection.toWindDirectionFromDegrees(now.windBearing),
            pressureMsl = now.pressure,
            visibility = now.visibility.metres(),
            cloudCover = now.cloudCover.percent(),
            uvIndex = now.uvIndex,
            weatherCondition = PirateWeatherConditionMap.getCondition(now.icon, now.cloudCover),
            feelsLike = now.apparentTemperature,
            dewPoint = now.dewPoint,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = hourly,
        daily = days.mapIndexed { i, day ->
            val hoursOfDay = hourly.filter { it.time.normalizeToDay(location.timezone) == starts[i] }
            // A day's accumulation in cm times 10 gives mm, e.g. 1.2 becomes 12; a missing
            // accumulation gives 0. Sunrise and sunset fall back to the computed times only when
            // the response lacks them.
            WeatherDaily(
                temperatureMin = day.temperatureMin,
                temperatureMax = day.temperatureMax,
                windSpeed = day.windSpeed,
                windDirection = WindDirection.toWindDirectionFromDegrees(day.windBearing),
                rainSum = (day.precipAccumulation ?: 0.0) * 10,
                snowfallSum = null,
                uvIndexMax = day.uvIndex,
                weatherCondition = computeDailyWeatherCondition(
                    hoursOfDay.map { it.weatherCondition },
                    PirateWeatherConditionMap.getCondition(day.icon, day.cloudCover)
                ),
                time = starts[i],
                precipitationProbabilityMax = day.precipProbability.percent()?.roundToInt(),
                pressureMsl = day.pressure,
                visibility = day.visibility.metres(),
                humidity = day.humidity.percent(),
                dewPoint = day.dewPoint,
                sunrise = day.sunriseTime?.secondsToMilliseconds() ?: sun[i].sunrise,
                sunset = day.sunsetTime?.secondsToMilliseconds() ?: sun[i].sunset,
                moonrise = moon[i].moonrise,
                moonset = moon[i].moonset,
                moonPhase = moon[i].phase,
                dawn = sun[i].dawn,
                dusk = sun[i].dusk
            )
        }
    )
}

/**
 * Fraction to percentage, e.g. 0.45 becomes 45; null stays null.
 */
private fun Double?.percent(): Double? = this?.let { it * 100 }

/**
 * Kilometres to whole metres, e.g. 10.25 becomes 10250; null stays null.
 */
private fun Double?.metres(): Int? = this?.let { (it * 1000).roundToInt() }

/**
 * One hourly data point: rain takes precipIntensity, or 0 when absent, snowfall is always null,
 * and a probability of 0.3 becomes 30.
 */
private fun PirateWeatherDataPointJson.toHourly() = WeatherHourly(
    temperature = temperature,
    windSpeed = windSpeed,
    windDirection = WindDirection.toWindDirectionFromDegrees(windBearing),
    rain = precipIntensity ?: 0.0,
    snowfall = null,
    uvIndex = uvIndex,
    weatherCondition = PirateWeatherConditionMap.getCondition(icon, cloudCover),
    pressureMsl = pressure,
    visibility = visibility.metres(),
    humidity = humidity.percent(),
    dewPoint = dewPoint,
    time = time.secondsToMilliseconds(),
    precipitationProbability = precipProbability.percent()?.roundToInt()
)
