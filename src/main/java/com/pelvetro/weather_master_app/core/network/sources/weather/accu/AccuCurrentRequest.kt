/*
 * Wraps the current-conditions request as a suspend function object, so AccuRepository can hand it
 * to safeApiCall as the call to run.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuCurrentWeatherJson

import retrofit2.Response

/**
 * Deferred call for current conditions by location key; nothing is requested until invoke runs, so
 * a caller can wrap it, e.g. in safeApiCall.
 */
internal class AccuCurrentRequest(
    private val repository: AccuRepository,
    private val locationKey: String,
    private val apiKey: String?,

    ) :
    suspend () -> Response<List<AccuCurrentWeatherJson>> {

    /**
     * Each invoke sends a fresh request through the repository's api with the stored key pair.
     */
    override suspend fun invoke(): Response<List<AccuCurrentWeatherJson>> {
        return repository.api.fetchCurrent(
            locationKey, apiKey
        )
    }
}
