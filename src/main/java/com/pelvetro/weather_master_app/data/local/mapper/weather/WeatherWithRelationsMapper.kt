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
 * Maps a stored weather record into the domain model. It returns null when isWeatherDomainSafe
 * rejects the result, so callers must treat null as unusable cached data.
 */
fun WeatherWithRelations.toDomain(): Weather? {
    val timezone = location.timezone

    // This is the position of today's entry in the location's timezone, and earlier daily entries
    // are dropped below. With days for yesterday, today and tomorrow the index is 1, so the list
    // starts at today; with no match it is 0 and nothing is dropped.
    val dailyIndex = getDailyIndexForToday(
        targetTimeMillis = getCurrentTimeFor(timezone),
        dailyList = daily,
        timezone = timezone
    ).coerceAtLeast(0)

    // If current is missing, most current fields stay null, but humidity becomes 0.0, the
    // condition becomes NO_CONDITION_FOUND and lastUpdatedInMilli becomes -1.
    val domainWeather = Weather(
        location = Location(
            id = location.id,
            name = location.name,
            latitude = location.lat,
            longitude = location.lon,
            country = location.country,
            timezone = location.timezone,
            countryCode = location.countryCode,
            regionName = location.state ?: "",
            source = location.source,
            isFavorite = location.isFavorite,
            isPinned = location.isPinned,
            isDefaultLocation = location.isDefault,
            isLoadingData = false
        ),
        current = WeatherCurrent(
            temp = current?.temperature,
            relHum = current?.humidity ?: 0.0,
            windSpeed = current?.windSpeed,
            windDirection = current?.windDirection,
            pressureMsl = current?.pressureMsl,
            visibilityMeters = current?.visibility,
            precipitationRate = current?.cloudCover,
            uvIndex = current?.uvIndex,
            description = current?.weatherCondition ?: WeatherCondition.NO_CONDITION_FOUND,
            feelsLikeTemp = current?.feelsLike,
            dewPoint = current?.dewPoint,
            utcOffsetSeconds = current?.utcOffsetSeconds,
            lastUpdatedInMilli = current?.lastUpdatedInMilli ?: -1L
        ),
        hourly = List(hourly.size) { i ->
            WeatherHourly(
                temp = hourly[i].temperature,
                windSpeed = hourly[i].windSpeed,
                windDirection = hourly[i].windDirection,
                precipitationRate = hourly[i].rain,
                snowfall = hourly[i].snowfall ?: 0.0,
                uvIndex = hourly[i].uvIndex,
                pressureMsl = hourly[i].pressureMsl,
                visibilityMeters = hourly[i].visibility,
                relHum = hourly[i].humidity,
                dewPoint = hourly[i].dewPoint,
                description = hourly[i].weatherCondition,
                dateTimeUnix = hourly[i].time,
                rainProbability = hourly[i].precipitationProbability
            )
        },
        daily = List(daily.size) { i ->
            WeatherDaily(
                minTemp = daily[i].temperatureMin,
                maxTemp = daily[i].temperatureMax,
                windSpeed = daily[i].windSpeed,
                windDirection = daily[i].windDirection,
                rainVolume = daily[i].rainSum,
                snowVolume = daily[i].snowfallSum ?: 0.0,
                uvIndexMax = daily[i].uvIndexMax,
                description = daily[i].weatherCondition,
                dateTimeUnix = daily[i].time,
                rainProbability = daily[i].precipitationProbabilityMax,
                pressureMsl = daily[i].pressureMsl,
                visibilityMeters = daily[i].visibility,
                relHum = daily[i].humidity,
                dewPoint = daily[i].dewPoint,
                sunriseUnix = daily[i].sunrise,
                sunsetUnix = daily[i].sunset,
                moonrise = daily[i].moonrise,
                moonset = daily[i].moonset,
                moonPhase = daily[i].moonPhase,
                dawn = daily[i].dawn,
                dusk = daily[i].dusk
            )
        }.drop(dailyIndex),
    )

    return if (isWeatherDomainSafe(domainWeather)) domainWeather else null
}

// Index of the daily entry falling on the target date in the given timezone, or 0 if none matches.
private fun getDailyIndexForToday(
    targetTimeMillis: Long,
    dailyList: List<DailyWeatherEntity>,
    timezone: String
): Int {
    val zoneId = safeZoneId(timezone)
    val targetDate = Instant.ofEpochMilli(targetTimeMillis).atZone(zoneId).toLocalDate()

    // Daily times are epoch seconds while the target is epoch milliseconds, so both are turned
    // into dates in the same zone before comparing. indexOfFirst yields -1 when nothing matches,
    // hence the clamp to 0.
    return dailyList.indexOfFirst {
        Instant.ofEpochSecond(it.time).atZone(zoneId).toLocalDate() == targetDate
    }.coerceAtLeast(0)
}
