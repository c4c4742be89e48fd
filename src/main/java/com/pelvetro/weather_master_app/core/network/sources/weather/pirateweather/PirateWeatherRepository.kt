/*
 * Serves Pirate Weather as a weather and alerts source but not as an air-quality source. Both
 * capabilities read the API key from their cache model and fail before any request when it is
 * missing. Each sends one forecast request that differs only in its exclude list, maps the answer
 * to domain objects, and hands saving to BaseRepository's generic helpers.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.pirateweather.toDomain
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.pirateweather.alerts.toDomain as alertsToDomain

/**
 * Pirate Weather (keyed): weather from one forecast call, alerts from a call that leaves out
 * everything but them.
 */
class PirateWeatherRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: PirateWeatherApi,
    val apiKeysDao: ApiKeysDao,
    val alertsDao: AlertsDao
) : BaseRepository() {
    /**
     * A new anonymous capability is created on every call. It holds no state of its own and only
     * reads the repository's api and daos.
     */
    override fun weatherCapability() = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // A null key throws NoApiKeyError, so no request is sent without one.
            val apiKey = cacheModel.apiKey ?: throw AppException.NoApiKeyError()
            val forecast = safeApiCall {
                // The exclude list leaves out minutely and alerts, so the answer's alerts are null
                // here and the weather mapping never sees them.
                api.getForecast(apiKey, location.latitude, location.longitude, exclude = "minutely,alerts")
            }.getOrThrow()
            return WeatherDataPack(weather = forecast.toDomain(location))
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // Saving is handed to the shared weather helper together with the cached hourly data
            // from the cache model.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    override fun alertCapability() = object : AlertCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            alertCacheModel: AlertCacheModel
        ): AlertsDataPack {
            // Same key rule as weather: no key, no request.
            val apiKey = alertCacheModel.apiKey ?: throw AppException.NoApiKeyError()
            val forecast = safeApiCall {
                // Every block except alerts is excluded, so the answer carries little beyond the
                // alerts list.
                api.getForecast(
                    apiKey, location.latitude, location.longitude,
                    exclude = "currently,minutely,hourly,daily,flags"
                )
            }.getOrThrow()
            // orEmpty turns a null alerts block into an empty list, so a location with no alerts
            // maps to an empty list instead of failing. The alerts are mapped with the location's
            // id.
            return AlertsDataPack(alerts = forecast.alerts.orEmpty().alertsToDomain(location.id), location = location)
        }

        override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
            useGenericSaveImplementationForAlerts(data, alertsDao, dao)
        }

        override fun finishedResult(data: List<Alert>) = FinishedAlertsResult(data)
    }

    /**
     * Returning null together with airQualitySource NONE keeps this repository out of air-quality
     * work.
     */
    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.PIRATE_WEATHER

    override val alertSource: Source = Source.PIRATE_WEATHER

    override val airQualitySource: Source = Source.NONE
}
