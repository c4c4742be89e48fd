package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetHourlyEntryJson
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetStationJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * INMET's weather stations (apitempo.inmet.gov.br).
 */
interface InmetObservationApi {
    /** The automatic stations ("T": all of them), with their position and state. */
    @GET("estacoes/T")
    suspend fun fetchStations(): Response<List<InmetStationJson>>

    /** A station's hourly observations from start to end (yyyy-MM-dd, UTC days). */
    @GET("estacao/{start}/{end}/{station}")
    suspend fun fetchHourlyData(
        @Path("start") start: String,
        @Path("end") end: String,
        @Path("station") stationCode: String
    ): Response<List<InmetHourlyEntryJson>>
}
