package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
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

    abstract fun weatherCapability(): WeatherCapability?
    abstract fun alertCapability(): AlertCapability?
    abstract fun airQualityCapability(): AirQualityCapability?

    /** True when this source's weather answer also brings its alerts, so no separate call is made. */
    open val providesAlerts: Boolean = false

    /** True when this source's weather answer also brings its air quality. */
    open val providesAirQuality: Boolean = false

    /**
     * Serves the cache when cacheModel says so (a fetch if nothing is cached), else fetches, saves
     * and returns the fresh weather; a missing key or a failed fetch gives an Error carrying the
     * cached weather.
     */
    suspend fun getWeather(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherResult {
        val capability = weatherCapability()
            ?: return WeatherResult.Error(AppException.Unknown(), cacheModel.cachedWeather)
        when (cacheModel.type) {
            CacheModelResultType.NO_API_KEY_ERROR ->
                return WeatherResult.Error(AppException.NoApiKeyError(), cacheModel.cachedWeather)

            CacheModelResultType.RETURN_CACHE, CacheModelResultType.REFRESH_TOO_EARLY ->
                cacheModel.cachedWeather?.let { return WeatherResult.Success(it) }

            CacheModelResultType.FETCH -> Unit
        }
        return try {
            val pack = capability.fetchAndProcess(location, isManualRefresh, isForceRefresh, cacheModel)
            capability.saveToDb(pack, cacheModel)
            capability.saveAdditionalDataToDb(pack)
            WeatherResult.Success(capability.finishedResult(pack.weather).weather)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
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
        val capability = alertCapability() ?: return AlertResult.NotSupported()
        val cached = alertCacheModel.cachedAlerts.filterNotNull()
        when (alertCacheModel.type) {
            AlertCacheModelResultType.NO_API_KEY_ERROR ->
                return AlertResult.Error(AppException.NoApiKeyError(), cached)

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
        val capability = airQualityCapability() ?: return AirQualityResult.NotSupported()
        val cached = airQualityCacheModel.cachedAirQuality
        when (airQualityCacheModel.type) {
            AirQualityCacheModelResultType.NO_API_KEY_ERROR ->
                return AirQualityResult.Error(AppException.NoApiKeyError(), cached)

            AirQualityCacheModelResultType.RETURN_CACHE ->
                cached?.let { return AirQualityResult.Success(it) }

            AirQualityCacheModelResultType.FETCH -> Unit
        }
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
}
