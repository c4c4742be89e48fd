/*
 * One GET of the station dataset. The raw Response lets safeApiCall spot the 401, the defaults ask
 * for JSON and up to 1000 records, and Retrofit leaves a null apiKey out of the URL.
 */
package com.pelvetro.weather_master_app.core.network.sources.airquality.moenv

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.json.MoenvAqiJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Taiwan's Ministry of Environment open data: the latest hourly reading of every air-quality
 * station (dataset aqx_p_432). The key is the user's own; without one the API answers 401.
 */
interface MoenvApi {
    @GET("api/v2/aqx_p_432")
    suspend fun getAirQuality(
        @Query("api_key") apiKey: String?,
        @Query("format") format: String = "JSON",
        @Query("limit") limit: Int = 1000
    ): Response<MoenvAqiJson>
}
