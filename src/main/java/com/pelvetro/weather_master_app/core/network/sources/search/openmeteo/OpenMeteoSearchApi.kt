/*
 * Retrofit declaration of the Open-Meteo name search used by OpenMeteoSearchRepository.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.openmeteo

import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.json.OpenMeteoSearchJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Open-Meteo geocoding (geocoding-api.open-meteo.com): places whose name starts with the query.
 */
interface OpenMeteoSearchApi {
    /**
     * format has a default of json, so callers pass only the name, the count and the language;
     * count bounds how many results come back.
     */
    @GET("v1/search")
    suspend fun search(
        @Query("name") name: String,
        @Query("count") count: Int,
        @Query("language") language: String,
        @Query("format") format: String = "json"
    ): Response<OpenMeteoSearchJson>
}
