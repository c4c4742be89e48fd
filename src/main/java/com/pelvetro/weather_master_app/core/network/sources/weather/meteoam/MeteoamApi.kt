/*
 * Declares the two Retrofit calls for Meteoam. Both put raw coordinates in the path: one call gets
 * the nearest station's reading, the other the meteogram.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam

import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.MeteoamCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json.MeteoamForecastWeatherJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Meteoam by coordinates: the reading of the nearest station and the meteogram (the forecast
 * series on one timeseries).
 */
interface MeteoamApi {
    /**
     * Both coordinates fill path segments of their own.
     */
    @GET("deda-ows/api/GetStationRadius/{lat}/{lon}")
    suspend fun fetchCurrent(
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double
    ): Response<MeteoamCurrentWeatherJson>

    /**
     * Latitude and longitude share one path segment, joined by a comma; preset1 is a fixed part of
     * the path.
     */
    @GET("deda-meteograms/api/GetMeteogram/preset1/{lat},{lon}")
    suspend fun fetchForecast(
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double
    ): Response<MeteoamForecastWeatherJson>
}
