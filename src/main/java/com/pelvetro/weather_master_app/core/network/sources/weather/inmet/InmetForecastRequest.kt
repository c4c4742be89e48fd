/*
 * Wraps one municipality's forecast request as a no-argument suspend function backed by the
 * repository's forecast API.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetDayJson
import retrofit2.Response

/**
 * Because it implements suspend () -> Response, it can be passed anywhere that function type is
 * expected, and the code travels with it.
 */
internal class InmetForecastRequest(
    private val repository: InmetRepository,
    private val ibgeCode: String
) : suspend () -> Response<Map<String, Map<String, InmetDayJson>>> {
    /**
     * Each call makes a fresh forecast request for the code captured at construction; nothing is
     * cached between calls.
     */
    override suspend fun invoke(): Response<Map<String, Map<String, InmetDayJson>>> =
        repository.forecastApi.fetchForecast(ibgeCode)
}
