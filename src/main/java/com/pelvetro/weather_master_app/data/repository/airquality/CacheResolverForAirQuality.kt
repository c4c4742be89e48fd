/*
 * Decides, for one location, whether stored air quality can be served or must be fetched. It reads
 * the cached rows and asks shouldReturnAirQualityCache for a verdict based on the refresh flags.
 * It looks up a user key only when the location's source needs one, and maps the rows to the
 * domain model. A missing or blank key outranks the cache verdict, and every outcome carries the
 * mapped cache and whatever key was found.
 */
package com.pelvetro.weather_master_app.data.repository.airquality

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResultType
import com.pelvetro.weather_master_app.core.utils.weather.cache.shouldReturnAirQualityCache
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.mapper.airquality.toDomain
import javax.inject.Inject

class CacheResolverForAirQuality @Inject constructor(
    private val dao: AirQualityDao,
    private val apiKeysDao: ApiKeysDao,
) {
    suspend fun resolve(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean
    ): AirQualityCacheModel {

        // The rows are read once and reused for both the freshness check and the domain mapping
        // below.
        val cachedRelations = dao.getAirQualityForLocation(location.id)
        val result = shouldReturnAirQualityCache(
            weather = cachedRelations,
            isManualRefresh = isManualRefresh,
            isForceRefresh = isForceRefresh,
        )

        // Sources without requiresUserApiKey skip the key table and leave requestKey null.
        val requestKey = if (location.airQualitySource.requiresUserApiKey)
            apiKeysDao.getApiKeyForSource(
                location.airQualitySource
            ) else null

        val cache = toDomain(cachedRelations)

        // If source requires an API key but none is set, we can't fetch.
        if (location.airQualitySource.requiresUserApiKey && requestKey?.apiKey.isNullOrBlank()) {
            // This check runs after the freshness verdict, so even a fresh cache comes back as
            // NO_API_KEY_ERROR when the key is absent or blank. A null key record counts as
            // missing.
            return AirQualityCacheModel(
                cachedAirQuality = cache,
                type = AirQualityCacheModelResultType.NO_API_KEY_ERROR,
                apiKey = requestKey?.apiKey
            )
        }

        // Only RETURN_CACHE leads to serving the cache; any other verdict from
        // shouldReturnAirQualityCache becomes FETCH.
        return when (result) {
            AirQualityResultType.RETURN_CACHE -> AirQualityCacheModel(
                cachedAirQuality = cache,
                type = AirQualityCacheModelResultType.RETURN_CACHE,
                apiKey = requestKey?.apiKey
            )

            else -> AirQualityCacheModel(
                cachedAirQuality = cache,
                type = AirQualityCacheModelResultType.FETCH,
                apiKey = requestKey?.apiKey
            )
        }
    }

}
