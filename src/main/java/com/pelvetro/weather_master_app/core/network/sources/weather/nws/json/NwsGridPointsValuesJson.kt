package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

import com.google.gson.annotations.SerializedName

/**
 * The forecast office (gridId, e.g. "OKX") and the 2.5 km grid cell of a point.
 */
data class NwsGridPointsValuesJson(
    @SerializedName("gridId")
    val officeId: String,
    val gridX: Long,
    val gridY: Long
)
