/*
 * Serves weather, alerts and air quality from AccuWeather through BaseRepository's capabilities.
 * Every fetch first resolves the location key, taking it from locationKeysDao when one is stored
 * and otherwise making a coordinate lookup, and then makes the keyed requests with the user's API
 * key from the cache model passed in. The weather path returns the key in WeatherAdditionalData so
 * that saveAdditionalDataToDb can store it. The air-quality path resolves the key the same way but
 * doesn't store it. Alerts are handled by AccuRepositoryAlertCapability, which reads api, the DAOs
 * and the generic save from this class.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.bundle.AccuAqiJsonBundle
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.bundle.AccuWeatherBundle
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu.toDomain
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject

/**
 * AccuWeather: weather, alerts and air quality, all asked for by AccuWeather's location key (found
 * once from the coordinates, then kept in locationKeysDao) with the user's API key from the cache
 * model.
 */
class AccuRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: AccuApi,
    val weatherDao: WeatherDao,
    val locationKeysDao: LocationKeysDao,
    val airQualityDao: AirQualityDao,
    val alertsDao: AlertsDao,
    val weatherContextDao: WeatherContextDao
) : BaseRepository() {
    /**
     * The same source is reported for all three capabilities.
     */
    override val weatherSource: Source = Source.ACCU_WEATHER
    override val alertSource: Source = Source.ACCU_WEATHER
    override val airQualitySource: Source = Source.ACCU_WEATHER

    /**
     * The requests run one after another: location key, then current, then hourly, then daily. The
     * first failure rethrows from getOrThrow, and the later requests are not made.
     */
    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            val apiKey = cacheModel.apiKey
            // A stored key skips the lookup; otherwise a failed lookup ends the fetch before any
            // weather request is made.
            val locationKey = locationKey(location, apiKey)
            // Current conditions arrive as an array; only the first entry is used, and an empty
            // array becomes EmptyResponseBody.
            val current = safeApiCall(
                AccuCurrentRequest(this@AccuRepository, locationKey, apiKey)
            ).getOrThrow().firstOrNull() ?: throw AppException.EmptyResponseBody()
            val hourly = safeApiCall(
                AccuHourlyRequest(this@AccuRepository, locationKey, apiKey)
            ).getOrThrow()
            val daily = safeApiCall(
                AccuDailyRequest(this@AccuRepository, locationKey, apiKey)
            ).getOrThrow()

            // The three responses are combined in AccuWeatherBundle and mapped for the location,
            // and the key travels in additionalData to saveAdditionalDataToDb.
            return WeatherDataPack(
                weather = AccuWeatherBundle(current, hourly, daily).toDomain(location),
                additionalData = WeatherAdditionalData(locationKey = locationKey)
            )
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The cached hourly data from the cache model is passed to the generic weather save
            // along with the new weather.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
            // When the pack carries no key, nothing is written. Otherwise the key is stored under
            // the location id, which is where locationKey looks first.
            val locationKey = pack.additionalData?.locationKey ?: return
            locationKeysDao.insertCityKey(LocationKeyEntity(pack.weather.location.id, locationKey))
        }

        override fun finishedResult(data: Weather): FinishedWeatherResult = FinishedWeatherResult(data)
    }

    /**
     * Alerts are delegated to a separate class that receives this repository and uses its api,
     * DAOs and generic save.
     */
    override fun alertCapability(): AlertCapability = AccuRepositoryAlertCapability(this)

    override fun airQualityCapability(): AirQualityCapability = object : AirQualityCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            airQualityCacheModel: AirQualityCacheModel
        ): AirQuality {
            // The API key here comes from the air-quality cache model, and the location key is
            // resolved exactly as in the weather path.
            val apiKey = airQualityCacheModel.apiKey
            val locationKey = locationKey(location, apiKey)
            // Either failure rethrows from fetchAndProcess, so no AirQuality is built from only
            // one of the two responses.
            val current = safeApiCall { api.fetchAirQuality(locationKey, apiKey) }.getOrThrow()
            val forecast = safeApiCall { api.fetchAirQualityForecast(locationKey, apiKey) }.getOrThrow()
            return AccuAqiJsonBundle(current, forecast).toDomain()
        }

        override suspend fun saveToDb(
            data: AirQuality,
            location: Location,
            airQualityCacheModel: AirQualityCacheModel
        ) {
            // Without current readings nothing is written, even when hourly entries exist.
            val current = data.current ?: return
            // The current row, the hourly rows and the location id go to the DAO in a single call.
            airQualityDao.insertAirQuality(
                CurrentAirQualityEntity(
                    location.id, current.usAqi, current.pm10, current.pm25, current.carbonMonoxide,
                    current.nitrogenDioxide, current.sulphurDioxide, current.ozone, current.lastUpdatedInMilli
                ),
                data.hourly.map {
                    // Hourly rows carry the pollutant values and time but no US AQI, which only
                    // the current row stores.
                    HourlyAirQualityEntity(
                        locationId = location.id, pm10 = it.pm10, pm25 = it.pm25,
                        carbonMonoxide = it.carbonMonoxide, nitrogenDioxide = it.nitrogenDioxide,
                        sulphurDioxide = it.sulphurDioxide, ozone = it.ozone, time = it.time
                    )
                },
                location.id
            )
        }
    }

    /** The location's stored AccuWeather key, else the one AccuWeather gives its coordinates. */
    private suspend fun locationKey(location: Location, apiKey: String?): String =
        locationKeysDao.getCityKeyForLocation(location.id)?.cityKey ?: safeApiCall(
            AccuLocationKeyRequest(this, location, apiKey)
        ).getOrThrow().key
}
