/*
 * Retrofit declaration of every AccuWeather weather, alert and air-quality request. Every call
 * except getLocationKey takes the location key as a path segment, so getLocationKey must run first
 * unless a key is already stored. The fixed flags written into the paths are sent on every call,
 * alongside apikey.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.AccuAqiForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json.AccuAqiJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.alerts.json.AlertsAccuJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuCurrentWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuDailyWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuHourlyWeatherJson
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.json.AccuLocationJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * AccuWeather by location key; every call takes the user's key, and a null key leaves the
 * parameter out (AccuWeather then answers 401).
 */
interface AccuApi {
    /**
     * q carries the coordinate pair as text, and the key in the response is the location key that
     * the other calls need.
     */
    @GET("locations/v1/cities/geoposition/search")
    suspend fun getLocationKey(
        @Query("q") query: String,
        @Query("apikey") apiKey: String?
    ): Response<AccuLocationJson>

    /**
     * The response is an array; the repository uses only its first element and treats an empty
     * array as an empty body.
     */
    @GET("currentconditions/v1/{locationKey}?details=true")
    suspend fun fetchCurrent(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?
    ): Response<List<AccuCurrentWeatherJson>>

    /**
     * Returns a bare array of hourly entries, requested with metric units.
     */
    @GET("forecasts/v1/hourly/12hour/{locationKey}?details=true&metric=true")
    suspend fun fetchHourly(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?
    ): Response<List<AccuHourlyWeatherJson>>

    /**
     * Unlike the hourly answer, the daily answer is a single object rather than an array.
     */
    @GET("forecasts/v1/daily/5day/{locationKey}?details=true&metric=true")
    suspend fun fetchDaily(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?
    ): Response<AccuDailyWeatherJson>

    /**
     * Only this call takes a language, so alert texts come back in that language.
     */
    @GET("alerts/v1/{locationKey}?details=true")
    suspend fun fetchAlerts(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?,
        @Query("language") language: String
    ): Response<List<AlertsAccuJson>>

    /**
     * The current and forecast air-quality calls are made one after the other, and their results
     * are combined in AccuAqiJsonBundle.
     */
    @GET("airquality/v2/currentconditions/{locationKey}")
    suspend fun fetchAirQuality(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?
    ): Response<AccuAqiJson>

    /**
     * The forecast is a separate object from current conditions, and both are required to build an
     * AirQuality.
     */
    @GET("airquality/v2/forecasts/hourly/72hour/{locationKey}")
    suspend fun fetchAirQualityForecast(
        @Path("locationKey") locationKey: String,
        @Query("apikey") apiKey: String?
    ): Response<AccuAqiForecastJson>
}
