/*
 * Declares the two Retrofit calls for the Met Office point forecasts. Both send the key header and
 * the coordinates, and both ask excludeParameterMetadata=true so that the answer carries no
 * parameter descriptions.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice

import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeDailyForecastJson
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json.MetOfficeHourlyForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Met Office Weather DataHub site-specific forecasts for a point; the user's key goes in the apikey
 * header. Hourly runs about two days from the current hour, daily a week from yesterday (UTC days).
 */
interface MetOfficeApi {
    /**
     * The answer's features list comes back empty for a point the model does not cover.
     */
    @GET("sitespecific/v0/point/hourly?excludeParameterMetadata=true")
    suspend fun getHourlyForecast(
        @Header("apikey") apiKey: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<MetOfficeHourlyForecastJson>

    /**
     * Uses the same key header and query parameters as the hourly call; only the path differs.
     */
    @GET("sitespecific/v0/point/daily?excludeParameterMetadata=true")
    suspend fun getDailyForecast(
        @Header("apikey") apiKey: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<MetOfficeDailyForecastJson>
}
