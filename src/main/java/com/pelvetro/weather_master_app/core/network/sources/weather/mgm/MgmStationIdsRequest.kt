/*
 * Wraps the coordinate-to-station lookup as a deferred suspend call. MgmRepository.fetchStationIds
 * invokes it, and MgmRepositoryWeatherCapability uses it only when no station key is stored for
 * the location. The capability then joins the three returned ids into that key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmLocationJson
import retrofit2.Response

/**
 * Defers the lookup that maps coordinates to station data, whose result supplies the ids the other
 * wrappers take.
 */
internal class MgmStationIdsRequest(
    private val repository: MgmRepository,
    private val location: Location
) : suspend () -> Response<MgmLocationJson> {

    override suspend fun invoke(): Response<MgmLocationJson> {
        // Latitude and longitude are read from the location when invoked, not when constructed,
        // and passed in that order.
        return repository.api.fetchLocation(
            location.latitude,
            location.longitude
        )
    }
}
