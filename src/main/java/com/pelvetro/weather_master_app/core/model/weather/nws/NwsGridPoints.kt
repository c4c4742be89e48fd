package com.pelvetro.weather_master_app.core.model.weather.nws

/**
 * An NWS forecast office grid cell for a location, and the observation station chosen for it
 * (null until one is found).
 */
data class NwsGridPoints(
    val officeId: String,
    val gridX: Long,
    val gridY: Long,
    val stationIdentifier: String? = null
)
