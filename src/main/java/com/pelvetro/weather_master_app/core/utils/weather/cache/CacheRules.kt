/*
 * Decides from what is stored locally whether weather, alerts and air quality can be served from
 * the cache or must be fetched, and holds the age limits used. Each decision returns a result type
 * that callers act on, and ERROR in all three means fetch. Ages are now minus the stored
 * timestamp, checked against 0 until the limit, so a timestamp in the future never counts as
 * fresh.
 */
package com.pelvetro.weather_master_app.core.utils.weather.cache

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.WeatherResultType
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResultType
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResultType
import com.pelvetro.weather_master_app.data.local.entity.airquality.AirQualityWithRelations
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations

/** Stored weather younger than this is served without a fetch. */
const val WEATHER_CACHE_MAX_AGE_MILLIS = 30 * 60_000L

/** A manual refresh this soon after the last update is refused. */
const val MANUAL_REFRESH_MIN_INTERVAL_MILLIS = 60_000L

/** Alerts fetched less than this ago are served from the cache. */
const val ALERTS_CACHE_MAX_AGE_MILLIS = 30 * 60_000L

/** Stored air quality younger than this is served without a fetch. */
const val AIR_QUALITY_CACHE_MAX_AGE_MILLIS = 60 * 60_000L

/**
 * True when at least one hourly row exists; the daily check below does the same for daily rows.
 */
fun isWeatherHourlyDomainSafe(weather: Weather): Boolean = weather.hourly.isNotEmpty()

fun isWeatherDailyDomainSafe(weather: Weather): Boolean = weather.daily.isNotEmpty()

/**
 * Air quality has a current reading worth showing: the AQI or at least one concentration.
 */
fun isCurrentAirQualitySafe(airQuality: AirQuality): Boolean {
    // With no current reading there is nothing to show.
    val current = airQuality.current ?: return false
    return current.usAqi != null || listOf(
        current.pm10, current.pm25, current.carbonMonoxide, current.nitrogenDioxide,
        current.sulphurDioxide, current.ozone
    ).any { it != null }
}

/**
 * SUCCESS serves the stored weather, REFRESH_TOO_EARLY refuses a manual refresh made within a
 * minute of the last update (the stored weather stays), ERROR means fetch. A forced refresh, a
 * missing current reading, no daily rows or no hourly rows from the location's own source, or a
 * reading older than 30 minutes (without a manual refresh) all fetch.
 */
fun shouldReturnWeatherCache(
    data: WeatherWithRelations?,
    isManualRefresh: Boolean,
    isForceRefresh: Boolean
): WeatherResultType {
    val current = data?.current ?: return WeatherResultType.ERROR
    if (isForceRefresh) return WeatherResultType.ERROR
    val age = System.currentTimeMillis() - current.lastUpdatedInMilli
    if (isManualRefresh) {
        // A manual refresh never serves the cache. 30 s after the last update gives
        // REFRESH_TOO_EARLY; 90 s gives ERROR and a fetch.
        return if (age in 0 until MANUAL_REFRESH_MIN_INTERVAL_MILLIS) WeatherResultType.REFRESH_TOO_EARLY
        else WeatherResultType.ERROR
    }
    // Any single hourly row from the location's source, or with no cachedSource, is enough. No
    // hourly rows at all means a fetch.
    val ownHours = data.hourly.any { it.cachedSource == null || it.cachedSource == data.location.source }
    // For example, weather 20 minutes old with daily rows gives SUCCESS; 31 minutes old gives
    // ERROR.
    return if (ownHours && data.daily.isNotEmpty() && age in 0 until WEATHER_CACHE_MAX_AGE_MILLIS) {
        WeatherResultType.SUCCESS
    } else WeatherResultType.ERROR
}

/**
 * RETURN_CACHE when alerts were fetched for the location less than 30 minutes ago and none of the
 * stored ones has expired since; a manual or forced refresh, or no fetch on record, fetches
 * (ERROR).
 */
fun shouldReturnAlertsCache(
    weather: List<AlertEntity>,
    isManualRefresh: Boolean,
    isForceRefresh: Boolean,
    networkLastFetchedAt: Long?
): AlertResultType {
    val now = System.currentTimeMillis()
    if (isManualRefresh || isForceRefresh || networkLastFetchedAt == null) return AlertResultType.ERROR
    // An alert without expires never counts as expired. One expired alert forces a fetch even
    // within 30 minutes, while an empty list after a recent fetch returns the cache.
    val expired = weather.any { alert -> alert.expires?.let { it < now } ?: false }
    // The subtraction binds tighter than in, so the age of the last fetch is what gets
    // range-checked.
    return if (!expired && now - networkLastFetchedAt in 0 until ALERTS_CACHE_MAX_AGE_MILLIS) {
        AlertResultType.RETURN_CACHE
    } else AlertResultType.ERROR
}

/**
 * RETURN_CACHE when a current reading stored less than an hour ago exists; a manual or forced
 * refresh fetches (ERROR).
 */
fun shouldReturnAirQualityCache(
    weather: AirQualityWithRelations?,
    isManualRefresh: Boolean,
    isForceRefresh: Boolean
): AirQualityResultType {
    if (isManualRefresh || isForceRefresh) return AirQualityResultType.ERROR
    val current = weather?.current ?: return AirQualityResultType.ERROR
    // For example, a reading 45 minutes old returns the cache; one 61 minutes old is fetched
    // again.
    val age = System.currentTimeMillis() - current.lastUpdatedInMilli
    return if (age in 0 until AIR_QUALITY_CACHE_MAX_AGE_MILLIS) {
        AirQualityResultType.RETURN_CACHE
    } else AirQualityResultType.ERROR
}
