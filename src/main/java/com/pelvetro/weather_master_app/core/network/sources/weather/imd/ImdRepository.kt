/*
 * Plugs the IMD source into the BaseRepository framework. Only the weather capability is
 * implemented; alerts and air quality report no capability and Source.NONE. Fetching is one
 * network call whose answer is mapped straight to the domain Weather. Saving goes through the
 * shared weather save helper, together with the cached hourly data from the CacheModel.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.imd

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.imd.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject

/**
 * IMD (India, no key): one location forecast call for the coordinates.
 */
class ImdRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: ImdApi
) : BaseRepository() {
    /**
     * A fresh anonymous capability object is built on every call; it holds no state of its own and
     * uses the repository's api and weatherDao.
     */
    override fun weatherCapability() = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // safeApiCall wraps the request in a result, and getOrThrow rethrows any failure it
            // captured, so errors reach the caller instead of producing an empty pack.
            val forecast = safeApiCall { api.getForecast(location.latitude, location.longitude) }.getOrThrow()
            // The mapper receives the location as well as the answer; only the weather part of the
            // pack is set.
            return WeatherDataPack(weather = forecast.toDomain(location))
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // Only cachedHourly and the new weather go to the shared helper, which writes through
            // weatherDao.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        // Wraps the domain Weather unchanged.
        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    /**
     * Null means no alert capability, which matches alertSource being Source.NONE below.
     */
    override fun alertCapability(): AlertCapability? = null

    /**
     * Likewise null for air quality, paired with airQualitySource being Source.NONE.
     */
    override fun airQualityCapability(): AirQualityCapability? = null

    /**
     * Marks the weather this repository produces as coming from IMD.
     */
    override val weatherSource: Source = Source.IMD

    override val alertSource: Source = Source.NONE

    override val airQualitySource: Source = Source.NONE
}
