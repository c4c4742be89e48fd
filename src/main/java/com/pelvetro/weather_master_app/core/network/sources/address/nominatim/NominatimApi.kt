/*
 * One reverse-geocoding call: coordinates go out as query parameters and the language in the
 * Accept-Language header, with zoom and format defaulting to 10 and jsonv2; the fixed User-Agent
 * header is sent with every call.
 */
package com.pelvetro.weather_master_app.core.network.sources.address.nominatim

import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimReverseJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Nominatim reverse geocoding; its usage policy asks every client to name itself in User-Agent.
 */
interface NominatimApi {
    @Headers("User-Agent: WeatherMaster Android app")
    @GET("reverse")
    suspend fun reverse(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Header("Accept-Language") language: String,
        @Query("zoom") zoom: Int = 10,
        @Query("format") format: String = "jsonv2"
    ): Response<NominatimReverseJson>
}
