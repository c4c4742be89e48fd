/*
 * Turns epoch-millisecond times into local calendar dates for a location's timezone and uses them
 * to pick forecast entries: the index of the hour in progress, the daily entry for a date, and the
 * hours of one day. Every date comparison goes through localDate, so all the functions agree on
 * where a day begins and ends in that zone. safeZoneId turns the timezone string into a zone, and
 * getCurrentTimeFor supplies "now" whenever a time is null. The index and hourly searches expect
 * lists sorted ascending by time.
 */
package com.pelvetro.weather_master_app.core.utils.weather.forecast

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import java.time.Instant
import java.time.LocalDate

/**
 * Converting through Instant means the same millisecond can land on different dates in different
 * zones; for example, 23:30 UTC is already the next day in a UTC+2 zone.
 */
private fun localDate(time: Long, timezone: String): LocalDate =
    Instant.ofEpochMilli(time).atZone(safeZoneId(timezone)).toLocalDate()

/**
 * The index of the entry covering targetTime in an ascending list of start times: the last one at
 * or before it. When every entry lies ahead of it the first (0) is used; an empty list gives 0 too.
 */
fun findHourlyIndexForTime(times: List<Long>, targetTime: Long = System.currentTimeMillis()): Int =
    times.indexOfLast { it <= targetTime }.coerceAtLeast(0)

/**
 * Without the JvmName, this extension and the top-level function above would both compile to a
 * static method taking (List, long), and the two signatures would clash on the JVM.
 */
@JvmName("findHourlyIndexForTimeExt")
fun List<Long>.findHourlyIndexForTime(targetTime: Long = System.currentTimeMillis()): Int =
    findHourlyIndexForTime(this, targetTime)

/**
 * Whether both times fall on the same local date in the timezone; a null second time means now.
 */
fun isSameDay(time: Long, other: Long?, timezone: String): Boolean =
    localDate(time, timezone) == localDate(other ?: getCurrentTimeFor(timezone), timezone)

/**
 * The daily entry for the local date holding time, or null when the forecast has none.
 */
fun findMatchingDaily(time: Long, daily: List<WeatherDaily>, timezone: String): WeatherDaily? {
    // The target date is computed once. Each daily entry is converted in the same zone, so an
    // entry stamped at any moment of that local day matches.
    val date = localDate(time, timezone)
    return daily.firstOrNull { localDate(it.time, timezone) == date }
}

/**
 * The hours for the local day holding time (now when null). With includePast the list starts at
 * the hour in progress at that time, otherwise at the first hour starting at or after it; a day's
 * own start time so gives the whole day either way. With upcoming the list runs on past midnight
 * for the source's hourly aggregation limit (a day's worth) instead of stopping at the day's end.
 */
fun findMatchingHourly(
    hourly: List<WeatherHourly>,
    time: Long?,
    source: Source,
    timezone: String,
    includePast: Boolean = false,
    upcoming: Boolean = false
): List<WeatherHourly> {
    val target = time ?: getCurrentTimeFor(timezone)
    // This is the first hour starting at or after the target. It is -1 when every hour is earlier;
    // that becomes size, so drop leaves an empty list.
    var start = hourly.indexOfFirst { it.time >= target }
    if (start == -1) start = hourly.size
    // Steps back one only when the target falls strictly inside the previous hour. With hours at
    // 10:00 and 11:00 and a target of 10:20, start goes from 1 to 0. A target of exactly 11:00
    // keeps start at 1, because hourly[start].time equals the target.
    if (includePast && start > 0 && hourly[start - 1].time < target &&
        (start == hourly.size || hourly[start].time > target)
    ) {
        start -= 1
    }
    val fromStart = hourly.drop(start)
    // In upcoming mode the local date is ignored and up to the limit's count of entries is taken
    // from start.
    if (upcoming) return fromStart.take(source.hourlyAggregationLimitHours)
    val date = localDate(target, timezone)
    // dropWhile skips a leading entry that lies on an earlier local date, such as a stepped-back
    // hour that began before midnight. takeWhile then stops at the first entry of the next date.
    return fromStart.dropWhile { localDate(it.time, timezone) < date }
        .takeWhile { localDate(it.time, timezone) == date }
}
