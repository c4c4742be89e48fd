/*
 * Computes sun and moon events for a list of days with the commons-suncalc library. Each timestamp
 * is first snapped to local midnight in the zone, and the event search then covers that one day
 * only. An event outside the day comes back null rather than taken from a neighbouring day.
 * Results keep the input order, one per timestamp, duplicates included.
 */
package com.pelvetro.weather_master_app.core.utils.weather.astronomy

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import org.shredzone.commons.suncalc.MoonIllumination
import org.shredzone.commons.suncalc.MoonTimes
import org.shredzone.commons.suncalc.SunTimes
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Sun events of one day in epoch milliseconds; dawn and dusk are civil twilight. A null means the
 * event does not happen that day (polar day or night).
 */
data class SunTimings(val sunrise: Long?, val sunset: Long?, val dawn: Long?, val dusk: Long?)

/**
 * Moon rise and set of one day in epoch milliseconds (null when the moon does not rise or set
 * that day) and its phase at local noon.
 */
data class MoonTimings(val moonrise: Long?, val moonset: Long?, val phase: MoonPhase)

private fun startOfDay(timestamp: Long, zone: ZoneId): ZonedDateTime =
    Instant.ofEpochMilli(timestamp).atZone(zone).toLocalDate().atStartOfDay(zone)

/**
 * Null stays null, so an event that does not occur maps to a null field.
 */
private fun ZonedDateTime?.millis(): Long? = this?.toInstant()?.toEpochMilli()

/**
 * Sun times for the local day holding each timestamp, one entry per timestamp in the same order.
 */
fun getSunTimings(
    timestamps: List<Long>,
    timezone: String,
    latitude: Double,
    longitude: Double
): List<SunTimings> {
    val zone = safeZoneId(timezone)
    return timestamps.map { timestamp ->
        val day = startOfDay(timestamp, zone)
        val sun = SunTimes.compute().on(day).timezone(zone).at(latitude, longitude).oneDay()
        val times = sun.execute()
        // times is computed first, with the default horizon; only after that is civil twilight set
        // for dawn and dusk.
        val twilight = sun.twilight(SunTimes.Twilight.CIVIL).execute()
        SunTimings(
            sunrise = times.rise.millis(),
            sunset = times.set.millis(),
            dawn = twilight.rise.millis(),
            dusk = twilight.set.millis()
        )
    }
}

/**
 * The JvmName separates this from getSunTimings(List, …), which has the same JVM parameters.
 */
@JvmName("getSunTimingsExt")
fun List<Long>.getSunTimings(timezone: String, latitude: Double, longitude: Double) =
    getSunTimings(this, timezone, latitude, longitude)

/**
 * Moon times and phase for the local day holding each timestamp, in the same order.
 */
fun getMoonTimings(
    timestamps: List<Long>,
    timezone: String,
    latitude: Double,
    longitude: Double
): List<MoonTimings> {
    val zone = safeZoneId(timezone)
    return timestamps.map { timestamp ->
        val day = startOfDay(timestamp, zone)
        val moon = MoonTimes.compute().on(day).timezone(zone).at(latitude, longitude).oneDay()
            .execute()
        // The phase is taken 12 hours after local midnight. plusHours follows the timeline, so on
        // a clock-change day that is 11:00 or 13:00 on the wall clock.
        val phase = MoonIllumination.compute().on(day.plusHours(12)).timezone(zone)
            .at(latitude, longitude).execute().closestPhase
        // valueOf needs MoonPhase to have a constant for every name in the library's phase enum;
        // otherwise it throws IllegalArgumentException.
        MoonTimings(
            moonrise = moon.rise.millis(),
            moonset = moon.set.millis(),
            phase = MoonPhase.valueOf(phase.name)
        )
    }
}

@JvmName("getMoonTimingsExt")
fun List<Long>.getMoonTimings(timezone: String, latitude: Double, longitude: Double) =
    getMoonTimings(this, timezone, latitude, longitude)
