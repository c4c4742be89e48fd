/*
 * Declares the one Retrofit call to the complete Locationforecast. The coordinates are strings so
 * that the caller controls how they are formatted.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metnorway

import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.json.MetNorwayForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * MET Norway Locationforecast 2.0 (api.met.no), the complete variant: hourly steps for the first
 * days, then 6-hourly; °C, m/s, hPa, mm. The terms of service ask for an identifying User-Agent
 * and at most four decimals in the coordinates.
 */
interface MetNorwayApi {
    /**
     * The fixed header identifies the app on every request, as the terms ask.
     */
    @Headers("User-Agent: WeatherMaster/1.0 (Android weather app)")
    @GET("weatherapi/locationforecast/2.0/complete")
    suspend fun fetchForecast(
        @Query("lat") latitude: String,
        @Query("lon") longitude: String
    ): Response<MetNorwayForecastJson>
}
