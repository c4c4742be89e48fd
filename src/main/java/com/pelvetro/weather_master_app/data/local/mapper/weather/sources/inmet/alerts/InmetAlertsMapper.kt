/*
 * Turns INMET warnings into the app's Alert list for one municipality. A warning is kept only when
 * ibgeCode appears among its comma-separated geocodes, and repeated warnings are kept once.
 * Severity text and ISO timestamps are converted by the two private helpers.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.alerts.json.InmetAvisoJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions

/**
 * The text is trimmed and lowercased, so case and outer spaces don't matter. Null or any other
 * text gives UNKNOWN.
 */
private fun severityOf(level: String?): AlertSeverity = when (level?.trim()?.lowercase()) {
    "grande perigo" -> AlertSeverity.CRITICAL
    "perigo" -> AlertSeverity.HIGH
    "perigo potencial" -> AlertSeverity.MODERATE
    else -> AlertSeverity.UNKNOWN
}

/**
 * Null or unparseable timestamps give null instead of throwing.
 */
private fun String?.toMillis(): Long? =
    this?.let { runCatching { DateTimeExtensions.iso8601TimestampToMilliseconds(it) }.getOrNull() }

/**
 * The warnings covering the municipality ibgeCode, once each (a warning can be listed both today
 * and ahead); the description is its risks and then its instructions.
 */
fun List<InmetAvisoJson>.toDomain(location: Location, ibgeCode: String): List<Alert> {
    // Every alert gets the same update time.
    val now = System.currentTimeMillis()
    // Each code is trimmed and must equal ibgeCode exactly, and missing geocodes match nothing.
    // Duplicates are removed by id, or by hashCode when the id is null.
    return filter { aviso -> aviso.geocodes.orEmpty().split(",").any { it.trim() == ibgeCode } }
        .distinctBy { it.id ?: it.hashCode().toLong() }
        .map { aviso ->
            Alert(
                locationId = location.id,
                event = aviso.descricao.orEmpty(),
                severity = severityOf(aviso.severidade),
                effective = aviso.inicio.toMillis(),
                expires = aviso.fim.toMillis(),
                description = (aviso.riscos.orEmpty() + aviso.instrucoes.orEmpty()).joinToString("\n"),
                source = "INMET",
                lastUpdatedInMilli = now
            )
        }
}
