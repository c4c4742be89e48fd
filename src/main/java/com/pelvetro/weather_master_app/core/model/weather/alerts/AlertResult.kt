/*
 * Sealed outcome of an alerts lookup: a list of alerts, no support, or a failure.
 */
package com.pelvetro.weather_master_app.core.model.weather.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert

sealed class AlertResult {
    data class Success(val alerts: List<Alert>) : AlertResult()
    class NotSupported : AlertResult()
    /**
     * Alerts default to empty, so a failure may also carry some alerts.
     */
    data class Error(val exception: Exception, val alerts: List<Alert> = emptyList()) :
        AlertResult()
}
