/*
 * Merges the Met Office hourly and daily spot forecasts into the app's Weather. The hourly time
 * series is mapped first. The entry for the current hour supplies the current block, and the
 * mapped hours are handed to toDaily for rain, dew point and condition per day. Wind is scaled
 * from m/s to km/h and pressure from Pa to hPa in every part, so hourly, current and daily values
 * share units.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.metoffice

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeDailyForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeDailyForecastTimeSeriesJson
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeHourlyForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeHourlyForecastTimeSeriesJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.sumOrZero
import java.time.LocalDate

/**
 * Factor from metres per second to kilometres per hour.
 */
private const val MS_TO_KMH = 3.6

/**
 * Maps the Met Office hourly and daily answers (both non-empty) to the app's model: wind from m/s
 * to km/h, pressure from Pa to hPa. The current reading is the hour holding now.
 */
fun MetOfficeHourlyForecastJson.toDomain(daily: MetOfficeDailyForecastJson, location: Location): Weather {
    // Only the first feature is read. first() throws NoSuchElementException when features is
    // empty.
    val series = features.first().properties.timeSeries
    val hourly = series.map { it.toHourly() }
    // The index is found on the mapped hour times, then used to read the raw series. The two lists
    // share order and length because hourly is a one-to-one map of series.
    val now = series[hourly.map { it.time }.findHourlyIndexForTime()]
    return Weather(
        location = location,
        current = WeatherCurrent(
            temperature = now.screenTemperature,
            humidity = now.screenRelativeHumidity,
            windSpeed = now.windSpeed10m?.let { it * MS_TO_KMH },
            windDirection = WindDirection.toWindDirectionFromDegrees(now.windDirectionFrom10m),
            pressureMsl = now.mslp?.let { it / 100.0 },
            visibility = now.visibility,
            cloudCover = null,
            uvIndex = now.uvIndex?.toDouble(),
            weatherCondition = MetOfficeWeatherConditionMap.getCondition(now.significantWeatherCode),
            feelsLike = now.feelsLikeTemperature,
            dewPoint = now.screenDewPointTemperature,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = hourly,
        daily = daily.features.first().properties.timeSeries.toDaily(hourly, location)
    )
}

/**
 * One raw hourly entry becomes one WeatherHourly. Missing precipitation counts as 0.0. Pressure is
 * divided by 100, so 101325 Pa becomes 1013.25 hPa.
 */
private fun MetOfficeHourlyForecastTimeSeriesJson.toHourly() = WeatherHourly(
    temperature = screenTemperature,
    windSpeed = windSpeed10m?.let { it * MS_TO_KMH },
    windDirection = WindDirection.toWindDirectionFromDegrees(windDirectionFrom10m),
    rain = totalPrecipAmount ?: 0.0,
    snowfall = null,
    uvIndex = uvIndex?.toDouble(),
    weatherCondition = MetOfficeWeatherConditionMap.getCondition(significantWeatherCode),
    pressureMsl = mslp?.let { it / 100.0 },
    visibility = visibility,
    humidity = screenRelativeHumidity,
    dewPoint = screenDewPointTemperature,
    time = iso8601TimestampToMilliseconds(time),
    precipitationProbability = probOfPrecipitation
)

/**
 * The answer's days are UTC dates; each becomes the same local date. Days before today are left
 * out. Rain, dew point and the hourly part of the condition come from the hours of that day the
 * hourly answer covers (about two days), so later days have a rain sum of 0.
 */
private fun List<MetOfficeDailyForecastTimeSeriesJson>.toDaily(
    hourly: List<WeatherHourly>,
    location: Location
): List<WeatherDaily> {
    // The zone is resolved through safeZoneId, and the same zone is used for today's date and for
    // the start of each day.
    val zone = safeZoneId(location.timezone)
    // Today in the location's zone decides which daily entries are kept.
    val today = LocalDate.now(zone)
    // The first ten characters of the time are parsed as the date, so the time of day and the
    // offset do not affect which day an entry belongs to.
    val days = filter { !LocalDate.parse(it.time.take(10)).isBefore(today) }
    // Midnight of that date in the location's zone, as epoch milliseconds. This is the key the
    // hourly entries are matched against.
    val starts = days.map { LocalDate.parse(it.time.take(10)).atStartOfDay(zone).toInstant().toEpochMilli() }
    // The sun and moon lists are indexed by the same i as days and starts.
    val sun = starts.getSunTimings(location.timezone, location.latitude, location.longitude)
    val moon = starts.getMoonTimings(location.timezone, location.latitude, location.longitude)
    return days.mapIndexed { i, day ->
        val hours = hourly.filter { it.time.normalizeToDay(location.timezone) == starts[i] }
        WeatherDaily(
            temperatureMin = day.nightMinScreenTemperature,
            temperatureMax = day.dayMaxScreenTemperature,
            windSpeed = day.midday10MWindSpeed?.let { it * MS_TO_KMH },
            windDirection = WindDirection.toWindDirectionFromDegrees(day.midday10MWindDirection),
            rainSum = hours.map { it.rain }.sumOrZero(),
            snowfallSum = null,
            uvIndexMax = day.maxUvIndex?.toDouble(),
            weatherCondition = computeDailyWeatherCondition(
                hours.map { it.weatherCondition },
                MetOfficeWeatherConditionMap.getCondition(day.daySignificantWeatherCode)
            ),
            time = starts[i],
            precipitationProbabilityMax = day.dayProbabilityOfPrecipitation,
            pressureMsl = day.middayMslp?.let { it / 100.0 },
            visibility = day.middayVisibility,
            humidity = day.middayRelativeHumidity,
            dewPoint = hours.map { it.dewPoint }.safeAverage(),
            sunrise = sun[i].sunrise,
            sunset = sun[i].sunset,
            moonrise = moon[i].moonrise,
            moonset = moon[i].moonset,
            moonPhase = moon[i].phase,
            dawn = sun[i].dawn,
            dusk = sun[i].dusk
        )
    }
}
