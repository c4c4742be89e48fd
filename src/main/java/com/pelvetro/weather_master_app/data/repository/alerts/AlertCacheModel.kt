/*
 * Bundles the cached alerts, the serve-or-fetch decision and any stored API key for alerts.
 */
package com.pelvetro.weather_master_app.data.repository.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert

data class AlertCacheModel(
    val cachedAlerts: List<Alert?>, val type: AlertCacheModelResultType,
    val apiKey: String? = null
)
