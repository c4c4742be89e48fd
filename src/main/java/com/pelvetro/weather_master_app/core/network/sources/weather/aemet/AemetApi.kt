/*
 * Retrofit interface for AEMET, used in two steps. The envelope calls take a municipality id and
 * the key and return only a pointer. The forecast calls then fetch that pointer as given through
 * @Url, which overrides the base URL. Callers must therefore make the envelope call first and pass
 * on its datos value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetDailyForecastRootJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetHourlyForecastRootJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json.AemetMunicipioJson
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model.AemetEnvelopeJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * AEMET OpenData, keyed by api_key. A forecast request answers with an envelope whose datos URL
 * (absolute, needing no key) serves the forecast itself, a list of one.
 */
interface AemetApi {
    /**
     * Returns the full municipality list, from which a municipality id can be chosen.
     */
    @GET("opendata/api/maestro/municipios")
    suspend fun getMunicipios(@Query("api_key") apiKey: String): Response<List<AemetMunicipioJson>?>

    /**
     * The municipioId fills the path segment. The answer is only the envelope, not the forecast.
     */
    @GET("opendata/api/prediccion/especifica/municipio/diaria/{municipio}")
    suspend fun getDailyEnvelope(
        @Path("municipio") municipioId: String,
        @Query("api_key") apiKey: String
    ): Response<AemetEnvelopeJson?>

    @GET("opendata/api/prediccion/especifica/municipio/horaria/{municipio}")
    suspend fun getHourlyEnvelope(
        @Path("municipio") municipioId: String,
        @Query("api_key") apiKey: String
    ): Response<AemetEnvelopeJson?>

    @GET
    suspend fun getDailyForecast(@Url datos: String): Response<List<AemetDailyForecastRootJson>?>

    @GET
    suspend fun getHourlyForecast(@Url datos: String): Response<List<AemetHourlyForecastRootJson>?>
}
