/*
 * Retrofit calls to IBGE's registry that turn a state into its municipality codes: a state's
 * abbreviation from fetchStates goes in as uf to fetchMunicipalities.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.IbgeMunicipalityJson
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json.IbgeStateJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * IBGE's place registry (servicodados.ibge.gov.br), where INMET's municipality codes come from.
 */
interface IbgeApi {
    /**
     * All states, each with sigla and nome; either one can be matched against a location's state
     * text.
     */
    @GET("api/v1/localidades/estados")
    suspend fun fetchStates(): Response<List<IbgeStateJson>>

    /** The municipalities of a state, by its abbreviation (SP) or id. */
    @GET("api/v1/localidades/estados/{uf}/municipios")
    suspend fun fetchMunicipalities(@Path("uf") uf: String): Response<List<IbgeMunicipalityJson>>
}
