package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.alerts.json

/**
 * One INMET warning: descricao names the hazard, severidade its level ("Perigo Potencial",
 * "Perigo", "Grande Perigo"), inicio and fim are ISO 8601 with offset, geocodes the IBGE codes of
 * the municipalities it covers, comma separated.
 */
data class InmetAvisoJson(
    val id: Long?,
    val descricao: String?,
    val severidade: String?,
    val inicio: String?,
    val fim: String?,
    val geocodes: String?,
    val riscos: List<String>?,
    val instrucoes: List<String>?
)
