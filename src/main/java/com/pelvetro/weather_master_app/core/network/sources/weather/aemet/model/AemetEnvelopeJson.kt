/*
 * Wraps a response in a description, an integer status and two strings, all nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.model

data class AemetEnvelopeJson(
    val descripcion: String?, val estado: Int?, val datos: String?, val metadatos: String?
)
