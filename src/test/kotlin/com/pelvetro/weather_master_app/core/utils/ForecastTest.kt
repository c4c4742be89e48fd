/*
 * Tests the forecast lookups against 48 hourly entries that start at local midnight in Asia/Tokyo.
 * That zone keeps a fixed offset, so every local hour maps to exactly one instant. at turns a
 * local Tokyo time into epoch millis, and day builds a daily entry starting at a given instant.
 * The cases cover the index of the hour in progress, slicing hours by local day or by a rolling
 * window, matching a daily entry by calendar day in a given zone, and the timestamp helpers.
 */
package com.pelvetro.weather_master_app.core.utils

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.core.utils.weather.forecast.isSameDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZonedDateTime

class ForecastTest {
    private val tz = "Asia/Tokyo" // UTC+9, no DST
    /**
     * Appends the +09:00 offset and the zone, so inputs are written as local Tokyo times. For
     * example, 00:00 there is 15:00 UTC the previous day.
     */
    private fun at(iso: String) = ZonedDateTime.parse("$iso+09:00[$tz]").toInstant().toEpochMilli()
    private val hour = 3_600_000L

    // 48 hourly entries from 2024-05-01 00:00 Tokyo time
    private val hourly = (0 until 48).map { i ->
        WeatherHourly(
            null, null, null, 0.0, null, null, WeatherCondition.CLEAR_SKY, null, null, null, null,
            at("2024-05-01T00:00") + i * hour, null
        )
    }

    /**
     * Only the start time varies. Every other field is null or fixed.
     */
    private fun day(start: Long) = WeatherDaily(
        null, null, null, null, 0.0, null, null, WeatherCondition.CLEAR_SKY, start, null, null,
        null, null, null, null, null, null, null, MoonPhase.UNKNOWN, null, null
    )

    @Test
    fun hourlyIndexIsTheEntryInProgress() {
        val times = listOf(100L, 200L, 300L)
        // 250 falls in the entry that started at 200, which is index 1.
        assertEquals(1, findHourlyIndexForTime(times, 250L))
        // An exact match selects that entry.
        assertEquals(2, findHourlyIndexForTime(times, 300L))
        // Past the end, the index stays on the last entry.
        assertEquals(2, times.findHourlyIndexForTime(10_000L))
        // Before the first entry, the index clamps to 0.
        assertEquals(0, findHourlyIndexForTime(times, 50L))
        // An empty list also gives 0.
        assertEquals(0, findHourlyIndexForTime(emptyList(), 50L))
    }

    @Test
    fun matchingHourlyCoversTheLocalDayFromTheRequestedHour() {
        val now = at("2024-05-01T14:30")
        // By default the hour in progress is dropped, so the slice runs from 15:00 to 23:00, nine
        // entries ending at the local day's last hour.
        val rest = findMatchingHourly(hourly, now, Source.OPEN_METEO, tz)
        assertEquals(at("2024-05-01T15:00"), rest.first().time)
        assertEquals(at("2024-05-01T23:00"), rest.last().time)

        val withCurrent = findMatchingHourly(hourly, now, Source.OPEN_METEO, tz, includePast = true)
        assertEquals(at("2024-05-01T14:00"), withCurrent.first().time)
        // With includePast the 14:00 hour is kept, so 14:00 through 23:00 gives ten entries.
        assertEquals(10, withCurrent.size)

        // A later day asked for from its start gives all 24 hours, in the location's zone
        val nextDay = findMatchingHourly(hourly, at("2024-05-02T00:00"), Source.OPEN_METEO, tz)
        // A whole local day, 00:00 to 23:00.
        assertEquals(24, nextDay.size)
        assertEquals(at("2024-05-02T00:00"), nextDay.first().time)

        // upcoming runs past midnight for a day's worth of entries
        val upcoming = findMatchingHourly(hourly, now, Source.OPEN_METEO, tz, true, true)
        // Starting at 14:00 and ending at 13:00 the next day is 24 entries, so both checks pass
        // only if the OPEN_METEO limit is 24.
        assertEquals(Source.OPEN_METEO.hourlyAggregationLimitHours, upcoming.size)
        assertEquals(at("2024-05-02T13:00"), upcoming.last().time)

        // A day beyond the data gives an empty list, not an error.
        assertTrue(findMatchingHourly(hourly, at("2024-05-05T00:00"), Source.OPEN_METEO, tz).isEmpty())
    }

    @Test
    fun dailyAndSameDayUseTheLocationsCalendarDay() {
        // The daily entries start at local midnight on consecutive days.
        val daily = listOf(day(at("2024-05-01T00:00")), day(at("2024-05-02T00:00")))
        // 2024-05-01T14:30Z is 23:30 on 1 May in Tokyo; read in UTC, the second entry (1 May
        // 15:00Z) is the one on that date
        val lateUtc = DateTimeExtensions.iso8601TimestampToMilliseconds("2024-05-01T14:30:00Z")
        // In Tokyo the instant is still on the first day.
        assertEquals(daily[0], findMatchingDaily(lateUtc, daily, tz))
        // Read in UTC, the instant falls on the second entry's date.
        assertEquals(daily[1], findMatchingDaily(lateUtc, daily, "UTC"))
        // A date with no daily entry gives null.
        assertNull(findMatchingDaily(at("2024-05-09T12:00"), daily, tz))

        // Midnight to 23:59 in Tokyo is one day.
        assertTrue(isSameDay(at("2024-05-01T00:00"), at("2024-05-01T23:59"), tz))
        // One minute later crosses local midnight.
        assertFalse(isSameDay(at("2024-05-01T23:59"), at("2024-05-02T00:00"), tz))
    }

    @Test
    fun isoTimestampsAndDayStarts() {
        // with brings the members into scope, so both the plain-call form and the
        // extension-receiver form can be used.
        with(DateTimeExtensions) {
            // An explicit offset is honored.
            assertEquals(at("2024-05-01T12:00"), iso8601TimestampToMilliseconds("2024-05-01T12:00:00+09:00"))
            // A trailing Z is read as UTC, so 03:00Z is 12:00 in Tokyo.
            assertEquals(at("2024-05-01T12:00"), "2024-05-01T03:00:00Z".iso8601TimestampToMilliseconds())
            // no offset is read as UTC
            assertEquals(at("2024-05-01T12:00"), iso8601TimestampToMilliseconds("2024-05-01T03:00"))
            // Rounds down to local midnight in the given zone.
            assertEquals(at("2024-05-01T00:00"), normalizeToDay(at("2024-05-01T23:59"), tz))
            // Multiplies seconds by 1,000.
            assertEquals(1_700_000_000_000L, 1_700_000_000L.secondsToMilliseconds())
        }
    }
}
