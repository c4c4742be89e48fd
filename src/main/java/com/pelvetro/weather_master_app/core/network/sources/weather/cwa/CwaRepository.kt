/*
 * Fetches a CWA forecast for a location and serves it through the app's repository capability
 * interfaces. fetchAndProcess first turns the location into a short-range dataset id and a
 * location name, either from a key stored per location or by two nearest-point searches over API
 * datasets. It then looks up that dataset's weekly id, fetches both datasets with the same name
 * filter, and merges them through CwaForecastBundle into a domain Weather. The resolved pair goes
 * back as an "id|name" locationKey, which saveAdditionalDataToDb stores so later fetches skip the
 * search. Only weather is offered; alert and air-quality capabilities are null with source NONE.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaDatasetJson
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json.CwaLocationJson
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.model.CwaForecastBundle
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.cwa.toDomain
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.data.WeatherAdditionalData
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import javax.inject.Inject
import retrofit2.Response

/**
 * Joins dataset id and location name into one stored key; resolveLocation splits at the first
 * occurrence only, so everything after it is the name.
 */
private const val CACHE_KEY_DELIMITER = "|"

// A 401 means the API key was rejected; a missing body is treated as an unknown failure.
private fun Response<CwaDatasetJson>.bodyOrThrow(): CwaDatasetJson {
    if (code() == 401) throw AppException.ApiKeyRejectedError()
    return body() ?: throw AppException.Unknown()
}

class CwaRepository @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val api: CwaApi,
    val apiKeysDao: ApiKeysDao,
    val locationKeysDao: LocationKeysDao
) : BaseRepository() {
    override fun weatherCapability() = object : WeatherCapability {
        override suspend fun fetchAndProcess(
            location: Location,
            isManualRefresh: Boolean,
            isForceRefresh: Boolean,
            cacheModel: CacheModel
        ): WeatherDataPack {
            // Precondition: the caller must have put an API key into cacheModel, otherwise this
            // throws NullPointerException before any request.
            val apiKey = cacheModel.apiKey!!

            // Any null from resolution (no county match, no site with usable coordinates, no name)
            // becomes AppException.Unknown, as do a missing endpoint or weekly id below.
            val (shortRangeId, countyName) = resolveLocation(location, apiKey)
                ?: throw AppException.Unknown()
            val endpoint = CwaCountyEndpoints.byShortRangeId(shortRangeId)
                ?: throw AppException.Unknown()
            val longRangeId = endpoint.weeklyId ?: throw AppException.Unknown()

            // Both requests run one after the other and are filtered by the second half of the
            // resolved pair, which holds the location name found within the county's dataset.
            val shortRange = api.fetchDataset(
                datasetId = shortRangeId,
                apiKey = apiKey,
                countyName = countyName
            ).bodyOrThrow()

            val longRange = api.fetchDataset(
                datasetId = longRangeId,
                apiKey = apiKey,
                countyName = countyName
            ).bodyOrThrow()

            val weather = CwaForecastBundle(shortRange, longRange).toDomain(location)

            // The key is built from the same pair resolveLocation returned, so for id X and name Y
            // it stores "X|Y", which the cached branch splits back into (X, Y).
            return WeatherDataPack(
                weather = weather,
                additionalData = WeatherAdditionalData(
                    locationKey = "$shortRangeId$CACHE_KEY_DELIMITER$countyName"
                )
            )
        }

        override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
            // Keyed by the weather's location id; relies on fetchAndProcess always filling
            // additionalData.locationKey, otherwise this throws NullPointerException.
            locationKeysDao.insertCityKey(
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
            // Stores the weather under the entity id held in cacheModel.cachedHourly, using the
            // shared base-class helper.
            useGenericSaveImplementationForWeather(
                weatherEntityId = cacheModel.cachedHourly,
                weather = data.weather,
                dao = weatherDao
            )
        }

        override fun finishedResult(
            data: Weather,
        ): FinishedWeatherResult {
            return FinishedWeatherResult(data)
        }
    }

    // Uses the cached "datasetId|locationName" key if present; otherwise finds the nearest
    // county, then the nearest location within that county's dataset.
    private suspend fun resolveLocation(location: Location, apiKey: String): Pair<String, String>? {
        // A stored key without the delimiter is ignored and the full network search runs again.
        locationKeysDao.getCityKeyForLocation(location.id)?.cityKey?.let {
            val parts = it.split(CACHE_KEY_DELIMITER, limit = 2)
            if (parts.size == 2) return parts[0] to parts[1]
        }
        // Takes the Location list of the first Locations group; if any level is missing the list
        // is empty and getClosest returns null, ending resolution.
        val allSites = api.fetchDataset("F-D0047-089", apiKey)
            .bodyOrThrow().records?.Locations?.firstOrNull()?.Location
            .orEmpty()
        val nearestCounty = allSites.getClosest(location) ?: return null
        // The nearest site's name must equal an endpoint's countyName exactly, or resolution
        // fails.
        val countyEndpoint = CwaCountyEndpoints.ALL
            .find { it.countyName == nearestCounty.LocationName }
            ?: return null
        // Fetched without a name filter so the whole county list of locations is available for the
        // second nearest-point search.
        val countyTowns = api.fetchDataset(countyEndpoint.shortRangeId, apiKey)
            .bodyOrThrow().records?.Locations?.firstOrNull()?.Location
            .orEmpty()
        val nearestTown = countyTowns.getClosest(location) ?: return null
        val townName = nearestTown.LocationName ?: return null
        // Nothing is stored here; the pair is persisted only later through saveAdditionalDataToDb.
        return countyEndpoint.shortRangeId to townName

    }

    /**
     * Linear scan for the entry nearest the given location. Entries whose coordinates don't parse
     * are skipped; an empty list or one with no parseable entries gives null. Because the
     * comparison is strict, the first of equally distant entries wins. distanceBetween writes the
     * distance in meters into results[0].
     */
    private fun List<CwaLocationJson>.getClosest(location: Location): CwaLocationJson? {
        var closest: CwaLocationJson? = null
        var minDistance = Float.MAX_VALUE
        for (item in this) {
            val latitude = item.Latitude.toSafeDouble() ?: continue
            val longitude = item.Longitude.toSafeDouble() ?: continue
            val results = FloatArray(1)
            android.location.Location.distanceBetween(
                location.latitude,
                location.longitude,
                latitude,
                longitude,
                results
            )
            val distance = results[0]
            if (distance < minDistance) {
                minDistance = distance
                closest = item
            }
        }
        return closest
    }

    override fun alertCapability(): AlertCapability? = null

    override fun airQualityCapability(): AirQualityCapability? = null

    override val weatherSource: Source = Source.CWA

    override val alertSource: Source = Source.NONE

    override val airQualitySource: Source = Source.NONE
}
