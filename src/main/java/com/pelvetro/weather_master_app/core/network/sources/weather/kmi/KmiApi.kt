package com.pelvetro.weather_master_app.core.network.sources.weather.kmi

import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.json.KmiWeatherJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Royal Meteorological Institute of Belgium's app service (app.meteo.be/services/appv4).
 */
interface KmiApi {
    /** Observation, hourly and daily forecast and modules (UV index ..) at the coordinates. */
    @GET("services/appv4/")
    suspend fun getForecast(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double,
        @Query("l") language: String = "en",
        @Query("s") method: String = "getForecasts"
    ): Response<KmiWeatherJson>
}
