/*
 * Fetches the Met Office hourly and daily point forecasts with the user's key and maps them
 * together into one Weather. The key comes from cacheModel, and without it no request is made. The
 * two calls run one after the other. An answer without features is treated as an empty body. Only
 * the weather capability is offered.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.metoffice.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject

/**
 * Met Office (keyed): the hourly and daily point forecasts for the location's coordinates, mapped
 * together into one Weather.
 */
class MetOfficeRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: MetOfficeApi,
    val weatherDao: WeatherDao,
    val apiKeysDao: ApiKeysDao
) : BaseRepository() {
    /**
     * The return type is inferred as the anonymous WeatherCapability object.
     */
    override fun weatherCapability() = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // A missing key throws NoApiKeyError before any network use.
            val apiKey = cacheModel.apiKey ?: throw AppException.NoApiKeyError()
            // The hourly call comes first; if it fails, getOrThrow throws and the daily call is
            // never made.
            val hourly = safeApiCall {
                api.getHourlyForecast(apiKey, location.latitude, location.longitude)
            }.getOrThrow()
            // The daily request starts only after the hourly answer has arrived.
            val daily = safeApiCall {
                api.getDailyForecast(apiKey, location.latitude, location.longitude)
            }.getOrThrow()
            // A point outside the model's area comes back without features.
            if (hourly.features.isEmpty() || daily.features.isEmpty()) throw AppException.EmptyResponseBody()
            return WeatherDataPack(weather = hourly.toDomain(daily, location))
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The cached hourly data from cacheModel goes to the generic save along with the new
            // Weather.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.MET_OFFICE

    override val alertSource: Source = Source.NONE

    override val airQualitySource: Source = Source.NONE
}
