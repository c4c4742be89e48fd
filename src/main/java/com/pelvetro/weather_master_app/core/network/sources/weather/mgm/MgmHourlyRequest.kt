/*
 * Wraps the hourly forecast call for one station id. MgmRepository.fetchHourly invokes it
 * immediately, and the capability keeps only the first MgmHourlyResultJson of the list and its
 * forecast steps.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmHourlyResultJson
import retrofit2.Response

/**
 * Defers the hourly forecast request for one station id until invoked, matching the current and
 * daily wrappers.
 */
internal class MgmHourlyRequest(
    private val repository: MgmRepository,
    private val id: Long
) : suspend () -> Response<List<MgmHourlyResultJson>> {

    override suspend fun invoke(): Response<List<MgmHourlyResultJson>> {
        // Every invocation performs a new request; a failed status or empty list passes through to
        // the caller unchanged.
        return repository.api.fetchHourly(id)
    }
}
