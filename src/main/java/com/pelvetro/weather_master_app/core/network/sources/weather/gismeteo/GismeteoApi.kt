/*
 * Two Retrofit calls that return raw XML bodies: a list of up to ten cities near the given
 * coordinates, and the forecast of one city chosen by id.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Gismeteo's informer service; both answers are XML, read with findClosestLocation and parseXml.
 */
interface GismeteoApi {
    /**
     * count=10 and lang=en are fixed in the path; findClosestLocation picks one id from this list.
     */
    @GET("inform-service/inf_chrome/cities/?count=10&lang=en")
    suspend fun fetchLocations(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): Response<ResponseBody>

    /**
     * cityId is the id that findClosestLocation chose.
     */
    @GET("inform-service/inf_chrome/forecast/?lang=en")
    suspend fun fetchForecast(
        @Query("city") cityId: Long
    ): Response<ResponseBody>
}
