/*
 * Retrofit interface for BMKG. Both calls take the same latitude and longitude as query parameters
 * and need no key. BmkgRepository makes them one after the other.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg

import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.BmkgCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json.BmkgForecastJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** BMKG by coordinates: the present weather and the 3-hourly forecast of the next days. */
interface BmkgApi {
    @GET("api/presentwx/coord")
    suspend fun fetchCurrent(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Response<BmkgCurrentJson>

    @GET("api/df/v1/forecast/coord")
    suspend fun fetchForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): Response<BmkgForecastJson>
}
