/*
 * Retrofit description of the SMHI point forecast request. It needs no key, and the coordinates go
 * into the path as text.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.smhi

import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.json.SmhiForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * SMHI point forecast, snow1g version 1 (opendata-download-metfcst.smhi.se): hourly steps at first,
 * longer ones later, for the Nordic area; points outside it answer 404.
 */
interface SmhiApi {
    /**
     * Longitude comes before latitude in the path; swapping the arguments asks for a different
     * point.
     */
    @GET("api/category/snow1g/version/1/geotype/point/lon/{longitude}/lat/{latitude}/data.json")
    suspend fun fetchForecast(
        @Path("longitude") longitude: String,
        @Path("latitude") latitude: String
    ): Response<SmhiForecastJson>
}
