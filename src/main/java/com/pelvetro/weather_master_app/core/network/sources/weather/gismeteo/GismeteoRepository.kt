/*
 * Fetches Gismeteo weather for a location and caches the Gismeteo city id that the lookup
 * resolves. The weather capability first looks for a stored city key for the location id. If there
 * is none, it asks the API for nearby locations and picks the closest one. It then downloads the
 * forecast XML, parses it and maps it to the domain model. The resolved id travels in the pack's
 * additional data so that saveAdditionalDataToDb can store it, and later fetches skip the location
 * lookup.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.gismeteo.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

import javax.inject.Inject

class GismeteoRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: GismeteoApi,
    val locationKeysDao: LocationKeysDao
) : BaseRepository() {

    /**
     * Gismeteo supplies only weather here; alerts and air quality are NONE, which matches the null
     * capabilities at the bottom.
     */
    override val weatherSource: Source = Source.GISMETEO
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE

    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // Use the cached city key, otherwise look up the closest Gismeteo location
            val id = locationKeysDao.getCityKeyForLocation(
                location.id
            )?.cityKey?.toSafeDouble()?.toLong()?.let { id ->
                id
            } ?: run {
                // The nearby-location lookup runs only when no city key is stored for this
                // location.
                val response = safeApiCall {
                    api.fetchLocations(
                        location.latitude,
                        location.longitude
                    )
                }.getOrThrow()

                // use closes the stream after findClosestLocation reads it; a null result ends at
                // the EmptyResponseBody throw below.
                response.byteStream().use { stream ->
                    findClosestLocation(location, stream)
                }
            }

            // A stored key goes through toSafeDouble and then toLong, so "12345" becomes 12345.0
            // and then 12345.
            val key = id ?: throw AppException.EmptyResponseBody()
            val response = api.fetchForecast(cityId = key)
            // The XML is parsed while the stream is open, and a missing body leaves body null,
            // which leads to the throw in the else branch.
            val body = response.body()?.let { body ->
                body.byteStream().use { stream ->
                    parseXml(stream)
                }
            }

            if (body != null) {
                // The id is kept as a string in additional data so the next fetch can reuse it.
                return WeatherDataPack(
                    weather = toDomain(body, location),
                    additionalData = WeatherAdditionalData(locationKey = key.toString())
                )
            } else {
                throw AppException.EmptyResponseBody()
            }
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // Weather is saved through the shared base implementation under the cached hourly
            // entity id.
            useGenericSaveImplementationForWeather(
                weatherEntityId = cacheModel.cachedHourly,
                weather = data.weather,
                dao = weatherDao
            )
        }

        override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
            // Ties the resolved city key to the location id, which the cache read in
            // fetchAndProcess looks up.
            locationKeysDao.insertCityKey(
                LocationKeyEntity(
                    locationId = pack.weather.location.id,
                    cityKey = pack.additionalData?.locationKey.toString()
                )
            )
        }

        // The result carries only weather, because this source has no alert or air quality data.
        override fun finishedResult(data: Weather): FinishedWeatherResult {
            return FinishedWeatherResult(
                weather = data
            )
        }
    }

    override fun airQualityCapability(): AirQualityCapability? = null

    override fun alertCapability(): AlertCapability? = null

}
