/*
 * Serves IPMA weather for a location. It reuses the place id stored for the location, or picks the
 * nearest IPMA place when no numeric id is stored. The mapped forecast travels with that id in the
 * pack's additional data, and saveAdditionalDataToDb writes the id back, so the nearest-place
 * search repeats until that save runs. Alerts and air quality are not offered.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.ipma

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.ipma.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject
import kotlin.math.cos

/**
 * IPMA: weather only, for the IPMA place nearest the location; the place's id is found once and
 * kept in locationKeysDao.
 */
class IpmaRepository @Inject constructor(
    val dao: WeatherContextDao,
    val api: IpmaApi,
    val weatherDao: WeatherDao,
    val locationKeysDao: LocationKeysDao
) : BaseRepository() {
    /**
     * Only weather has a source; the alert and air quality sources are NONE, which matches the
     * null capabilities below.
     */
    override val weatherSource: Source = Source.IPMA
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE

    /**
     * Each call returns a new anonymous capability that reads this repository's fields directly.
     */
    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // With no stored key, or a key that does not parse as a Long, the nearest-place search
            // runs, which costs one more network call.
            val id = locationKeysDao.getCityKeyForLocation(location.id)?.cityKey?.toLongOrNull()
                ?: nearestPlace(location)
            // A failed forecast call throws out of fetchAndProcess.
            val forecast = safeApiCall { api.fetchForecast(id) }.getOrThrow()
            // The id is turned back into text as the location key, whether it was read from
            // storage or just found.
            return WeatherDataPack(
                weather = forecast.toDomain(location),
                additionalData = WeatherAdditionalData(locationKey = id.toString())
            )
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The shared weather save gets the cache model's cached hourly data alongside the new
            // weather.
            useGenericSaveImplementationForWeather(cacheModel.cachedHourly, data.weather, weatherDao)
        }

        override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
            // With no location key the save is skipped; otherwise the key is stored against the
            // location the weather was built for.
            val id = pack.additionalData?.locationKey ?: return
            locationKeysDao.insertCityKey(LocationKeyEntity(pack.weather.location.id, id))
        }

        override fun finishedResult(data: Weather): FinishedWeatherResult = FinishedWeatherResult(data)
    }

    /** The id of IPMA's place nearest the location (longitude scaled by the latitude's cosine). */
    private suspend fun nearestPlace(location: Location): Long {
        // cos of the latitude scales longitude gaps to match latitude gaps: at 38.7° north the
        // factor is about 0.78.
        val scale = cos(Math.toRadians(location.latitude))
        // The place with the smallest squared distance wins, e.g. dLat 0.1 and a scaled dLon 0.2
        // give 0.05. An empty list throws EmptyResponseBody.
        return safeApiCall { api.fetchLocations() }.getOrThrow().data.minByOrNull {
            val dLat = it.latitude - location.latitude
            val dLon = (it.longitude - location.longitude) * scale
            dLat * dLat + dLon * dLon
        }?.globalIdLocal ?: throw AppException.EmptyResponseBody()
    }

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null
}
