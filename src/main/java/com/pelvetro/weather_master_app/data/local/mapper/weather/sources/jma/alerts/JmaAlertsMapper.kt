/*
 * Turns a JMA warning report into the app's Alert list for one class10 area. Entries for that area
 * code are collected from all area types, and lifted or "none issued" statuses are dropped. What
 * is left is reduced to one alert per warning code. Each code gets an English event name and a
 * Japanese label from WARNINGS, and its severity is set from the code's first digit.
 */
package com.pelvetro.weather_master_app.data.local.mapper.weather.sources.jma.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json.JmaWarningJson
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions

// Warning codes: 0x warnings, 1x and 2x advisories, 3x emergency warnings.
private val WARNINGS = mapOf(
    "02" to ("Blizzard warning" to "暴風雪警報"), "03" to ("Heavy rain warning" to "大雨警報"),
    "04" to ("Flood warning" to "洪水警報"), "05" to ("Storm warning" to "暴風警報"),
    "06" to ("Heavy snow warning" to "大雪警報"), "07" to ("High wave warning" to "波浪警報"),
    "08" to ("Storm surge warning" to "高潮警報"), "10" to ("Heavy rain advisory" to "大雨注意報"),
    "12" to ("Heavy snow advisory" to "大雪注意報"), "13" to ("Snowstorm advisory" to "風雪注意報"),
    "14" to ("Thunderstorm advisory" to "雷注意報"), "15" to ("Gale advisory" to "強風注意報"),
    "16" to ("High wave advisory" to "波浪注意報"), "17" to ("Snowmelt advisory" to "融雪注意報"),
    "18" to ("Flood advisory" to "洪水注意報"), "19" to ("Storm surge advisory" to "高潮注意報"),
    "20" to ("Dense fog advisory" to "濃霧注意報"), "21" to ("Dry air advisory" to "乾燥注意報"),
    "22" to ("Avalanche advisory" to "なだれ注意報"), "23" to ("Low temperature advisory" to "低温注意報"),
    "24" to ("Frost advisory" to "霜注意報"), "25" to ("Ice accretion advisory" to "着氷注意報"),
    "26" to ("Snow accretion advisory" to "着雪注意報"),
    "32" to ("Blizzard emergency warning" to "暴風雪特別警報"),
    "33" to ("Heavy rain emergency warning" to "大雨特別警報"),
    "35" to ("Storm emergency warning" to "暴風特別警報"),
    "36" to ("Heavy snow emergency warning" to "大雪特別警報"),
    "37" to ("High wave emergency warning" to "波浪特別警報"),
    "38" to ("Storm surge emergency warning" to "高潮特別警報")
)

// Statuses of entries that are not in force.
private val NOT_IN_FORCE = setOf("解除", "発表警報・注意報はなし")

/**
 * Severity depends only on the first character. For example, "33" gives CRITICAL, "03" gives HIGH
 * and "15" gives MODERATE. An empty code or any other leading digit gives UNKNOWN.
 */
private fun severityOf(code: String): AlertSeverity = when (code.firstOrNull()) {
    '3' -> AlertSeverity.CRITICAL
    '0' -> AlertSeverity.HIGH
    '1', '2' -> AlertSeverity.MODERATE
    else -> AlertSeverity.UNKNOWN
}

/**
 * The warnings in force for the class10 area areaCode, as issued or continued at the report
 * time; JMA gives no end time, so expires stays null.
 */
fun JmaWarningJson.toDomain(location: Location, areaCode: String): List<Alert> {
    // Issue time in epoch milliseconds. It is null when the report has no datetime, and then every
    // alert's effective time is null too.
    val issued = reportDatetime?.let { DateTimeExtensions.iso8601TimestampToMilliseconds(it) }
    // One timestamp shared by every alert built from this report.
    val now = System.currentTimeMillis()
    // The same area code can appear under several area types, so the same warning can show up more
    // than once. distinctBy keeps the first entry for each code.
    return areaTypes.orEmpty()
        .flatMap { it.areas.orEmpty() }
        .filter { it.code == areaCode }
        .flatMap { it.warnings.orEmpty() }
        .filter { it.code != null && it.status !in NOT_IN_FORCE }
        .distinctBy { it.code }
        .map { warning ->
            val code = warning.code!!
            // A code missing from WARNINGS becomes "Warning <code>" with an empty Japanese label.
            // The description step then leaves that empty label out.
            val (english, japanese) = WARNINGS[code] ?: ("Warning $code" to "")
            // The description is the Japanese label and the raw status joined by a space, with
            // empty parts removed. The source falls back to "JMA" when no publishing office is
            // given.
            Alert(
                locationId = location.id,
                event = english,
                severity = severityOf(code),
                effective = issued,
                expires = null,
                description = listOf(japanese, warning.status.orEmpty()).filter { it.isNotEmpty() }
                    .joinToString(" "),
                source = publishingOffice ?: "JMA",
                lastUpdatedInMilli = now
            )
        }
}
