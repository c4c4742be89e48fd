/*
 * Fetches MET Norway's forecast for a location, maps it into the app's Weather and stores it
 * through the base class's generic save. fetchAndProcess rounds the coordinates to four decimals
 * before the request. Alerts and air quality are not offered and report Source.NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metnorway

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.metnorway.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import java.util.Locale
import javax.inject.Inject

/**
 * Weather only, worldwide; the coordinates are sent with four decimals as MET Norway asks.
 */
class MetNorwayRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: MetNorwayApi
) : BaseRepository() {

    /**
     * The types are inferred from the Source values.
     */
    override val weatherSource = Source.MET_NORWAY
    override val alertSource = Source.NONE
    override val airQualitySource = Source.NONE

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
        ): WeatherDataPack {
            val json = safeApiCall {
                // Locale.ROOT keeps a dot as the decimal separator whatever the device language
                // is, and %.4f rounds: 59.913868 becomes "59.9139", and 10.75 becomes "10.7500".
                api.fetchForecast(
                    latitude = String.format(Locale.ROOT, "%.4f", location.latitude),
                    longitude = String.format(Locale.ROOT, "%.4f", location.longitude)
                )
            }.getOrThrow()
            // A failed call has already thrown at getOrThrow, so json is the parsed answer here.
            return WeatherDataPack(json.toDomain(location))
        }

        // Delegates to the generic save with the cached hourly data from cacheModel.
        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) =
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}
