package com.pelvetro.weather_master_app.core.model.domain.alerts

import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity

/**
 * A weather warning for a location; effective and expires are epoch milliseconds, source is the
 * issuer's name.
 */
data class Alert(
    val locationId: String,
    val event: String,
    val severity: AlertSeverity?,
    val effective: Long?,
    val expires: Long?,
    val description: String,
    val source: String?,
    val lastUpdatedInMilli: Long
)
