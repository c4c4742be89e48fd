/*
 * Fetches Météo-France's point forecast for a location's coordinates, maps it into the app's
 * Weather and stores it through the base class. A single request is enough because the answer
 * holds both the steps and the days. The weather capability is the only one offered; alerts and
 * air quality report Source.NONE and return null capabilities. fetchAndProcess has to run before
 * saveToDb, which takes the pack it returns.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.meteofrance.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject

/** Météo-France: weather only, by coordinates. */
class MeteoFranceRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: MeteoFranceApi,
    val weatherDao: WeatherDao
) : BaseRepository() {
    override val weatherSource: Source = Source.METEO_FRANCE
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        // The refresh flags and cacheModel do not change the request.
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // A failed call throws out of fetchAndProcess through getOrThrow, so no pack is built.
            val forecast = safeApiCall { api.fetchForecast(location.latitude, location.longitude) }.getOrThrow()
            return WeatherDataPack(weather = forecast.toDomain(location))
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The cached hourly data from cacheModel goes along with the new Weather into the
            // generic save.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override fun finishedResult(data: Weather): FinishedWeatherResult = FinishedWeatherResult(data)
    }

    /**
     * Returning null tells callers this source has no alerts.
     */
    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}
