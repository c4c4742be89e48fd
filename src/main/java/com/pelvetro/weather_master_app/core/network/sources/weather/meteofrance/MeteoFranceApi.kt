/*
 * Declares the single Retrofit call for Météo-France's point forecast.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance

import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.json.MeteoFranceForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Météo-France's forecast for coordinates: steps and days in one answer. */
interface MeteoFranceApi {
    /**
     * lang=en is fixed in the path and goes along with the lat and lon query parameters.
     */
    @GET("forecast?lang=en")
    suspend fun fetchForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Response<MeteoFranceForecastJson>
}
