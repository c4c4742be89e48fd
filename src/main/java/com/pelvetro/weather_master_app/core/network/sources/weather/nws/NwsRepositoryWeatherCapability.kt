/*
 * Produces one NWS weather result for a location. When nwsDao holds grid points for the location,
 * they are reused. Otherwise they are looked up from the coordinates, the cell's stations are
 * listed, and getValidObservationAndStation picks a station that has an observation. The forecast,
 * observation, hourly forecast and raw grid are then requested in that order and mapped together.
 * The grid points go back in the pack, and saveAdditionalDataToDb stores them so later fetches
 * skip the lookup.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.bundle.NwsWeatherJsonBundle
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.nws.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.nws.toEntity
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel

/**
 * Weather capability for NWS that resolves grid points and a station, then fetches forecast,
 * current observation, hourly and grid data for a location.
 */
class NwsRepositoryWeatherCapability(private val repository: NwsRepository) : WeatherCapability {
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        cacheModel: CacheModel
    ): WeatherDataPack {
        // These are declared without values, so Kotlin's definite-assignment check forces both
        // branches below to set them before use.
        val gridPointsJson: NwsGridPoints
        val preFetchedObservation: NwsCurrentForecastJson?

        // Grid points are cached per location; on a miss they are resolved together with a station that has a valid observation
        val getCachedGridPoints = repository.nwsDao.getGridPointsForLocation(location.id)
        // A null row means no grid points are stored for this location.
        if (getCachedGridPoints == null) {
            val gridPointsJsonNet = safeApiCall(
                NwsGridPointsRequest(
                    repository,
                    location
                )
            ).getOrThrow()
            // The station is filled in later with copy, once one has been validated.
            val mappedGridPoints = toDomain(gridPointsJsonNet, location, null)

            // Stations are listed for the cell just resolved, and a failed list call aborts the
            // fetch.
            val stationsJson = safeApiCall(
                NwsStationsRequest(
                    repository,
                    mappedGridPoints
                )
            ).getOrThrow()

            // A null result leaves both the station and the prefetched observation null.
            val validPair = getValidObservationAndStation(stationsJson.features, repository.api)
            val validStationId = validPair?.first

            // Keep the observation already loaded while validating stations so it is not requested
            // a second time below.
            preFetchedObservation = validPair?.second

            // copy keeps the office and cell from the lookup and replaces only the station.
            gridPointsJson = mappedGridPoints.copy(stationIdentifier = validStationId)

            // A station is required because the current observation is fetched by station; if no
            // listed station returned an observation, fail instead of caching grid points with no
            // station.
            if (gridPointsJson.stationIdentifier == null) {
                // This is thrown before any forecast call, so nothing more is requested for a
                // location without a usable station.
                throw AppException.EmptyResponseBody()
            }
        } else {
            // Cached grid points are reused as stored, so the saved station is trusted without
            // checking it again and no observation is prefetched.
            gridPointsJson = toDomain(getCachedGridPoints)
            preFetchedObservation = null
        }

        // The four data requests run one after another in this order, not in parallel.
        val dailyForecast = safeApiCall(
            NwsForecastRequest(repository, gridPointsJson)
        ).getOrThrow()

        // Only fetched over the network on the cached path, where no observation was loaded during
        // station selection.
        val currentForecast =
            preFetchedObservation ?: safeApiCall(
                NwsCurrentForecastRequest(
                    repository,
                    gridPointsJson
                )
            ).getOrThrow()

        val hourlyForecast = safeApiCall(
            NwsHourlyForecastRequest(repository, gridPointsJson)
        ).getOrThrow()

        val gridPointsData = safeApiCall(
            NwsGridPointDataRequest(repository, gridPointsJson)
        ).getOrThrow()


        // The four responses are only combined after all have succeeded; any failed call throws
        // through getOrThrow before this point.
        val nwsJsonBundle = NwsWeatherJsonBundle(
            weather = dailyForecast,
            current = currentForecast,
            hourly = hourlyForecast,
            gridData = gridPointsData
        )

        // The bundle is mapped together with the location into the domain Weather.
        val weatherDomain = toDomain(nwsJsonBundle, location)

        // Grid points travel with the result so saveAdditionalDataToDb can store them for the next
        // refresh.
        return WeatherDataPack(
            weather = weatherDomain,
            additionalData = WeatherAdditionalData(
                nwsGridPoints = gridPointsJson
            )
        )
    }

    override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
        // Same saving path as the MGM source: the cached hourly data from cacheModel and the new
        // weather go to BaseRepository's shared routine.
        repository.useGenericSaveImplementationForWeather(
            cacheModel.cachedHourly,
            data.weather,
            repository.weatherDao
        )
    }

    /**
     * Assumes the pack came from fetchAndProcess, which always sets nwsGridPoints; a pack without
     * them throws here.
     */
    override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
        // Stores the grid points, including the chosen station, against the weather's location, so
        // the cached branch of fetchAndProcess finds them next time.
        repository.nwsDao.insertLocationGridPoints(
            toEntity(
                pack.additionalData?.nwsGridPoints!!,
                pack.weather.location
            )
        )
    }

    override fun finishedResult(data: Weather): FinishedWeatherResult {
        // Only weather is set.
        return FinishedWeatherResult(
            weather = data
        )
    }

}
