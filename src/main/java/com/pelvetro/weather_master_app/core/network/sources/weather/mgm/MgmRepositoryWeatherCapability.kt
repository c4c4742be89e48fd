/*
 * Builds one MGM weather result for a location in a fixed order. First it resolves the three
 * station ids from the stored location key or, when there is none, from a coordinate lookup. It
 * then fetches current, hourly and daily data one after another, keeps the first element of each,
 * and maps that bundle to the domain Weather. The station ids go back in the pack as a key string,
 * and saveAdditionalDataToDb persists it so later fetches skip the lookup. saveToDb and
 * saveAdditionalDataToDb are separate steps that take the returned pack.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.bundle.MgmBundle
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.mgm.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

internal class MgmRepositoryWeatherCapability(
    private val repository: MgmRepository
) : WeatherCapability {
    /**
     * A failed current or hourly request, a missing station id, or an empty hourly or daily list
     * all end in an exception. Only the current list may be empty and still give a result.
     */
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack {
        // A stored key is reused so the station lookup runs only once per location; it is written
        // back by saveAdditionalDataToDb as "current, hourly, daily".
        val stationIds = repository.locationKeysDao.getCityKeyForLocation(location.id)?.cityKey?.separateIds()
            ?: safeApiCall {
                // This runs only when no key is stored for location.id. getOrThrow rethrows a
                // failed lookup, so a location with no stored key fails here without the network.
                // The three ids are then joined into the stored text form, so both paths parse
                // their ids through separateIds in the same way.
                repository.fetchStationIds(location)
            }.getOrThrow().run {
                "${this.currentStationId}, ${this.hourlyStationId}, ${this.dailyStationId}"
                    .separateIds()
            }

        // Ids are parsed through a double, so a value with spaces or no value gives null and later
        // throws EmptyResponseBody.
        val currentStationId =
            stationIds.first().id.toSafeDouble()?.toLong()

        // Index 1 and 2 always exist because separateIds returns exactly three entries.
        val hourlyStationId =
            stationIds[1].id.toSafeDouble()?.toLong()

        val dailyStationId =
            stationIds[2].id.toSafeDouble()?.toLong()

        // getOrThrow rethrows a failed request. A null id skips the request and throws
        // EmptyResponseBody instead.
        val current = currentStationId?.let { stationId ->
            safeApiCall {
                repository.fetchCurrent(stationId)
            }.getOrThrow()
        } ?: throw AppException.EmptyResponseBody()

        // Same rule as for current: an hourly failure is never replaced by a default.
        val hourly = hourlyStationId?.let { stationId ->
            safeApiCall {
                repository.fetchHourly(stationId)
            }.getOrThrow()
        } ?: throw AppException.EmptyResponseBody()

        // A failed daily request falls back to an empty list
        val daily = dailyStationId?.let { stationId ->
            safeApiCall {
                repository.fetchDaily(
                    stationId
                )
            }.getOrDefault(emptyList())
        } ?: throw AppException.EmptyResponseBody()

        // An empty daily list from the fallback ends here as EmptyResponseBody, so a failed daily
        // request still fails the whole fetch.
        if (hourly.firstOrNull() == null || daily.firstOrNull() == null) {
            // Both lists are proved non-empty past this point, so daily.first() and hourly.first()
            // below cannot throw NoSuchElementException.
            throw AppException.EmptyResponseBody()
        }


        // Only the first element of each response is used; a missing hourly forecast becomes an
        // empty list.
        val mgmBundle = MgmBundle(
            currentList = current.firstOrNull(),
            dailyList = daily.first(),
            hourlyList = hourly.first().forecast ?: listOf()
        )

        // Mapping happens only after the checks above, so the mapper always gets a daily entry but
        // may get an empty hourly list.
        val mappedData = mgmBundle.toDomain(location)

        // Stored in the same "current, hourly, daily" form that separateIds reads back, e.g. "1,
        // 2, 3".
        val additionalData = WeatherAdditionalData(
            locationKey = "$currentStationId, $hourlyStationId, $dailyStationId",
        )

        // Nothing is written to the database here. The key reaches storage only through
        // saveAdditionalDataToDb.
        return WeatherDataPack(weather = mappedData, additionalData = additionalData)
    }

    /**
     * The key is stored against the id of the location carried in the weather.
     * getCityKeyForLocation reads the same cityKey back on the next fetch.
     */
    override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
        // Throws NullPointerException if the pack carries no location key.
        repository.locationKeysDao.insertCityKey(
            LocationKeyEntity(
                locationId = pack.weather.location.id,
                cityKey = pack.additionalData?.locationKey!!
            )
        )
    }

    override suspend fun saveToDb(
        data: WeatherDataPack,
        cacheModel: CacheModel
    ) {
        // Only the weather and the cached hourly data from cacheModel are passed on. The saving
        // itself is BaseRepository's shared routine.
        repository.useGenericSaveImplementationForWeather(
            cacheModel.cachedHourly,
            data.weather,
            repository.weatherDao
        )
    }

    override fun finishedResult(data: Weather): FinishedWeatherResult {
        // Only weather is set, in line with MGM offering no alert or air-quality capability.
        return FinishedWeatherResult(weather = data)
    }
}
