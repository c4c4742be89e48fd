/*
 * Deferred hourly forecast call for the grid cell. The capability runs it third, after the
 * forecast and the observation.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.nws.NwsGridPoints
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsHourlyForecastJson

import retrofit2.Response

/**
 * A suspend lambda that asks for the hourly forecast at one grid cell, given the office and the
 * X/Y cell from a grid point. Each call makes a new request, and the Response is handed back
 * without checking its status.
 */
internal class NwsHourlyForecastRequest(
    private val repository: NwsRepository,
    private val nwsStationsDomain: NwsGridPoints
) : suspend () -> Response<NwsHourlyForecastJson> {

    /**
     * units is left at si as in the period forecast, so the hourly and period values share units.
     */
    override suspend fun invoke(): Response<NwsHourlyForecastJson> =
        repository.api.fetchHourlyForecast(
            officeId = nwsStationsDomain.officeId,
            gridX = nwsStationsDomain.gridX,
            gridY = nwsStationsDomain.gridY
        )
}
