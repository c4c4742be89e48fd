/*
 * Builds the app's Weather from a Météo-France forecast answer. The step list yields the hourly
 * entries and the current block, and daily_forecast yields one daily entry per item. Both lists
 * are keyed by local day start. The steps are grouped by day so that each daily item can pull
 * wind, snow and pressure from its own hours. An empty step list is an error, because the current
 * block needs at least one step.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.meteofrance

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.json.MeteoFranceForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.json.MeteoFrancePrecipitationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.json.MeteoFranceStepJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings

/**
 * The shortest period present wins: one hour, then three, then six. A null precipitation block
 * gives null.
 */
private fun MeteoFrancePrecipitationJson?.amount(): Double? = this?.run { oneHour ?: threeHours ?: sixHours }

/**
 * Converts the step's wind speed from m/s, as Météo-France sends it, to km/h through
 * WindSpeedUnit.
 */
private fun MeteoFranceStepJson.windSpeedKmh(): Double? = WindSpeedUnit.MPS.convert(wind.speed, WindSpeedUnit.KPH)

// -1 (variable wind) has no direction.
private fun MeteoFranceStepJson.windDirection(): WindDirection? =
    WindDirection.toWindDirectionFromDegrees(wind.direction?.takeIf { it >= 0 })

/**
 * Builds domain weather from a Météo-France forecast. The current block is the step holding the
 * present hour (the first step when all lie ahead); days come from daily_forecast, with wind,
 * snow and pressure taken from that day's steps and the sun from Météo-France when it gives it.
 */
fun MeteoFranceForecastJson.toDomain(location: Location): Weather {
    // Step times are epoch seconds, so now is compared in seconds.
    val nowSeconds = System.currentTimeMillis() / 1000
    // The current step is the last one that has already started. When all steps are in the future,
    // the first is used, and when there are none an EmptyResponseBody is thrown.
    val now = forecast.lastOrNull { it.dt <= nowSeconds } ?: forecast.firstOrNull()
        ?: throw AppException.EmptyResponseBody()

    // The apparent temperature is Météo-France's windchill value, not one computed here.
    val current = WeatherCurrent(
        temperature = now.temperature.value,
        humidity = now.humidity,
        windSpeed = now.windSpeedKmh(),
        windDirection = now.windDirection(),
        pressureMsl = now.seaLevel,
        visibility = null,
        cloudCover = now.clouds,
        uvIndex = null,
        weatherCondition = MeteoFranceWeatherConditionMap.getCondition(now.weather?.icon),
        feelsLike = now.temperature.windchill,
        dewPoint = null,
        lastUpdatedInMilli = System.currentTimeMillis()
    )

    // Rain falls back to 0.0 when no period amount is given, but snowfall stays null. The answer
    // gives no hourly chance of precipitation.
    val hourly = forecast.map {
        WeatherHourly(
            temperature = it.temperature.value,
            windSpeed = it.windSpeedKmh(),
            windDirection = it.windDirection(),
            rain = it.rain.amount() ?: 0.0,
            snowfall = it.snow.amount(),
            uvIndex = null,
            weatherCondition = MeteoFranceWeatherConditionMap.getCondition(it.weather?.icon),
            pressureMsl = it.seaLevel,
            visibility = null,
            humidity = it.humidity,
            dewPoint = null,
            time = it.dt.secondsToMilliseconds(),
            precipitationProbability = null
        )
    }

    // Local day start of each daily item, in daily_forecast order. The sun and moon lists and the
    // daily output follow this order.
    val dayStarts = dailyForecast.map { it.dt.secondsToMilliseconds().normalizeToDay(location.timezone) }
    // Steps grouped by the same local day key, so that a daily item finds its hours by
    // dayStarts[i].
    val steps = forecast.groupBy { it.dt.secondsToMilliseconds().normalizeToDay(location.timezone) }
    val sunTimings = getSunTimings(dayStarts, location.timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(dayStarts, location.timezone, location.latitude, location.longitude)

    // A day with no steps, for example beyond the hourly range, gets null wind, snow and pressure,
    // while the fields taken from the daily item still fill in.
    val daily = dailyForecast.mapIndexed { i, day ->
        val daySteps = steps[dayStarts[i]].orEmpty()
        WeatherDaily(
            temperatureMin = day.temperature.min,
            temperatureMax = day.temperature.max,
            windSpeed = daySteps.mapNotNull { it.windSpeedKmh() }.takeIf { it.isNotEmpty() }?.average(),
            windDirection = daySteps.getOrNull(daySteps.size / 2)?.windDirection(),
            rainSum = day.precipitation?.day ?: 0.0,
            snowfallSum = daySteps.mapNotNull { it.snow.amount() }.takeIf { it.isNotEmpty() }?.sum(),
            uvIndexMax = day.uv,
            weatherCondition = MeteoFranceWeatherConditionMap.getCondition(day.weather?.icon),
            time = dayStarts[i],
            precipitationProbabilityMax = null,
            pressureMsl = daySteps.mapNotNull { it.seaLevel }.takeIf { it.isNotEmpty() }?.average(),
            visibility = null,
            humidity = day.humidity?.let { listOfNotNull(it.min, it.max) }?.takeIf { it.isNotEmpty() }?.average(),
            dewPoint = null,
            sunrise = day.sun?.rise?.secondsToMilliseconds() ?: sunTimings[i].sunrise,
            sunset = day.sun?.set?.secondsToMilliseconds() ?: sunTimings[i].sunset,
            moonrise = moonTimings[i].moonrise,
            moonset = moonTimings[i].moonset,
            moonPhase = moonTimings[i].phase,
            dawn = sunTimings[i].dawn,
            dusk = sunTimings[i].dusk
        )
    }

    return Weather(location = location, current = current, hourly = hourly, daily = daily)
}
