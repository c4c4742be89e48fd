/*
 * Wraps the daily-forecast request as a suspend function object, so AccuRepository can hand it to
 * safeApiCall.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuDailyWeatherJson

import retrofit2.Response

/**
 * Deferred call for the daily forecast by location key; the request only starts when invoke is
 * called by the caller.
 */
internal class AccuDailyRequest(
    private val repository: AccuRepository,
    private val locationKey: String,
    private val apiKey: String?,

    ) :
    suspend () -> Response<AccuDailyWeatherJson> {

    /**
     * Each invoke sends a new request through the repository's api.
     */
    override suspend fun invoke(): Response<AccuDailyWeatherJson> {
        return repository.api.fetchDaily(
            locationKey, apiKey

        )
    }

}
