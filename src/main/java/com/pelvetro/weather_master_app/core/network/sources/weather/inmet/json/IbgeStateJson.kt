package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json

/**
 * A Brazilian state: sigla is its abbreviation (SP), nome its name.
 */
data class IbgeStateJson(
    val sigla: String?,
    val nome: String?
)
