/*
 * Retrofit interface for the China weather service, used in a set order. getLocation turns
 * coordinates into a location key, and fetchWeather needs that key together with the same
 * coordinates.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china

import com.pelvetro.weather_master_app.core.network.sources.weather.china.json.ChinaForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.china.json.ChinaLocationJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The China weather service: the location key of coordinates, then current weather, hourly and
 * 15-day forecasts in one answer.
 */
interface ChinaApi {
    /**
     * The query fixed in the path is combined with the latitude and longitude parameters that
     * Retrofit adds.
     */
    @GET("wtr-v3/location/city/geo?locale=zh_cn")
    suspend fun getLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<List<ChinaLocationJson>>

    /**
     * days=15 in the fixed query sets the forecast length, so changing it changes how many days
     * the mapper receives.
     */
    @GET("wtr-v3/weather/all?days=15&isGlobal=false&locale=zh_cn")
    suspend fun fetchWeather(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("locationKey") locationKey: String
    ): Response<ChinaForecastJson>
}
