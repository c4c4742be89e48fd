/*
 * Implements WeatherCapability for AEMET. fetchAndProcess first gets the municipality id. It then
 * runs two chains in order, daily envelope then daily forecast, and hourly envelope then hourly
 * forecast, and joins and maps the results. saveToDb passes the weather to the repository's shared
 * save routine. The class keeps no state of its own; all access goes through the injected
 * repository.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model.AemetForecastJson
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.aemet.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

/**
 * Its only field is the repository, which supplies the API, both DAOs, municipality resolution and
 * the generic save helper.
 */
class AemetRepositoryWeatherCapability(private val repository: AemetRepository) : WeatherCapability {


    /**
     * isManualRefresh and isForceRefresh are not read, so every call goes to the network. The four
     * forecast requests run one after another, never in parallel.
     */
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel,
    ): WeatherDataPack {
        // The key must be present in the cache model for this source; a null here throws before
        // any request is made.
        val apiKey = cacheModel.apiKey!!
        // Prefer the stored municipality key, otherwise resolve it from the coordinates
        val municipioId =
            repository.locationKeysDao.getCityKeyForLocation(location.id)?.cityKey
                ?: repository.resolveMunicipio(
                    location, apiKey
                )
                ?: throw AppException.Unknown()


        // AEMET answers with an envelope whose "datos" field points to the actual forecast
        val daily = (safeCall(
            AemetDailyEnvelopeRequest(repository, municipioId, apiKey)
        ).getOrThrow().datos ?: throw AppException.Unknown())
            .let {
                // Only the first forecast in the returned list is used; an empty list ends in
                // EmptyResponseBody.
                safeCall(AemetDailyRequest(repository, it))
                    .getOrThrow().firstOrNull()
            }
            ?: throw AppException.EmptyResponseBody()

        // Unlike the daily step, a missing "datos" link is folded into the same empty-body failure
        // as an empty hourly list.
        val hourly = safeCall(
            AemetHourlyEnvelopeRequest(repository, municipioId, apiKey)
        )
            .getOrThrow().datos?.let {
                // Here it is the hourly datos link just read. The request sends no key because the
                // link is used as the whole URL.
                safeCall(AemetHourlyRequest(repository, it))
                    .getOrThrow().firstOrNull()
            }
            ?: throw AppException.EmptyResponseBody()

        val combinedResponse =
            AemetForecastJson(
                daily = daily,
                hourly = hourly
            )

        // Mapping needs both halves, so either request failing fails the whole fetch with no
        // partial result.
        val mapped = combinedResponse.toDomain(location)

        // The resolved municipality id travels with the data so saveAdditionalDataToDb can store
        // it for later fetches.
        return WeatherDataPack(
            weather = mapped,
            additionalData = WeatherAdditionalData(
                locationKey = municipioId
            )
        )
    }


    /**
     * Storing the id under data.weather.location.id lets the getCityKeyForLocation lookup at the
     * start of fetchAndProcess succeed on the next fetch for that location.
     */
    override suspend fun saveAdditionalDataToDb(data: WeatherDataPack) {
        // Assumes fetchAndProcess filled additionalData; a pack without a location key throws
        // here.
        repository.locationKeysDao.insertCityKey(
            LocationKeyEntity(
                locationId = data.weather.location.id,
                cityKey = data.additionalData?.locationKey!!
            )
        )
    }

    /**
     * Nothing extra is attached; the weather is wrapped as it is.
     */
    override fun finishedResult(data: Weather): FinishedWeatherResult {
        return FinishedWeatherResult(weather = data)
    }


    /**
     * Uses the generic save with the weather DAO, so the location key is AEMET's only
     * source-specific storage.
     */
    override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
        // Hourly data already in the cache is handed over alongside the new weather.
        repository.useGenericSaveImplementationForWeather(
            cacheModel.cachedHourly, data.weather, dao = repository.weatherDao
        )
    }
}
