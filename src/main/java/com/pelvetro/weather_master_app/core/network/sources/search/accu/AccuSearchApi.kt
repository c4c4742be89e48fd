/*
 * Retrofit declaration of the AccuWeather city search used by AccuSearchRepository.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.accu

import com.pelvetro.weather_master_app.core.network.sources.search.accu.json.AccuSearchLocationJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * AccuWeather city search; the key is the user's own, and a null key leaves the parameter out.
 */
interface AccuSearchApi {
    /**
     * The response is a bare JSON array of locations, not a wrapper object.
     */
    @GET("locations/v1/cities/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("apikey") apiKey: String?,
        @Query("language") language: String
    ): Response<List<AccuSearchLocationJson>>
}
