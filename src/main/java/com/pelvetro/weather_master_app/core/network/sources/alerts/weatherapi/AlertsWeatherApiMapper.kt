/*
 * Maps a WeatherAPI.com alerts answer to Alert records with the shared CAP helpers; a missing
 * alerts object or list gives an empty result.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.network.sources.alerts.capSeverity
import com.pelvetro.weather_master_app.core.network.sources.alerts.capTimeToMilliseconds
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.json.AlertsWeatherApiJson

/**
 * One Alert per warning, in the answer's order; the event falls back to the headline, and the
 * instruction follows the description.
 */
fun AlertsWeatherApiJson.toDomain(locationId: String): List<Alert> =
    alerts?.alert.orEmpty().map {
        // The description joins desc and instruction with a blank line, dropping null or blank
        // parts: "Heavy rain." and "Stay indoors." become two paragraphs, and both missing gives
        // an empty string. There is no onset here, so effective is used as is.
        Alert(
            locationId = locationId,
            event = it.event?.takeIf { e -> e.isNotBlank() } ?: it.headline.orEmpty(),
            severity = capSeverity(it.severity),
            effective = capTimeToMilliseconds(it.effective),
            expires = capTimeToMilliseconds(it.expires),
            description = listOfNotNull(it.desc, it.instruction)
                .filter { text -> text.isNotBlank() }.joinToString("\n\n"),
            source = "WeatherAPI.com",
            lastUpdatedInMilli = System.currentTimeMillis()
        )
    }
