/*
 * Wraps the latest-observation call for the station stored in NwsGridPoints. The capability
 * invokes it only on the cached-grid path, because the miss path already holds an observation.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson

import retrofit2.Response

/**
 * A suspend lambda that asks for the latest observation of the chosen station; the
 * Response is passed through unchecked.
 */
internal class NwsCurrentForecastRequest(
    private val repository: NwsRepository,
    private val gridPoints: NwsGridPoints
) : suspend () -> Response<NwsCurrentForecastJson> {

    /**
     * When the grid points carry no station, checkNotNull throws IllegalStateException before any
     * request is made.
     */
    override suspend fun invoke(): Response<NwsCurrentForecastJson> =
        repository.api.fetchCurrentForecast(
            stationId = checkNotNull(gridPoints.stationIdentifier)
        )
}
