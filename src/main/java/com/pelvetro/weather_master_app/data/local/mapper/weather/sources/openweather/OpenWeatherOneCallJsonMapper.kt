/*
 * Builds the domain Weather for one location from an OpenWeather One Call bundle, using the first
 * current entry and every hourly and daily entry. Each forecast day's midnight is computed once in
 * the location's timezone. Those midnights feed both the sun and moon timing calculations and each
 * daily item's time, so the three lists line up by index. Wind speeds go from m/s to km/h by
 * multiplying by 3.6, and precipitation probability goes from a 0–1 fraction to a whole percent.
 * Each condition comes from the icon of the first weather entry.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openweather

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle.OpenWeatherOneCallJsonBundle
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings

import kotlin.math.roundToInt

fun OpenWeatherOneCallJsonBundle.toDomain(location: Location): Weather {
    val timezone = location.timezone

    // first() throws NoSuchElementException when current data is empty, so the bundle must hold at
    // least one current entry.
    val currentWeatherJson = current.data.first()
    val dailyWeatherJson = daily.data
    val hourlyJson = hourly.data

    // Start of each forecast day in the location's timezone, in milliseconds
    val dailyMidnightTimes = dailyWeatherJson.map { json ->
        DateTimeExtensions.normalizeToDay(DateTimeExtensions.secondsToMilliseconds(json.dt), timezone)
    }

    // Both timing lists are built from dailyMidnightTimes, so index i in them belongs to the same
    // day as daily entry i.
    val sunTimings = getSunTimings(dailyMidnightTimes, timezone, location.latitude, location.longitude)
    val moonTimings = getMoonTimings(dailyMidnightTimes, timezone, location.latitude, location.longitude)

    // A null m/s value stays null, and 5 m/s becomes 18.0 km/h. lastUpdatedInMilli records when
    // this mapping ran on the device, not the time of the observation.
    val currentWeatherDomain = WeatherCurrent(
        temperature = currentWeatherJson.temp,
        humidity = currentWeatherJson.humidity,
        windSpeed = currentWeatherJson.windSpeedMs?.times(3.6),
        windDirection = WindDirection.toWindDirectionFromDegrees(currentWeatherJson.windDeg?.toInt()),
        pressureMsl = currentWeatherJson.pressure,
        visibility = currentWeatherJson.visibility?.toInt(),
        cloudCover = currentWeatherJson.clouds,
        uvIndex = currentWeatherJson.uvi,
        weatherCondition = OpenWeatherConditionMap.getCondition(currentWeatherJson.weather.firstOrNull()?.icon),
        feelsLike = currentWeatherJson.feelsLike,
        dewPoint = currentWeatherJson.dewPoint,
        lastUpdatedInMilli = System.currentTimeMillis(),
    )

    // A missing rain amount becomes 0.0 while a missing snow amount stays null. A pop of 0.35
    // becomes 35.0 and rounds to 35.
    val hourlyWeatherListDomain = hourlyJson.map { json ->
        WeatherHourly(
            temperature = json.temp,
            windSpeed = json.windSpeedMs?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(json.windDeg?.toInt()),
            rain = json.rain?.amountMm ?: 0.0,
            snowfall = json.snow?.amountMm,
            uvIndex = json.uvi,
            pressureMsl = json.pressure,
            visibility = json.visibility?.toInt(),
            humidity = json.humidity,
            dewPoint = json.dewPoint,
            weatherCondition = OpenWeatherConditionMap.getCondition(
                json.weather.firstOrNull()?.icon
            ),
            time = DateTimeExtensions.secondsToMilliseconds(json.dt),
            precipitationProbability = json.pop?.times(100)?.roundToInt(),
        )
    }

    // getOrNull leaves sun and moon fields null when a timing list is shorter than the daily list,
    // except moonPhase, which falls back to NEW_MOON. Daily visibility is always null here. time
    // reuses the normalized midnight rather than the raw dt.
    val dailyWeatherListDomain = dailyWeatherJson.mapIndexed { index, json ->
        val sun = sunTimings.getOrNull(index)
        val moon = moonTimings.getOrNull(index)

        WeatherDaily(
            temperatureMin = json.temp.min,
            temperatureMax = json.temp.max,
            windSpeed = json.windSpeedMs?.times(3.6),
            windDirection = WindDirection.toWindDirectionFromDegrees(json.windDeg?.toInt()),
            rainSum = json.rain ?: 0.0,
            snowfallSum = json.snow,
            uvIndexMax = json.uvi,
            weatherCondition = OpenWeatherConditionMap.getCondition(
                json.weather.firstOrNull()?.icon
            ),
            time = dailyMidnightTimes[index],
            precipitationProbabilityMax = json.pop?.times(100)?.roundToInt(),
            pressureMsl = json.pressure,
            visibility = null,
            humidity = json.humidity,
            dewPoint = json.dewPoint,
            sunrise = sun?.sunrise,
            sunset = sun?.sunset,
            moonrise = moon?.moonrise,
            moonset = moon?.moonset,
            moonPhase = moon?.phase ?: MoonPhase.NEW_MOON,
            dawn = sun?.dawn,
            dusk = sun?.dusk
        )
    }

    return Weather(
        location = location,
        current = currentWeatherDomain,
        hourly = hourlyWeatherListDomain,
        daily = dailyWeatherListDomain
    )
}
