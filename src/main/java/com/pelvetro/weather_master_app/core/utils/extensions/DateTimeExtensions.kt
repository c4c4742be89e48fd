/*
 * Converts ISO 8601 text and epoch seconds to epoch milliseconds, and snaps instants to local
 * midnight. Each conversion has an extension twin that only forwards to the plain function.
 */
package com.pelvetro.weather_master_app.core.utils.extensions

import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Time conversions for the source mappers; each is callable both as DateTimeExtensions.f(x) and
 * as x.f().
 */
object DateTimeExtensions {

    /**
     * An ISO 8601 timestamp to epoch milliseconds. An offset or zone in the text is honoured
     * ("2024-05-01T12:00:00+02:00" is 10:00Z); a timestamp without one is read as UTC.
     */
    fun iso8601TimestampToMilliseconds(timestamp: String): Long = try {
        // Handles text that carries an offset, such as "…T10:00:00Z".
        OffsetDateTime.parse(timestamp).toInstant().toEpochMilli()
    } catch (_: DateTimeParseException) {
        try {
            // Reached only for text the offset parser rejects, such as text with a zone id in
            // brackets.
            ZonedDateTime.parse(timestamp).toInstant().toEpochMilli()
        } catch (_: DateTimeParseException) {
            // Text with no offset at all is read as UTC. If this parse also fails, the
            // DateTimeParseException reaches the caller.
            java.time.LocalDateTime.parse(timestamp).toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
        }
    }

    /**
     * The JvmName stops this from clashing with the plain function on the JVM, since both would
     * compile to a static method taking one String.
     */
    @JvmName("iso8601TimestampToMillisecondsExt")
    fun String.iso8601TimestampToMilliseconds(): Long = iso8601TimestampToMilliseconds(this)

    /**
     * Plain Long multiplication, which wraps around past about 9.2e15 seconds.
     */
    fun secondsToMilliseconds(seconds: Long): Long = seconds * 1000L

    @JvmName("secondsToMillisecondsExt")
    fun Long.secondsToMilliseconds(): Long = secondsToMilliseconds(this)

    /**
     * The start (local midnight) of the day holding time in the timezone, as epoch milliseconds.
     */
    fun normalizeToDay(time: Long, timezone: String): Long =
        Instant.ofEpochMilli(time).atZone(safeZoneId(timezone)).toLocalDate()
            .atStartOfDay(safeZoneId(timezone)).toInstant().toEpochMilli()

    /**
     * For example, 23:30 UTC in Europe/Paris (UTC+2 in summer) is 01:30 the next day, so the
     * result is 22:00 UTC on the original day.
     */
    @JvmName("normalizeToDayExt")
    fun Long.normalizeToDay(timezone: String): Long = normalizeToDay(this, timezone)
}
