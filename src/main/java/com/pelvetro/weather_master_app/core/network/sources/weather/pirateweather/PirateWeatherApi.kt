/*
 * Retrofit description of the single Pirate Weather forecast request. The fixed query in the path
 * pins units, icon set and version, and each call only chooses the location, the key and which
 * blocks to leave out.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather

import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json.PirateWeatherForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Pirate Weather's forecast: the user's key is part of the path. Units "ca" (°C, km/h, hPa, km,
 * mm/h, cm) and the extended "pirate" icon set; exclude leaves out the blocks not wanted (the
 * alerts alone come from excluding everything else).
 */
interface PirateWeatherApi {
    /**
     * Latitude and longitude fill one path segment joined by a comma, and Retrofit appends exclude
     * to the fixed query. For example, key k at 59.33, 18.07 asks forecast/k/59.33,18.07 with
     * exclude after version=2.
     */
    @GET("forecast/{apiKey}/{latitude},{longitude}?units=ca&icon=pirate&version=2")
    suspend fun getForecast(
        @Path("apiKey") apiKey: String,
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("exclude") exclude: String
    ): Response<PirateWeatherForecastJson>
}
