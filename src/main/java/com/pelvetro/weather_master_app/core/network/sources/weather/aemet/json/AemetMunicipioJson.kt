/*
 * Holds one municipality record; every field is nullable, and coordinates stay strings.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json

data class AemetMunicipioJson(
    val id: String?, val nombre: String?, val latitud_dec: String?, val longitud_dec: String?
)
