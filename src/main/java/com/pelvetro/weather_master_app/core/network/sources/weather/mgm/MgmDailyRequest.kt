/*
 * Wraps the daily forecast call for one station id. MgmRepository.fetchDaily creates it and
 * invokes it immediately, and the capability later reads only the first element of the returned
 * list.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmDailyJson
import retrofit2.Response

/**
 * Holds a station id and defers the daily forecast request until invoked; nothing is fetched at
 * construction.
 */
internal class MgmDailyRequest(
    private val repository: MgmRepository,
    private val id: Long
) : suspend () -> Response<List<MgmDailyJson>> {

    override suspend fun invoke(): Response<List<MgmDailyJson>> {
        // Each call triggers a fresh request, and status and body checks are left to the caller.
        return repository.api.fetchDaily(id)
    }
}
