/*
 * Converts one Accu alert into a domain Alert for a given location. Its text and time window come
 * only from the first area, and its alarm colour is mapped to a severity.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.alerts.json.AlertsAccuJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions

fun AlertsAccuJson.toDomain(locationId: String): Alert {
    // The localized name is used unless it is blank, in which case the English one is used.
    val english = event.localized.ifBlank { event.english }

    // This needs at least one area, and only the first area's start, end and text are kept. The
    // start and end seconds become milliseconds.
    return Alert(
        locationId = locationId,
        event = english,
        severity = getSeverity(alarmLevel),
        effective = DateTimeExtensions.secondsToMilliseconds(area[0].epochStartTimeSeconds),
        expires = DateTimeExtensions.secondsToMilliseconds(area[0].epochEndTimeSeconds),
        description = area[0].text,
        source = source,
        lastUpdatedInMilli = System.currentTimeMillis(),
    )


}

private fun getSeverity(severity: String?): AlertSeverity {
    // Matching is exact and case-sensitive, so null, a lowercase "yellow" or any other level gives
    // UNKNOWN.
    return when (severity) {
        "Yellow" -> AlertSeverity.MODERATE
        "Orange" -> AlertSeverity.HIGH
        "Red" -> AlertSeverity.CRITICAL
        else -> AlertSeverity.UNKNOWN
    }
}
