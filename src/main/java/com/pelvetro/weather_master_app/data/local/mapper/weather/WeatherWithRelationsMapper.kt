/*
 * Converts a stored weather record, with its location, current, hourly and daily rows, into the
 * domain Weather model. The current time in the location's timezone picks today's daily row. The
 * daily rows before it are dropped, and missing values are filled with defaults along the way. The
 * built model is returned only if isWeatherDomainSafe accepts it, and otherwise the result is
 * null.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import com.pelvetro.weather_master_app.core.utils.weather.cache.isWeatherDomainSafe
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations

import java.time.Instant

import kotlin.ranges.coerceAtLeast

/**
 * Callers must handle a null result. A record is still mapped when current is null, but it is then
 * built from defaults.
 */
fun WeatherWithRelations.toDomain(): Weather? {
    // The one timezone string drives both the current-time lookup and the date comparison, so
    // "today" is the location's date and not the device's date.
    val timezone = location.timezone

    // This is the count of leading daily rows to drop. If rows for Mon, Tue and Wed are stored and
    // it is Tuesday at the location, the index is 1, so Mon is dropped. When no row matches, the
    // index is 0 and every row is kept.
    val dailyIndex = getDailyIndexForToday(
        targetTimeMillis = getCurrentTimeFor(timezone),
        dailyList = daily,
        timezone = timezone
    ).coerceAtLeast(0)

    // With no current row, humidity becomes 0.0, the condition becomes NO_CONDITION_FOUND and
    // lastUpdatedInMilli becomes -1. A null state becomes an empty string and null snowfall
    // becomes 0.0. Hourly rows are not trimmed the way daily rows are.
    val domainWeather = Weather(
        location = Location(
            id = location.id,
            name = location.name,
            latitude = location.lat,
            longitude = location.lon,
            country = location.country,
            timezone = location.timezone,
            countryCode = location.countryCode,
            state = location.state ?: "",
            source = location.source,
            isFavorite = location.isFavorite,
            isPinned = location.isPinned,
            isDefault = location.isDefault,
            isDeviceLocation = location.isDeviceLocation,
            alertSource = location.alertSource,
            airQualitySource = location.airQualitySource,
            customName = location.customName,
            openMeteoModel = location.openMeteoModel,
            alertsLastFetchedAt = location.alertsLastFetchedAt
        ),
        current = WeatherCurrent(
            temperature = current?.temperature,
            humidity = current?.humidity ?: 0.0,
            windSpeed = current?.windSpeed,
            windDirection = current?.windDirection,
            pressureMsl = current?.pressureMsl,
            visibility = current?.visibility,
            cloudCover = current?.cloudCover,
            uvIndex = current?.uvIndex,
            weatherCondition = current?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
            feelsLike = current?.feelsLike,
            dewPoint = current?.dewPoint,
            utcOffsetSeconds = current?.utcOffsetSeconds,
            lastUpdatedInMilli = current?.lastUpdatedInMilli ?: -1L
        ),
        hourly = List(hourly.size) { i ->
            WeatherHourly(
                temperature = hourly[i].temperature,
                windSpeed = hourly[i].windSpeed,
                windDirection = hourly[i].windDirection,
                rain = hourly[i].rain,
                snowfall = hourly[i].snowfall ?: 0.0,
                uvIndex = hourly[i].uvIndex,
                pressureMsl = hourly[i].pressureMsl,
                visibility = hourly[i].visibility,
                humidity = hourly[i].humidity,
                dewPoint = hourly[i].dewPoint,
                weatherCondition = hourly[i].weatherCondition,
                time = hourly[i].time,
                precipitationProbability = hourly[i].precipitationProbability
            )
        },
        daily = List(daily.size) { i ->
            WeatherDaily(
                temperatureMin = daily[i].temperatureMin,
                temperatureMax = daily[i].temperatureMax,
                windSpeed = daily[i].windSpeed,
                windDirection = daily[i].windDirection,
                rainSum = daily[i].rainSum,
                snowfallSum = daily[i].snowfallSum ?: 0.0,
                uvIndexMax = daily[i].uvIndexMax,
                weatherCondition = daily[i].weatherCondition,
                time = daily[i].time,
                precipitationProbabilityMax = daily[i].precipitationProbabilityMax,
                pressureMsl = daily[i].pressureMsl,
                visibility = daily[i].visibility,
                humidity = daily[i].humidity,
                dewPoint = daily[i].dewPoint,
                sunrise = daily[i].sunrise,
                sunset = daily[i].sunset,
                moonrise = daily[i].moonrise,
                moonset = daily[i].moonset,
                moonPhase = daily[i].moonPhase,
                dawn = daily[i].dawn,
                dusk = daily[i].dusk
            )
        }.drop(dailyIndex),
    )

    // The check runs on the trimmed model, so dropping past days can affect whether it passes.
    return if (isWeatherDomainSafe(domainWeather)) domainWeather else null
}

// Index of the daily entry falling on the target date in the given timezone, or 0 if none matches.
private fun getDailyIndexForToday(
    targetTimeMillis: Long,
    dailyList: List<DailyWeatherEntity>,
    timezone: String
): Int {
    // The target instant and every daily timestamp are converted through this same zone, so both
    // sides of the comparison use one calendar.
    val zoneId = safeZoneId(timezone)
    // Near midnight the date depends on the zone. For example, 23:30 UTC is already the next day
    // at UTC+2.
    val targetDate = Instant.ofEpochMilli(targetTimeMillis).atZone(zoneId).toLocalDate()

    // Daily times and the target are epoch milliseconds; both are turned into dates in the same
    // zone before comparing. indexOfFirst yields -1 when nothing matches, hence the clamp to 0.
    return dailyList.indexOfFirst {
        // Only the calendar date is compared, so a row matches whatever its time of day. If two
        // rows share a date, the first one wins.
        Instant.ofEpochMilli(it.time).atZone(zoneId).toLocalDate() == targetDate
    }.coerceAtLeast(0)
}
