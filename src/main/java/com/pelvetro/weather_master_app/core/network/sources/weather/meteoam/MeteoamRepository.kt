/*
 * Fetches weather for a location from the Meteoam API, maps it to the domain model and saves it,
 * plugging into BaseRepository as the METEO_AM source. Only the weather capability exists; alerts
 * and air quality report Source.NONE and return null capabilities. fetchAndProcess makes two calls
 * one after the other, pairs the responses in a bundle and converts that bundle to a Weather.
 * saveToDb and finishedResult then take that Weather on to storage and into the final result.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.bundle.MeteoamWeatherBundle
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.meteoam.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import javax.inject.Inject

class MeteoamRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: MeteoamApi
) : BaseRepository() {
    /**
     * Source tags that BaseRepository reads; the two NONE values match the null capabilities
     * returned further down.
     */
    override val weatherSource: Source = Source.METEO_AM
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {


        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {

            // Current conditions are fetched first, then the forecast
            val current = safeApiCall {
                // Only latitude and longitude go to the API, and the same pair is used for both
                // requests.
                api.fetchCurrent(location.latitude, location.longitude)
            }.getOrThrow()

            val forecast = safeApiCall {
                api.fetchForecast(location.latitude, location.longitude)
            }.getOrThrow()

            // The bundle holds both responses so the mapper can read current and forecast data
            // together; it also gets the Location, which the responses alone do not carry.
            val twizz = MeteoamWeatherBundle(
                current = current,
                forecast = forecast
            )


            return WeatherDataPack(
                weather = twizz.toDomain(location)
            )
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The shared weather save routine receives the cached hourly data from cacheModel
            // together with the new Weather, and it writes through weatherDao rather than the
            // context dao.
            useGenericSaveImplementationForWeather(
                cacheModel.cachedHourly,
                data.weather,
                dao = weatherDao
            )


        }

        override fun finishedResult(data: Weather): FinishedWeatherResult {
            // The result carries only the weather, since this source supplies no alert or air
            // quality data.
            return FinishedWeatherResult(
                weather = data
            )
        }


    }

    override fun airQualityCapability(): AirQualityCapability? = null

    override fun alertCapability(): AlertCapability? = null

}
