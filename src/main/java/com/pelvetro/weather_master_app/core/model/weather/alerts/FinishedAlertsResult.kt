/*
 * Wraps a final list of alerts, with no status or location.
 */
package com.pelvetro.weather_master_app.core.model.weather.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert

data class FinishedAlertsResult(
    val alerts: List<Alert>
)
