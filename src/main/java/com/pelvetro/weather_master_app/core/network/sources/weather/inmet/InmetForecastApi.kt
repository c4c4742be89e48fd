package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.InmetDayJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * INMET's municipal forecast (apiprevmet3.inmet.gov.br), by IBGE municipality code.
 */
interface InmetForecastApi {
    /**
     * The next days keyed by the code, then by date (dd/MM/yyyy); the first days come split into
     * morning, afternoon and night.
     */
    @GET("previsao/{geocode}")
    suspend fun fetchForecast(@Path("geocode") ibgeCode: String): Response<Map<String, Map<String, InmetDayJson>>>
}
