package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.alerts.json.InmetAvisoJson
import retrofit2.Response
import retrofit2.http.GET

/**
 * INMET's active warnings (apiprevmet3.inmet.gov.br) for the whole country.
 */
interface InmetAvisosApi {
    /** The warnings in force, grouped: "hoje" (today) and "futuro" (the days ahead). */
    @GET("avisos/ativos")
    suspend fun fetchAvisos(): Response<Map<String, List<InmetAvisoJson>>>
}
