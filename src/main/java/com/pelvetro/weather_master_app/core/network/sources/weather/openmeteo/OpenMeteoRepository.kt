/*
 * Open-Meteo source repository: the weather capability makes one forecast request and maps it to
 * domain weather, the air-quality capability makes one request to the separate air-quality API and
 * maps it to AirQuality, and each capability's saveToDb writes its result through its own DAO.
 * Both requests send a blank location time zone as "auto". Alerts have no capability, so
 * alertCapability returns null and alertSource is NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo.airquality.toCurrentEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo.airquality.toHourlyEntities
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.openmeteo.toDomain
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject

/**
 * The default source: weather from the forecast model chosen for the location, and air quality
 * from Open-Meteo's separate air-quality API. No alerts.
 */
class OpenMeteoRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: OpenMeteoApi,
    val weatherDao: WeatherDao,
    val airQualityDao: AirQualityDao,
    val airQualityApi: OpenMeteoAqiApi
) : BaseRepository() {

    override val weatherSource = Source.OPEN_METEO
    override val alertSource = Source.NONE
    override val airQualitySource = Source.OPEN_METEO

    /**
     * A new object is built on each call; it holds no state of its own and reads only the
     * repository's api and weatherDao.
     */
    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
        ): WeatherDataPack {
            // getOrThrow rethrows a failed call, so no WeatherDataPack is built from a failed
            // request.
            val json = safeApiCall {
                // The model comes from the location's openMeteoModel, so two locations at the same
                // point can get different forecasts; the other query values use OpenMeteoApi's
                // defaults.
                api.fetchWeather(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    timezone = location.timezone.ifBlank { "auto" },
                    model = location.openMeteoModel.apiName
                )
            }.getOrThrow()
            return WeatherDataPack(json.toDomain(location))
        }

        // The cached hourly rows from cacheModel are handed over together with the new weather.
        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) =
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)

        override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
    }

    override fun airQualityCapability(): AirQualityCapability = object : AirQualityCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            airQualityCacheModel: AirQualityCacheModel
        ): AirQuality = safeApiCall {
            // Same blank-to-"auto" rule as the weather request; five forecast days and the fixed
            // pollutant lists come from OpenMeteoAqiApi's defaults.
            airQualityApi.fetchAirQuality(
                latitude = location.latitude,
                longitude = location.longitude,
                timezone = location.timezone.ifBlank { "auto" }
            )
        }.getOrThrow().toDomain()

        override suspend fun saveToDb(data: AirQuality, location: Location, airQualityCacheModel: AirQualityCacheModel) {
            // Current and hourly rows are both keyed by location.id, which is also passed on its
            // own.
            airQualityDao.insertAirQuality(data.toCurrentEntity(location.id), data.toHourlyEntities(location.id), location.id)
        }
    }

    override fun alertCapability(): AlertCapability? = null
}
