/*
 * Declares the Retrofit endpoints of the NWS source as suspend functions that return raw
 * Responses. The grid points call turns coordinates into an office id and a grid cell, and the
 * stations and forecast calls are keyed on those three values. The observation call is keyed on a
 * station id taken from the stations list. Status and body checks are left to the callers.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsCurrentForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointDataJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsGridPointsJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsHourlyForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.json.NwsStationsJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

private const val USER_AGENT = "User-Agent: WeatherMaster/1.0 (Android weather app)"

/**
 * api.weather.gov: a point's office and grid cell, the cell's stations, a station's latest
 * observation, and the cell's forecasts (asked for in SI units) and raw grid. It asks every
 * client for an identifying User-Agent.
 */
interface NwsApi {
    /**
     * Both coordinates are written into the path, joined by a comma. For example, 38.9 and -77.03
     * give points/38.9,-77.03, relative to the base URL.
     */
    @Headers(USER_AGENT)
    @GET("points/{latitude},{longitude}")
    suspend fun fetchGridPoints(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): Response<NwsGridPointsJson>

    /**
     * The path has the same shape as the forecast calls, so one NwsGridPoints supplies the office
     * and cell to all of them.
     */
    @Headers(USER_AGENT)
    @GET("gridpoints/{officeId}/{gridX},{gridY}/stations")
    suspend fun fetchStations(
        @Path("officeId") officeId: String,
        @Path("gridX") gridX: Long,
        @Path("gridY") gridY: Long
    ): Response<NwsStationsJson>

    /**
     * stationId goes into the path as given. The request wrapper refuses a null id before this
     * call is reached.
     */
    @Headers(USER_AGENT)
    @GET("stations/{stationId}/observations/latest")
    suspend fun fetchCurrentForecast(@Path("stationId") stationId: String): Response<NwsCurrentForecastJson>

    /**
     * units defaults to si and the wrappers here never pass it, so the request always ends in
     * ?units=si.
     */
    @Headers(USER_AGENT)
    @GET("gridpoints/{officeId}/{gridX},{gridY}/forecast")
    suspend fun fetchForecast(
        @Path("officeId") officeId: String,
        @Path("gridX") gridX: Long,
        @Path("gridY") gridY: Long,
        @Query("units") units: String = "si"
    ): Response<NwsForecastJson>

    /**
     * Same cell and units rule as fetchForecast; only the path suffix differs.
     */
    @Headers(USER_AGENT)
    @GET("gridpoints/{officeId}/{gridX},{gridY}/forecast/hourly")
    suspend fun fetchHourlyForecast(
        @Path("officeId") officeId: String,
        @Path("gridX") gridX: Long,
        @Path("gridY") gridY: Long,
        @Query("units") units: String = "si"
    ): Response<NwsHourlyForecastJson>

    /**
     * No units parameter is sent for the raw grid.
     */
    @Headers(USER_AGENT)
    @GET("gridpoints/{officeId}/{gridX},{gridY}")
    suspend fun fetchGridPointData(
        @Path("officeId") officeId: String,
        @Path("gridX") gridX: Long,
        @Path("gridY") gridY: Long
    ): Response<NwsGridPointDataJson>
}
