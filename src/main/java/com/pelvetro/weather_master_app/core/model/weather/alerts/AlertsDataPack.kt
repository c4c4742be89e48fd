/*
 * Bundles a list of alerts with their location, plus optional extra data that defaults to null.
 */
package com.pelvetro.weather_master_app.core.model.weather.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.repository.data.AlertsAdditionalData

data class AlertsDataPack(
    val alerts: List<Alert>,
    val location: Location,
    val additionalData: AlertsAdditionalData? = null
)
