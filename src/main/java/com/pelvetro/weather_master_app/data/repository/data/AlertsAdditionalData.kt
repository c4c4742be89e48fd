package com.pelvetro.weather_master_app.data.repository.data

/**
 * Extra data attached to an alerts result; locationKey is the provider's own id for the location,
 * null when it has none.
 */
data class AlertsAdditionalData(
    val locationKey: String? = null,
)
