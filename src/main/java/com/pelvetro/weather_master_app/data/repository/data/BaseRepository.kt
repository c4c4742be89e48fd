/*
 * Gives every data source one fetch path per kind of data, built on its capabilities. Each get
 * method first asks for the capability, then reads the cache decision the caller's resolver
 * already made (the cache model). It then either answers from that cached value or fetches, saves
 * and answers with fresh data. Failures become Error results that keep the cached value, so the
 * screen can still show it. The generic save helpers write a fetched forecast or alert list
 * through the DAOs, using the private mappers at the end of the file.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import kotlinx.coroutines.CancellationException

/**
 * The base of every source: a source names what it offers (weatherSource, alertSource,
 * airQualitySource, NONE for what it lacks) and hands out a capability for each; the steps common to
 * all of them (the cache decision, fetching, saving, turning a failure into an error result that
 * still carries the cache) live here.
 */
abstract class BaseRepository {

    abstract val weatherSource: Source
    abstract val alertSource: Source
    abstract val airQualitySource: Source

    /**
     * Null means the source cannot serve that kind. The matching get method then answers without
     * reading the cache model's type: an Unknown error for weather, NotSupported for alerts and
     * air quality.
     */
    abstract fun weatherCapability(): WeatherCapability?
    abstract fun alertCapability(): AlertCapability?
    abstract fun airQualityCapability(): AirQualityCapability?

    /** True when this source's weather answer also brings its alerts, so no separate call is made. */
    open val providesAlerts: Boolean = false

    /** True when this source's weather answer also brings its air quality. */
    open val providesAirQuality: Boolean = false

    /**
     * Serves the cache when cacheModel says so (a fetch if nothing is cached), else fetches, saves
     * and returns the fresh weather; a missing key, a manual refresh too soon after the last or a
     * failed fetch gives an Error carrying the cached weather.
     */
    suspend fun getWeather(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherResult {
        // Checked before the cache decision, so a source without weather gives an Unknown error
        // even when the cache could have served.
        val capability = weatherCapability()
            ?: return WeatherResult.Error(AppException.Unknown(), cacheModel.cachedWeather)
        // Only the branches that return end the method; every other case falls through to the
        // fetch below.
        when (cacheModel.type) {
            CacheModelResultType.NO_API_KEY_ERROR ->
                return WeatherResult.Error(AppException.NoApiKeyError(), cacheModel.cachedWeather)

            // With RETURN_CACHE but nothing cached, the let block does not run, so control falls
            // through and a fetch happens; REFRESH_TOO_EARLY with an empty cache does the same.
            CacheModelResultType.RETURN_CACHE ->
                cacheModel.cachedWeather?.let { return WeatherResult.Success(it) }

            // A manual refresh right after the last one keeps the cache and says so.
            CacheModelResultType.REFRESH_TOO_EARLY ->
                cacheModel.cachedWeather?.let { return WeatherResult.Error(AppException.RefreshTooEarly(), it) }

            CacheModelResultType.FETCH -> Unit
        }
        // The pack is saved before the result is built. A failure while saving therefore also ends
        // in the Error branch, carrying the old cache, even though the fetch itself worked.
        // saveToDb always runs before saveAdditionalDataToDb.
        return try {
            val pack = capability.fetchAndProcess(location, isManualRefresh, isForceRefresh, cacheModel)
            capability.saveToDb(pack, cacheModel)
            capability.saveAdditionalDataToDb(pack)
            // The answer is what finishedResult makes of the fetched weather, not the raw pack.
            WeatherResult.Success(capability.finishedResult(pack.weather).weather)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is mapped by toAppException and paired with the cached weather,
            // which is null when nothing was stored.
            WeatherResult.Error(e.toAppException(), cacheModel.cachedWeather)
        }
    }

    /** Like getWeather, for alerts; a source without alerts answers NotSupported. */
    suspend fun getAlerts(
        location: Location,
        isManualRefresh: Boolean = false,
        isForceRefresh: Boolean = false,
        alertCacheModel: AlertCacheModel
    ): AlertResult {
        // The capability is checked before the cache model is read, so a source without alerts
        // answers NotSupported even when the model says NO_API_KEY_ERROR.
        val capability = alertCapability() ?: return AlertResult.NotSupported()
        // Null entries are dropped once here, and the same list serves the key error, the cache
        // answer and the failure answer.
        val cached = alertCacheModel.cachedAlerts.filterNotNull()
        when (alertCacheModel.type) {
            AlertCacheModelResultType.NO_API_KEY_ERROR ->
                return AlertResult.Error(AppException.NoApiKeyError(), cached)

            // Unlike weather, this returns even when the cached list is empty, so an empty alert
            // cache does not force a fetch.
            AlertCacheModelResultType.RETURN_CACHE -> return AlertResult.Success(cached)
            AlertCacheModelResultType.FETCH -> Unit
        }
        return try {
            val pack = capability.fetchAndProcess(location, isManualRefresh, isForceRefresh, alertCacheModel)
            capability.saveToDb(pack, alertCacheModel)
            capability.saveAdditionalDataToDb(pack)
            AlertResult.Success(capability.finishedResult(pack.alerts).alerts)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AlertResult.Error(e.toAppException(), cached)
        }
    }

    /** Like getWeather, for air quality; a source without air quality answers NotSupported. */
    suspend fun getAirQuality(
        location: Location,
        isManualRefresh: Boolean = false,
        isForceRefresh: Boolean = false,
        airQualityCacheModel: AirQualityCacheModel
    ): AirQualityResult {
        // As with alerts, the capability check comes first, so NotSupported wins over a missing
        // key.
        val capability = airQualityCapability() ?: return AirQualityResult.NotSupported()
        val cached = airQualityCacheModel.cachedAirQuality
        when (airQualityCacheModel.type) {
            AirQualityCacheModelResultType.NO_API_KEY_ERROR ->
                return AirQualityResult.Error(AppException.NoApiKeyError(), cached)

            // A null cache skips the return and falls through to the fetch, as for weather.
            AirQualityCacheModelResultType.RETURN_CACHE ->
                cached?.let { return AirQualityResult.Success(it) }

            AirQualityCacheModelResultType.FETCH -> Unit
        }
        // Here the fetched value is itself the answer. There is no pack, no additional-data save
        // and no finishing step, and saveToDb gets the location as a separate argument.
        return try {
            val airQuality =
                capability.fetchAndProcess(location, isManualRefresh, isForceRefresh, airQualityCacheModel)
            capability.saveToDb(airQuality, location, airQualityCacheModel)
            AirQualityResult.Success(airQuality)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AirQualityResult.Error(e.toAppException(), cached)
        }
    }

    /**
     * Saves a fetched forecast as the location's whole stored forecast. The cached hours of the day
     * before the first fetched hour are kept with it, so the hours already past today stay when a
     * source sends only those to come; weatherEntityId is that cache (hourly rows of this source).
     */
    suspend fun useGenericSaveImplementationForWeather(
        weatherEntityId: List<HourlyWeatherEntity>,
        weather: Weather,
        dao: WeatherDao
    ) {
        val location = weather.location
        // Each hourly row gets the location's id and its source, so every stored hour records
        // which source it came from.
        val hourly = weather.hourly.map { it.toEntity(location.id, location.source) }
        // Start of the fetched forecast; with no fetched hours it falls back to the current time,
        // so the cached day before now is kept.
        val firstHour = hourly.minOfOrNull { it.time } ?: System.currentTimeMillis()
        // Keeps cached rows from one day before the first fetched hour up to, but not including,
        // that hour, so they never overlap a fetched hour. Example: a first fetched hour at
        // 1_000_000_000_000 ms keeps cached rows timed 999_913_600_000 through 999_999_999_999.
        // Older rows, and rows at or after that hour, are dropped.
        val pastHours = weatherEntityId.filter { it.time in firstHour - DAY_IN_MILLIS until firstHour }
        // Current, hourly (kept past hours first, then the fetched ones) and daily rows go to the
        // DAO in a single call.
        dao.insertWeather(
            current = weather.current.toEntity(location.id),
            hourly = pastHours + hourly,
            daily = weather.daily.map { it.toEntity(location.id) }
        )
    }

    /**
     * Replaces the location's stored alerts with the fetched ones and notes the fetch time, which
     * the alert cache check reads.
     */
    suspend fun useGenericSaveImplementationForAlerts(
        data: AlertsDataPack,
        alertsDao: AlertsDao,
        dao: WeatherContextDao
    ) {
        val locationId = data.location.id
        // The alerts are mapped with the location id and handed over together with that id, so the
        // DAO gets the location's whole set in one call.
        alertsDao.insertAlerts(data.alerts.map { it.toEntity(locationId) }, locationId)
        // Stamped only after the insert returns, so a failed insert leaves the previous fetch time
        // in place.
        dao.updateAlertsLastFetchedAt(locationId, System.currentTimeMillis())
    }
}

/**
 * 86_400_000 ms; the Long type keeps the subtraction from epoch milliseconds in Long.
 */
private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L

/**
 * Copies each current-weather field unchanged into a row keyed by the location id.
 */
private fun WeatherCurrent.toEntity(locationId: String) = CurrentWeatherEntity(
    locationId = locationId,
    temperature = temperature,
    humidity = humidity,
    windSpeed = windSpeed,
    windDirection = windDirection,
    pressureMsl = pressureMsl,
    visibility = visibility,
    cloudCover = cloudCover,
    uvIndex = uvIndex,
    weatherCondition = weatherCondition,
    feelsLike = feelsLike,
    dewPoint = dewPoint,
    utcOffsetSeconds = utcOffsetSeconds,
    lastUpdatedInMilli = lastUpdatedInMilli
)

/**
 * The source given here is stored as cachedSource on each hourly row.
 */
private fun WeatherHourly.toEntity(locationId: String, source: Source) = HourlyWeatherEntity(
    locationId = locationId,
    temperature = temperature,
    windSpeed = windSpeed,
    windDirection = windDirection,
    rain = rain,
    snowfall = snowfall,
    uvIndex = uvIndex,
    weatherCondition = weatherCondition,
    pressureMsl = pressureMsl,
    visibility = visibility,
    humidity = humidity,
    dewPoint = dewPoint,
    time = time,
    precipitationProbability = precipitationProbability,
    cachedSource = source
)

private fun WeatherDaily.toEntity(locationId: String) = DailyWeatherEntity(
    locationId = locationId,
    temperatureMin = temperatureMin,
    temperatureMax = temperatureMax,
    windSpeed = windSpeed,
    windDirection = windDirection,
    rainSum = rainSum,
    snowfallSum = snowfallSum,
    uvIndexMax = uvIndexMax,
    weatherCondition = weatherCondition,
    time = time,
    precipitationProbabilityMax = precipitationProbabilityMax,
    pressureMsl = pressureMsl,
    visibility = visibility,
    humidity = humidity,
    dewPoint = dewPoint,
    sunrise = sunrise,
    sunset = sunset,
    moonrise = moonrise,
    moonset = moonset,
    moonPhase = moonPhase,
    dawn = dawn,
    dusk = dusk
)

/**
 * Each alert keeps its own source field; only the location id is added.
 */
private fun Alert.toEntity(locationId: String) = AlertEntity(
    locationId = locationId,
    event = event,
    severity = severity,
    effective = effective,
    expires = expires,
    description = description,
    source = source,
    lastUpdatedInMilli = lastUpdatedInMilli
)
