/*
 * Turns IMD's location forecast into the app's Weather. Hourly entries are read as Indian Standard
 * Time and sorted. The entry that holds the present time gives the current conditions, and the raw
 * entry at that same index adds cloud cover and feels-like. Each IMD day is anchored at local
 * midnight in the location's zone. Its pressure, dew point and condition come from the hours that
 * fall on that day, and its other values come from IMD's daily fields. IMD's sunrise and sunset
 * are used when they parse, and computed timings fill the gaps.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.imd

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.json.ImdForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.json.ImdHourlyJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.normalizeToDay
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeAverage
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.math.roundToInt

/** IMD's times are Indian Standard Time whatever the location. */
private val IST: ZoneId = ZoneId.of("Asia/Kolkata")

/**
 * Hourly dateTime text must match this pattern; it is then read as IST.
 */
private val HOUR_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

/**
 * Maps IMD's location forecast to the app's model; an answer without hours or days is empty.
 * IMD sends no UV index, visibility or snow.
 */
fun ImdForecastJson.toDomain(location: Location): Weather {
    // Sorting the text gives time order because the fixed-width pattern sorts the same way as the
    // times. The hour lookup below needs the hours in order.
    val entries = hourly.orEmpty().sortedBy { it.dateTime }
    val days = daily.orEmpty()
    // Either list empty throws EmptyResponseBody, so the indexing below always has data to work
    // on.
    if (entries.isEmpty() || days.isEmpty()) throw AppException.EmptyResponseBody()
    val hours = entries.map { it.toHourly() }
    // hours is mapped from entries in order, so the same index names the same hour in both lists.
    val index = hours.map { it.time }.findHourlyIndexForTime()
    val now = entries[index]
    // Each date's midnight is taken in the location's zone, not IST, so it matches normalizeToDay
    // of the hours, and sun and moon timings line up with days by index.
    val starts = days.map { LocalDate.parse(it.date).atStartOfDay(safeZoneId(location.timezone)).toInstant().toEpochMilli() }
    val sun = starts.getSunTimings(location.timezone, location.latitude, location.longitude)
    val moon = starts.getMoonTimings(location.timezone, location.latitude, location.longitude)
    return Weather(
        location = location,
        current = WeatherCurrent(
            temperature = hours[index].temperature,
            humidity = hours[index].humidity,
            windSpeed = hours[index].windSpeed,
            windDirection = hours[index].windDirection,
            pressureMsl = hours[index].pressureMsl,
            visibility = null,
            cloudCover = now.cloudCover.toSafeDouble(),
            uvIndex = null,
            weatherCondition = hours[index].weatherCondition,
            feelsLike = now.feelsLike.toSafeDouble(),
            dewPoint = hours[index].dewPoint,
            lastUpdatedInMilli = System.currentTimeMillis()
        ),
        hourly = hours,
        daily = days.mapIndexed { i, day ->
            val hoursOfDay = hours.filter { it.time.normalizeToDay(location.timezone) == starts[i] }
            // A missing rain value gives 0.0 and snowfall is null. The condition combines the
            // day's hours and falls back to IMD's day text. Humidity is the mean of the morning
            // and evening values that parse, so 80 and 60 give 70, and a single value stands
            // alone.
            WeatherDaily(
                temperatureMin = day.minTemperature.toSafeDouble(),
                temperatureMax = day.maxTemperature.toSafeDouble(),
                windSpeed = day.windSpeed.toSafeDouble(),
                windDirection = day.windDirection.toWindDirection(),
                rainSum = day.rainfall.toSafeDouble() ?: 0.0,
                snowfallSum = null,
                uvIndexMax = null,
                weatherCondition = computeDailyWeatherCondition(
                    hoursOfDay.map { it.weatherCondition },
                    ImdWeatherConditionMap.getCondition(day.weather)
                ),
                time = starts[i],
                precipitationProbabilityMax = day.rainProbability.toSafeDouble()?.roundToInt(),
                pressureMsl = hoursOfDay.map { it.pressureMsl }.safeAverage(),
                visibility = null,
                humidity = listOfNotNull(day.humidityMorning.toSafeDouble(), day.humidityEvening.toSafeDouble())
                    .safeAverage(),
                dewPoint = hoursOfDay.map { it.dewPoint }.safeAverage(),
                sunrise = istTime(day.date, day.sunrise) ?: sun[i].sunrise,
                sunset = istTime(day.date, day.sunset) ?: sun[i].sunset,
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
 * Degree text is parsed and rounded; unparseable or missing text gives a null degree to the
 * conversion.
 */
private fun String?.toWindDirection() = WindDirection.toWindDirectionFromDegrees(toSafeDouble()?.roundToInt())

/** A clock time ("05:42") on the date, in IST; blank or malformed text gives null. */
private fun istTime(date: String, time: String?): Long? = try {
    // Null or blank text returns null without parsing. For example, 05:42 IST is 00:12 UTC on the
    // same date.
    time?.takeIf { it.isNotBlank() }?.let {
        LocalDate.parse(date).atTime(LocalTime.parse(it.trim())).atZone(IST).toInstant().toEpochMilli()
    }
} catch (_: DateTimeParseException) {
    // An unparseable date or time also gives null, and the computed sunrise or sunset is then used
    // in its place.
    null
}

private fun ImdHourlyJson.toHourly() = WeatherHourly(
    temperature = temperature.toSafeDouble(),
    windSpeed = windSpeed.toSafeDouble(),
    windDirection = windDirection.toWindDirection(),
    rain = rainfall.toSafeDouble() ?: 0.0,
    snowfall = null,
    uvIndex = null,
    weatherCondition = ImdWeatherConditionMap.getCondition(weather),
    pressureMsl = pressure.toSafeDouble(),
    visibility = null,
    humidity = humidity.toSafeDouble(),
    dewPoint = dewPoint.toSafeDouble(),
    time = LocalDateTime.parse(dateTime, HOUR_FORMAT).atZone(IST).toInstant().toEpochMilli(),
    precipitationProbability = rainProbability.toSafeDouble()?.roundToInt()
)
