/*
 * Starts the NWS chain. The capability runs it only when no grid points are cached for the
 * location, and it maps the result into NwsGridPoints before listing stations.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointsJson

import retrofit2.Response

/**
 * A suspend lambda that asks for the grid point at the location's latitude and longitude. The
 * later station and hourly calls are keyed on the office and grid cell this returns.
 */
internal class NwsGridPointsRequest(
    private val repository: NwsRepository,
    private val location: Location
) : suspend () -> Response<NwsGridPointsJson> {

    /**
     * The coordinates are read from location when the call is invoked and are passed by name, so
     * the api fixes their order in the path.
     */
    override suspend fun invoke(): Response<NwsGridPointsJson> =
        repository.api.fetchGridPoints(
            latitude = location.latitude,
            longitude = location.longitude
        )
}
