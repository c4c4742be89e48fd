/*
 * A single Retrofit call for ECCC's per-location bundle, returning the raw Response of a list so
 * the caller checks both the status and whether the list is empty.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc

import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json.EcccWeatherJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Environment and Climate Change Canada's app API (weather.gc.ca): the nearest forecast city's
 * observation, hourly and day/night forecasts, as a list holding one location (empty outside
 * Canada).
 */
interface EcccApi {
    /**
     * The coordinates fill the path as latitude,longitude, e.g. 45.42,-75.69; type defaults to
     * city.
     */
    @GET("api/app/v3/en/Location/{latitude},{longitude}")
    suspend fun fetchWeather(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("type") type: String = "city"
    ): Response<List<EcccWeatherJson>>
}
