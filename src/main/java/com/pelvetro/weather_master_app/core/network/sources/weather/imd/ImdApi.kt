/*
 * One Retrofit GET for IMD's location forecast, returning the raw Response that ImdRepository
 * hands to safeApiCall.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.imd

import com.pelvetro.weather_master_app.core.network.sources.weather.imd.json.ImdForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * IMD's location forecast for a point in India: the nearest station's hourly and daily forecast in
 * one answer. No key is needed.
 */
interface ImdApi {
    /**
     * The coordinates are sent as the lat and lon query values.
     */
    @GET("api/location_forecast_api.php")
    suspend fun getForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Response<ImdForecastJson>
}
