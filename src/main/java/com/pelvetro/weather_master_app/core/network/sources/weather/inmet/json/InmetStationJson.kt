package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json

import com.google.gson.annotations.SerializedName

/**
 * An INMET station; coordinates come as text, SG_ESTADO is its state's abbreviation, CD_SITUACAO is "Operante" while it reports.
 */
data class InmetStationJson(
    @SerializedName("CD_ESTACAO") val code: String?,
    @SerializedName("VL_LATITUDE") val latitude: String?,
    @SerializedName("VL_LONGITUDE") val longitude: String?,
    @SerializedName("SG_ESTADO") val state: String?,
    @SerializedName("CD_SITUACAO") val status: String?
)
