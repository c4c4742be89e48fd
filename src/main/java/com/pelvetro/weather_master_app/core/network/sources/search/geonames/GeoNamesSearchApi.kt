/*
 * Retrofit declaration of the GeoNames place search used by GeoNamesSearchRepository.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames

import com.pelvetro.weather_master_app.core.network.sources.search.geonames.json.GeoNamesSearchJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * GeoNames full-text search (searchJSON), limited to populated places (feature class P).
 */
interface GeoNamesSearchApi {
    /**
     * featureClass has a default of P, so callers pass only the query, the row limit, the language
     * and the username; maxRows bounds the length of the list.
     */
    @GET("searchJSON")
    suspend fun search(
        @Query("q") query: String,
        @Query("maxRows") maxRows: Int,
        @Query("lang") language: String,
        @Query("username") username: String,
        @Query("featureClass") featureClass: String = "P"
    ): Response<GeoNamesSearchJson>
}
