/*
 * Serves ECCC weather through BaseRepository: fetchAndProcess requests the location's coordinates
 * from the API, keeps the first element of the reply and maps it to a domain Weather. saveToDb
 * then passes that weather, with the cached hourly data, to the shared save helper. Air quality
 * and alert capabilities are null, and their sources are NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.eccc.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import javax.inject.Inject

class EcccRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: EcccApi
) : BaseRepository() {

    override fun weatherCapability() = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
        ): WeatherDataPack {
            // getOrThrow rethrows any failure captured by safeApiCall, so a failed request ends
            // fetchAndProcess with that exception.
            val result = safeApiCall { api.fetchWeather(location.latitude, location.longitude) }.getOrThrow()
            // Only the first element of the reply is used; an empty reply throws EmptyResponseBody
            // rather than yielding an empty pack.
            val json = result.firstOrNull() ?: throw AppException.EmptyResponseBody()

            return WeatherDataPack(json.toDomain(location))
        }

        // Saving is delegated to the BaseRepository helper, which gets cacheModel.cachedHourly,
        // the new weather and the weather DAO.
        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) =
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    /**
     * A null air quality capability, like the null alert capability below, goes with Source.NONE
     * for that data type.
     */
    override fun airQualityCapability(): AirQualityCapability? = null

    override fun alertCapability(): AlertCapability? = null

    override val weatherSource = Source.ECCC
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE
}
