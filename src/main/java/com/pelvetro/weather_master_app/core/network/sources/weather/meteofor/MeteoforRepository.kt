/*
 * Looks up a Gismeteo city id for a location, downloads that city's forecast as XML, and stores
 * both the forecast and the id. fetchAndProcess first reads a stored city key. Only when none
 * exists does it request nearby locations and pick the closest one. The key travels in
 * WeatherDataPack.additionalData, so saveAdditionalDataToDb can persist it and later fetches skip
 * the lookup. Alerts and air quality are not provided: both sources are NONE and both capabilities
 * are null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteofor

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.findClosestLocation
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.parseXml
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

class MeteoforRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: GismeteoApi,
    val locationKeysDao: LocationKeysDao
) : BaseRepository(){
    override val weatherSource: Source = Source.METEOFOR
    override val alertSource: Source = Source.NONE
    override val airQualitySource: Source = Source.NONE
    override fun weatherCapability(): WeatherCapability = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // The stored key is a string that is parsed as a double and truncated to Long, so
            // "12345" becomes 12345. With no stored row the chain yields null, which triggers the
            // lookup below.
            var locationKey = locationKeysDao.getCityKeyForLocation(location.id)?.cityKey.toSafeDouble()?.toLong()

            // No stored city key yet: look up the nearest Gismeteo location
            if (locationKey == null) {
                // getOrThrow rethrows a failed call's error, so a network failure ends the fetch
                // here instead of falling through to EmptyResponseBody.
                val locRaw = safeApiCall { api.fetchLocations(location.latitude, location.longitude) }.getOrThrow()
                // use closes the response stream after findClosestLocation reads it, even if
                // parsing throws.
                locRaw.byteStream().use {
                    locationKey = findClosestLocation(location, it)
                }
            }

            // The key is still null here only when the lookup found no matching location.
            val locationKeyFinal = locationKey ?: throw AppException.EmptyResponseBody()

            // A response without a body leaves parsed null, which ends in EmptyResponseBody below.
            val res = api.fetchForecast(cityId = locationKeyFinal)
            val parsed = res.body()?.byteStream()?.use { parseXml(it) }

            // The key is passed on as its Long string form, so 12345 becomes "12345" for
            // saveAdditionalDataToDb.
            return parsed?.let {
                WeatherDataPack(
                    weather = it.toDomain(location),
                    additionalData = WeatherAdditionalData(
                        locationKey = locationKeyFinal.toString()
                    )
                )
            } ?: throw AppException.EmptyResponseBody()
        }

        override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
            // The forecast is stored through the shared base-class routine under the entity id
            // held in cacheModel.cachedHourly.
            useGenericSaveImplementationForWeather(
                weatherEntityId = cacheModel.cachedHourly,
                weather = data.weather,
                dao = weatherDao
            )

        }

        override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
            // The key row is tied to the location id, so the next fetchAndProcess for this
            // location finds it at the first lookup and skips the network search.
            locationKeysDao.insertCityKey(
                entity = LocationKeyEntity(
                    locationId = pack.weather.location.id,
                    cityKey = pack.additionalData?.locationKey.toString()
                )
            )
        }

        // The result carries only the weather, with no alert or air-quality data attached.
        override fun finishedResult(data: Weather): FinishedWeatherResult =
            FinishedWeatherResult(
                weather = data
            )
    }

    /**
     * Returning null for both capabilities matches the NONE sources declared above.
     */
    override fun alertCapability(): AlertCapability? = null
    override fun airQualityCapability(): AirQualityCapability? = null
}
