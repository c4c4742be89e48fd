/*
 * Retrofit calls for IPMA's list of forecast places and for one place's aggregate forecast.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.ipma

import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.json.IpmaForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.json.IpmaLocationsJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** IPMA's open data: its forecast places, and the aggregate forecast (steps and days) of one. */
interface IpmaApi {
    /**
     * Every place comes with its globalIdLocal and coordinates; the repository picks the nearest
     * one.
     */
    @GET("open-data/distrits-islands.json")
    suspend fun fetchLocations(): Response<IpmaLocationsJson>

    /**
     * The path takes a globalIdLocal from the place list: id 1234567 requests 1234567.json.
     */
    @GET("public-data/forecast/aggregate/{globalIdLocal}.json")
    suspend fun fetchForecast(
        @Path("globalIdLocal") globalIdLocal: Long
    ): Response<List<IpmaForecastJson>>
}
