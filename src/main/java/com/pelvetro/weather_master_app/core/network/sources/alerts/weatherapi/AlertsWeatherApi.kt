/*
 * One GET of alerts.json per place; the raw Response lets safeApiCall turn the 401 from a missing
 * or rejected key into ApiKeyRejectedError.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi

import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.json.AlertsWeatherApiJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * WeatherAPI.com alerts for a place; query is "latitude,longitude". The key is the user's own; a
 * null key leaves the parameter out and WeatherAPI answers 401.
 */
interface AlertsWeatherApi {
    @GET("alerts.json")
    suspend fun getAlerts(
        @Query("key") apiKey: String?,
        @Query("q") query: String
    ): Response<AlertsWeatherApiJson>
}
