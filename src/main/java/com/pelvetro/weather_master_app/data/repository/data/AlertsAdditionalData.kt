package com.pelvetro.weather_master_app.data.repository.data

/**
 * Extra data an alert fetch found, saved by the capability's saveAdditionalDataToDb; locationKey is
 * the source's own id of the place.
 */
data class AlertsAdditionalData(
    val locationKey: String? = null
)
