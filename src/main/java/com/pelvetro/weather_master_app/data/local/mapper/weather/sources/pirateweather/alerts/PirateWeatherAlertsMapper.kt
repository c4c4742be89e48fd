package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.pirateweather.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json.PirateWeatherAlertJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions

fun List<PirateWeatherAlertJson>.toDomain(locationId: String): List<Alert> {


    // One Alert per input entry, order kept; an empty list yields an empty list. Times arrive in
    // seconds and are stored in milliseconds, e.g. 1700000000 becomes 1700000000000. lastUpdatedInMilli is
    // read per alert, so entries may differ slightly.
    return this.map { pirateWeatherAlertJson ->
        Alert(
            locationId = locationId,
            event = pirateWeatherAlertJson.title,
            severity = getSeverity(pirateWeatherAlertJson.severity),
            effective = DateTimeExtensions.secondsToMilliseconds(pirateWeatherAlertJson.time),
            expires = DateTimeExtensions.secondsToMilliseconds(pirateWeatherAlertJson.expires),
            description = pirateWeatherAlertJson.description,
            source = "Pirate Weather",
            lastUpdatedInMilli = System.currentTimeMillis(),
        )
    }

}

private fun getSeverity(severity: String?): AlertSeverity {


    // Case-insensitive match; null or any unlisted label falls to UNKNOWN. Both "advisory" and
    // "minor" map to LOW.
    return when (severity?.lowercase()) {
        "extreme" -> AlertSeverity.CRITICAL

        "severe" -> AlertSeverity.HIGH

        "advisory" -> AlertSeverity.LOW

        "moderate" -> AlertSeverity.MODERATE

        "minor" -> AlertSeverity.LOW

        else -> AlertSeverity.UNKNOWN
    }
}
