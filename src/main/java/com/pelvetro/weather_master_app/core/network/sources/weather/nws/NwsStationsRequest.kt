/*
 * Deferred station listing for a grid cell. The capability runs it only when grid points were not
 * cached, right after resolving them, and passes its features to getValidObservationAndStation.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsStationsJson

import retrofit2.Response

/**
 * A suspend lambda that lists stations for the same office and X/Y cell as the hourly forecast. It
 * takes them from an NwsGridPoints that was already fetched, and it passes the Response through
 * unchecked.
 */
internal class NwsStationsRequest(
    private val repository: NwsRepository,
    private val gridPointsDomain: NwsGridPoints
) : suspend () -> Response<NwsStationsJson> {

    /**
     * Only the office and cell are read, so a missing station in these grid points does not matter
     * here.
     */
    override suspend fun invoke(): Response<NwsStationsJson> =
        repository.api.fetchStations(
            officeId = gridPointsDomain.officeId,
            gridX = gridPointsDomain.gridX,
            gridY = gridPointsDomain.gridY
        )
}
