package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json

/**
 * A municipality: id is its seven-digit IBGE code.
 */
data class IbgeMunicipalityJson(
    val id: Long?,
    val nome: String?
)
