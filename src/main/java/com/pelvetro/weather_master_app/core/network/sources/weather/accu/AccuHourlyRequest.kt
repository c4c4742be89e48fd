/*
 * Wraps the hourly-forecast request as a suspend function object, so AccuRepository can hand it to
 * safeApiCall.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuHourlyWeatherJson

import retrofit2.Response

/**
 * Deferred call for hourly forecast entries by location key; no request is sent until invoke is
 * called.
 */
internal class AccuHourlyRequest(
    private val repository: AccuRepository,
    private val locationKey: String,
    private val apiKey: String?,

    ) :
    suspend () -> Response<List<AccuHourlyWeatherJson>> {

    /**
     * Each invoke sends a new request through the repository's api.
     */
    override suspend fun invoke(): Response<List<AccuHourlyWeatherJson>> {
        return repository.api.fetchHourly(
            locationKey, apiKey
        )
    }
}
