/*
 * Retrofit declaration of the GeoNames point time-zone lookup used by GeoNamesTimezoneRepository.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * GeoNames time zone of a point (timezoneJSON).
 */
interface GeoNamesTimezoneApi {
    /**
     * The repository passes the same account name here as for searches.
     */
    @GET("timezoneJSON")
    suspend fun getTimezone(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("username") username: String
    ): Response<GeoNamesTimezoneJson>
}
