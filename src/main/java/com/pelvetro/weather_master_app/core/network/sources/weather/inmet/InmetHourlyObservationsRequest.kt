/*
 * Wraps one station's hourly observation request for a single day as a no-argument suspend
 * function.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetHourlyEntryJson
import retrofit2.Response

/**
 * today is the yyyy-MM-dd UTC day sent as both start and end, and it must be non-null by the time
 * invoke runs.
 */
internal class InmetHourlyObservationsRequest(
    private val repository: InmetRepository,
    private val today: String?,
    private val stationCode: String
) : suspend () -> Response<List<InmetHourlyEntryJson>> {
    // Start and end date are both today
    override suspend fun invoke(): Response<List<InmetHourlyEntryJson>> =
        repository.observationApi.fetchHourlyData(today!!, today!!, stationCode)
}
