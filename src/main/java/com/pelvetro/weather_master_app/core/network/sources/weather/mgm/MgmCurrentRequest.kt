/*
 * Wraps the current-observation call for one station id as a suspend function object.
 * MgmRepository.fetchCurrent builds it and invokes it at once, and the request goes through the
 * repository's api. Nothing is kept between invocations.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmCurrentJson
import retrofit2.Response

/**
 * A suspend function object that defers the current-conditions request for one station id until it
 * is invoked, so the caller decides when the call runs.
 */
internal class MgmCurrentRequest(
    private val repository: MgmRepository,
    private val id: Long
) : suspend () -> Response<List<MgmCurrentJson>> {

    override suspend fun invoke(): Response<List<MgmCurrentJson>> {
        // Each invocation issues a new request; the Response is returned unchecked, so the caller
        // must handle error codes and a null body.
        return repository.api.fetchCurrent(id)
    }
}
