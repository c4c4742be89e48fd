/*
 * Retrofit contract for the three free-plan OpenWeather requests, each taking a position and the
 * bare key; OpenWeatherRepository.useFreeVersion calls the first two in turn, and the repository's
 * air-quality capability calls the third.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherAirQualityJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * OpenWeather's free plan (api.openweathermap.org/data/2.5), in metric units; appid is the user's
 * key, a missing or wrong one answers 401.
 */
interface OpenWeatherApi {
    /**
     * units=metric makes temperatures °C and wind speeds m/s; this answer is later combined with
     * the forecast into one OpenWeatherJsonBundle.
     */
    @GET("data/2.5/weather")
    suspend fun fetchCurrent(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): Response<OpenWeatherCurrentJson>

    /** Five days in three-hour steps. */
    @GET("data/2.5/forecast")
    suspend fun fetchForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): Response<OpenWeatherForecastJson>

    /** Pollutant concentrations (µg/m³), now and the hours ahead. */
    @GET("data/2.5/air_pollution/forecast")
    suspend fun fetchAirQuality(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String
    ): Response<OpenWeatherAirQualityJson>
}
