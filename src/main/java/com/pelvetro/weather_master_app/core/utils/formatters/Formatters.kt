/*
 * Formats epoch milliseconds as times, dates and "time ago" labels in a given zone and the app's
 * language, and also parses and formats plain numbers. Every zone string goes through safeZoneId,
 * so a bad id never throws but silently uses the device zone. Every pattern is built with
 * getCurrentAppLocale, so a language change applies from the next call. The extension and plain
 * forms forward to each other, with JvmName keeping their JVM signatures apart.
 */
package com.pelvetro.weather_master_app.core.utils.formatters

import android.content.Context
import android.text.format.DateFormat
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import java.text.NumberFormat
import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The zone for an IANA id; a null, blank or unknown id falls back to the device's zone.
 */
fun safeZoneId(zoneId: String?): ZoneId = try {
    // ZoneId.of also accepts fixed offsets such as "+02:00" or "Z", which is why the tzOffset
    // parameters below take either kind. A malformed or unknown id throws DateTimeException, which
    // is caught below.
    if (zoneId.isNullOrBlank()) ZoneId.systemDefault() else ZoneId.of(zoneId)
} catch (_: DateTimeException) {
    ZoneId.systemDefault()
}

/**
 * The current instant as epoch milliseconds, read from the clock in the given zone.
 */
fun getCurrentTimeFor(timezone: String): Long =
    ZonedDateTime.now(safeZoneId(timezone)).toInstant().toEpochMilli()

/**
 * Whatever the zone, the instant is the same, so the result always equals the current system time
 * in milliseconds.
 */
@JvmName("getCurrentTimeForExt")
fun String.getCurrentTimeFor(): Long = getCurrentTimeFor(this)

/**
 * The best pattern for a skeleton (e.g. "MMMddHmm") in the app's locale, so field order and
 * separators follow the language.
 */
fun getLocalizedPattern(skeleton: String): String =
    DateFormat.getBestDateTimePattern(getCurrentAppLocale(), skeleton)

/**
 * A new formatter is built on every call. A pattern with illegal letters throws
 * IllegalArgumentException.
 */
private fun format(time: Long, zoneId: String, pattern: String): String =
    DateTimeFormatter.ofPattern(pattern, getCurrentAppLocale())
        .format(Instant.ofEpochMilli(time).atZone(safeZoneId(zoneId)))

/** The wall-clock time in the zone, e.g. "14:05". */
fun to24HourTimeString(time: Long, zoneId: String): String = format(time, zoneId, "HH:mm")

/** The wall-clock time in the zone, e.g. "2 PM", or in the pattern given. */
fun to12HourTimeString(time: Long, zoneId: String, pattern: String = "h a"): String =
    format(time, zoneId, pattern)

@JvmName("to24HourTimeStringExt")
fun Long.to24HourTimeString(tzOffset: String): String = to24HourTimeString(this, tzOffset)

@JvmName("to12HourTimeStringExt")
fun Long.to12HourTimeString(tzOffset: String, pattern: String = "h a"): String =
    to12HourTimeString(this, tzOffset, pattern)

/**
 * The date in the zone, written from a skeleton localized for the app's language (e.g. "Mdd" gives
 * "5/01" in English).
 */
fun Long.toDateString(tzOffset: String, skeleton: String = "EEEEMMMd"): String =
    format(this, tzOffset, getLocalizedPattern(skeleton))

fun toDateString(time: Long, timezone: String): String = time.toDateString(timezone)

/**
 * As above in the user's date format (the weekday kept where the skeleton has one); the system
 * format leaves it to the localized skeleton.
 */
fun Long.toDateString(tzOffset: String, skeleton: String = "EEEEMMMd", prefs: AppPrefsState): String =
    if (prefs.dateFormat == AppPrefs.DATE_FORMAT_SYSTEM) toDateString(tzOffset, skeleton)
    else format(this, tzOffset, if ('E' in skeleton) "EEEE, ${prefs.dateFormat}" else prefs.dateFormat)

/**
 * Forwards to the extension with the default skeleton and the user's date format.
 */
fun toDateString(time: Long, timezone: String, prefs: AppPrefsState): String =
    time.toDateString(timezone, prefs = prefs)

/** The short weekday in the zone, e.g. "Mon". */
fun Long.toWeekdayString(timezone: String): String = format(this, timezone, "EEE")

/**
 * How long ago the time was: "Just now" under a minute, then minutes, hours and days.
 */
fun getLastUpdatedTimeString(context: Context, lastUpdated: Long): String {
    // Integer division floors, so 119 seconds counts as 1 minute. A lastUpdated in the future
    // gives a negative count, which is coerced to 0 and reads as just now.
    val minutes = ((System.currentTimeMillis() - lastUpdated) / 60_000L).coerceAtLeast(0L)
    val res = context.resources
    return when {
        minutes < 1 -> context.getString(R.string.time_just_now)
        // The plural form is chosen by the language's rules for that count.
        minutes < 60 -> res.getQuantityString(R.plurals.time_minutes_ago, minutes.toInt(), minutes.toInt())
        // From 60 to 1439 minutes the label uses whole hours (125 minutes gives 2). From 1440 it
        // uses whole days (3000 minutes gives 2).
        minutes < 60 * 24 -> (minutes / 60).toInt()
            .let { res.getQuantityString(R.plurals.time_hours_ago, it, it) }

        else -> (minutes / (60 * 24)).toInt()
            .let { res.getQuantityString(R.plurals.time_days_ago, it, it) }
    }
}

/**
 * The number in the locale's notation with at most the given decimals ("1.5", "1,5", "2"); null
 * shows as "-".
 */
fun formatLocalizedNumber(locale: Locale, value: Double?, decimals: Int): String {
    if (value == null) return "-"
    val format = NumberFormat.getNumberInstance(locale)
    // Rounding follows NumberFormat's default half-even mode, so 2.25 with one decimal gives
    // "2.2". Grouping stays on, so 12345.6 gives "12,345.6" in English.
    format.maximumFractionDigits = decimals
    // A minimum of 0 drops trailing zeros, so 2.0 prints as "2".
    format.minimumFractionDigits = 0
    return format.format(value)
}

/** The number in the text, or null when it is missing or not a number. */
fun String?.toSafeDouble(): Double? = this?.trim()?.toDoubleOrNull()

/** "NEW SOUTH WALES" and "new south wales" become "New South Wales". */
fun toTitleCase(text: String): String =
    text.lowercase(getCurrentAppLocale()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(getCurrentAppLocale()) }
    }
