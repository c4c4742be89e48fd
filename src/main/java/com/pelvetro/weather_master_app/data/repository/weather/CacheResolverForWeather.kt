/*
 * Decides, for one location, whether to serve cached weather, refuse an early refresh, fetch anew
 * or report a missing API key. It reads stored weather, hourly rows and, only when the location's
 * source needs one, the user's key from three DAOs. It then folds them into a single CacheModel.
 */
package com.pelvetro.weather_master_app.data.repository.weather

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.WeatherResultType
import com.pelvetro.weather_master_app.core.utils.weather.cache.shouldReturnWeatherCache
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain

import javax.inject.Inject

class CacheResolverForWeather @Inject constructor(
    val dao: WeatherContextDao,
    val weatherDao: WeatherDao,
    val apiKeysDao: ApiKeysDao,
) {

    suspend fun resolve(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean
    ): CacheModel {
        // This may be null when nothing is stored, and cachedWeather then stays null in every
        // result.
        val data = dao.getWeatherDataForLocation(location.id)

        // This is computed before the key check but only used once a usable key is known.
        val cacheResultType = shouldReturnWeatherCache(data, isManualRefresh, isForceRefresh)

        // Hourly rows are loaded for every outcome, the key error included, so each returned model
        // carries them.
        val hourly = weatherDao.getHourlyDataForLocation(location.id, location.source)

        val apiKey = if (location.source.requiresUserApiKey) {
            apiKeysDao.getApiKeyForSource(location.source)
        } else {
            null
        }
        // A stored key that is empty or blank counts as missing, the same as having no row.
        val hasValidApiKey = if (location.source.requiresUserApiKey) {
            !apiKey?.apiKey.isNullOrBlank()
        } else {
            true // no key needed
        }

        // The key check wins over cache freshness, so a keyed source with no usable key gets
        // NO_API_KEY_ERROR even when the cache is current.
        if (!hasValidApiKey) {
            return CacheModel(
                cachedWeather = data?.toDomain(),
                cachedHourly = hourly,
                type = CacheModelResultType.NO_API_KEY_ERROR, apiKey = apiKey?.apiKey
            )
        }


        // SUCCESS becomes RETURN_CACHE, and every WeatherResultType other than REFRESH_TOO_EARLY
        // falls through to FETCH.
        val resTypeMap: CacheModel = when (cacheResultType) {
            WeatherResultType.REFRESH_TOO_EARLY -> CacheModel(
                cachedWeather = data?.toDomain(),
                cachedHourly = hourly,
                type = CacheModelResultType.REFRESH_TOO_EARLY, apiKey = apiKey?.apiKey
            )

            WeatherResultType.SUCCESS -> CacheModel(
                cachedWeather = data?.toDomain(),
                cachedHourly = hourly,
                type = CacheModelResultType.RETURN_CACHE, apiKey = apiKey?.apiKey
            )

            else -> CacheModel(
                cachedWeather = data?.toDomain(),
                cachedHourly = hourly,
                type = CacheModelResultType.FETCH, apiKey = apiKey?.apiKey
            )
        }

        return resTypeMap
    }
}
