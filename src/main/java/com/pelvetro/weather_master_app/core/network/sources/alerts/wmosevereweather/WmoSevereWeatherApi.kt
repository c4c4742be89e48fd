/*
 * Retrofit declaration of the single request for the worldwide warnings feed; it takes no
 * parameters, and the path resolves against the base URL of the Retrofit instance that builds it.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather

import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.json.WmoSevereWeatherJson
import retrofit2.Response
import retrofit2.http.GET

/**
 * The WMO Severe Weather Information Centre's feed of every warning in force worldwide, each with
 * its area polygons; the repository keeps those covering the location.
 */
interface WmoSevereWeatherApi {
    @GET("v2/json/wmo_all.json")
    suspend fun getAlerts(): Response<WmoSevereWeatherJson>
}
