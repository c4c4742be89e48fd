package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * The observation stations of a grid cell, nearest first.
 */
data class NwsStationsJson(
    val features: List<NwsStationsListJson>
)
