/*
 * Flattens FPAS alerts into Alert records. For each alert, isIn picks one info block by language,
 * and blank fields fall back to others. Severities and times go through the shared CAP helpers,
 * and lastUpdatedInMilli is the time of mapping.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts.fpas

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.network.sources.alerts.capSeverity
import com.pelvetro.weather_master_app.core.network.sources.alerts.capTimeToMilliseconds
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.json.FpasAlertInfoJson
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.json.FpasAlertJson

/**
 * One Alert per CAP alert, read from its info block in the wanted language ("en-GB" matches "en"),
 * else the English one, else the first; an alert without info is dropped. The onset, when given,
 * is when the warned weather starts, so it wins over effective.
 */
fun List<FpasAlertJson>.toDomain(locationId: String, language: String): List<Alert> = mapNotNull { alert ->
    val info = alert.info.orEmpty()
    // With language "de" and blocks in "fi" and "en-GB", no block matches de, so the en-GB one is
    // taken; a block without a language can only win as the first.
    val chosen = info.firstOrNull { it.isIn(language) } ?: info.firstOrNull { it.isIn("en") }
        ?: info.firstOrNull() ?: return@mapNotNull null
    Alert(
        locationId = locationId,
        event = chosen.event?.takeIf { it.isNotBlank() } ?: chosen.headline.orEmpty(),
        severity = capSeverity(chosen.severity),
        effective = capTimeToMilliseconds(chosen.onset) ?: capTimeToMilliseconds(chosen.effective),
        expires = capTimeToMilliseconds(chosen.expires),
        description = chosen.description.orEmpty(),
        source = chosen.senderName,
        lastUpdatedInMilli = System.currentTimeMillis()
    )
}

/**
 * Compares only the part before '-', ignoring case, so "EN-gb" matches "en"; a null language never
 * matches.
 */
private fun FpasAlertInfoJson.isIn(language: String): Boolean =
    this.language?.substringBefore('-')?.equals(language.substringBefore('-'), ignoreCase = true) == true
