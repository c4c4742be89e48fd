/*
 * Helpers shared by both alert mappers: capSeverity trims and lower-cases before matching, so "
 * SEVERE " is HIGH, and capTimeToMilliseconds parses times.
 */
package com.pelvetro.weather_master_app.core.network.sources.alerts

import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions

/**
 * A CAP severity word ("Extreme", "Severe", "Moderate", "Minor", any case) as the app's severity;
 * null, "Unknown" or any other word is UNKNOWN.
 */
fun capSeverity(severity: String?): AlertSeverity = when (severity?.trim()?.lowercase()) {
    "extreme" -> AlertSeverity.CRITICAL
    "severe" -> AlertSeverity.HIGH
    "moderate" -> AlertSeverity.MODERATE
    "minor" -> AlertSeverity.LOW
    else -> AlertSeverity.UNKNOWN
}

/** An ISO 8601 time as epoch milliseconds; null when missing, blank or unreadable. */
fun capTimeToMilliseconds(time: String?): Long? = time?.takeIf { it.isNotBlank() }?.let {
    // runCatching turns any parser exception into null, so one bad timestamp leaves that time
    // empty instead of failing the whole mapping.
    runCatching { DateTimeExtensions.iso8601TimestampToMilliseconds(it) }.getOrNull()
}
