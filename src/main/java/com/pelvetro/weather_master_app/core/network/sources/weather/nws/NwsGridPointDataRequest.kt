/*
 * Deferred call for the raw grid of forecast layers. It is the last of the four requests the
 * capability makes, and its result fills gridData in the bundle.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointDataJson

import retrofit2.Response

/**
 * A suspend lambda that asks for the raw forecast grid of the cell; the Response is passed through unchecked.
 */
internal class NwsGridPointDataRequest(
    private val repository: NwsRepository,
    private val gridPoints: NwsGridPoints
) : suspend () -> Response<NwsGridPointDataJson> {

    /**
     * The office and cell come from the same NwsGridPoints as the other forecast calls, so all
     * four requests describe one cell.
     */
    override suspend fun invoke(): Response<NwsGridPointDataJson> =
        repository.api.fetchGridPointData(
            officeId = gridPoints.officeId,
            gridX = gridPoints.gridX,
            gridY = gridPoints.gridY
        )
}
