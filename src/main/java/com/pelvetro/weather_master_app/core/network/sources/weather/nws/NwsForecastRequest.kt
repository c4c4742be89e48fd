/*
 * Deferred call for the grid cell's forecast periods. The capability runs it first once the grid
 * points are known, and a failure aborts the whole fetch through getOrThrow.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsForecastJson

import retrofit2.Response

/**
 * A suspend lambda that asks for the 12-hour forecast periods of the grid cell; the Response is passed through unchecked.
 */
internal class NwsForecastRequest(
    private val repository: NwsRepository,
    private val gridPoints: NwsGridPoints
) : suspend () -> Response<NwsForecastJson> {

    /**
     * units is left at its si default, so the request asks for SI units.
     */
    override suspend fun invoke(): Response<NwsForecastJson> =
        repository.api.fetchForecast(
            officeId = gridPoints.officeId,
            gridX = gridPoints.gridX,
            gridY = gridPoints.gridY
        )
}
