/*
 * Retrofit contract for the One Call 4.0 plan: current, hourly and daily each come from their own
 * endpoint, and OpenWeatherRepositoryWeatherCapability calls them in that order with the bare key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.onecall.OpenWeatherOneCallHourlyJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenWeather's One Call 4.0 plan (api.openweathermap.org/data/4.0/onecall), in metric units: cnt
 * steps from start (epoch seconds).
 */
interface OpenWeatherOneCallApi {
    @GET("data/4.0/onecall/current")
    suspend fun fetchCurrent(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): Response<OpenWeatherOneCallCurrentJson>

    /**
     * start must be epoch seconds, not milliseconds; the caller divides its clock reading by 1000
     * and asks for 48 steps, e.g. 1_700_000_000_123 ms becomes start 1_700_000_000.
     */
    @GET("data/4.0/onecall/hourly")
    suspend fun fetchHourly(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("cnt") count: Int,
        @Query("start") start: Long,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): Response<OpenWeatherOneCallHourlyJson>

    /**
     * Called with the same start as fetchHourly and cnt 8, giving eight daily steps.
     */
    @GET("data/4.0/onecall/daily")
    suspend fun fetchDaily(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("cnt") count: Int,
        @Query("start") start: Long,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): Response<OpenWeatherOneCallDailyJson>
}
