/*
 * Declares the Retrofit calls to MGM's web service. fetchLocation first turns coordinates into a
 * place and its three station numbers. Each of the other calls then takes one of those numbers as
 * istno, so a caller needs the location answer before it can fetch anything else. Every call sends
 * the same fixed Origin header, which the service requires.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmDailyJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmHourlyResultJson
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json.MgmLocationJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * One header string is shared by all four calls, so the origin stays the same everywhere.
 */
private const val ORIGIN = "Origin: https://www.mgm.gov.tr"

/**
 * The Turkish State Meteorological Service's web service (servis.mgm.gov.tr/web), which answers
 * only requests from its own site's origin. A place has three stations: for the latest
 * observation, the hourly and the daily forecast.
 */
interface MgmApi {
    /** The place at the coordinates and its three station numbers. */
    @Headers(ORIGIN)
    @GET("web/merkezler")
    suspend fun fetchLocation(
        @Query("enlem") latitude: Double,
        @Query("boylam") longitude: Double
    ): Response<MgmLocationJson>

    /**
     * Gets the latest observation of the given station; like the forecasts, the answer is a list.
     */
    @Headers(ORIGIN)
    @GET("web/sondurumlar")
    suspend fun fetchCurrent(@Query("istno") stationId: Long): Response<List<MgmCurrentJson>>

    /** Three-hourly forecast. */
    @Headers(ORIGIN)
    @GET("web/tahminler/saatlik")
    suspend fun fetchHourly(@Query("istno") stationId: Long): Response<List<MgmHourlyResultJson>>

    /** Five-day forecast. */
    @Headers(ORIGIN)
    @GET("web/tahminler/gunluk")
    suspend fun fetchDaily(@Query("istno") stationId: Long): Response<List<MgmDailyJson>>
}
