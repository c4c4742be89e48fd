/*
 * Plain JUnit tests for getSunTimings and getMoonTimings, fed the epoch millis of local noon on
 * chosen days and read back as local times in the same zone. They check sunrise and sunset hours,
 * the order of dawn, sunrise, sunset and dusk, a shorter winter day, null sun times when the sun
 * never sets, and moon phases.
 */
package com.pelvetro.weather_master_app.core.utils

import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getSunTimings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class AstronomyTest {
    /**
     * Gives local noon in the zone as epoch millis. Noon keeps the instant well inside the
     * intended day whatever the offset.
     */
    private fun noon(date: String, zone: String) =
        LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.of(zone)).toInstant().toEpochMilli()

    private fun localTime(millis: Long, zone: String) =
        Instant.ofEpochMilli(millis).atZone(ZoneId.of(zone)).toLocalTime()

    @Test
    fun sunTimesFollowTheDayAndPlace() {
        val days = listOf(noon("2024-06-21", "Europe/Berlin"), noon("2024-12-21", "Europe/Berlin"))
        // Results come back in input order, so the pair destructures as summer then winter.
        val (summer, winter) = getSunTimings(days, "Europe/Berlin", 52.52, 13.40)
        // Berlin: midsummer sunrise about 04:43, sunset about 21:33 local time
        assertEquals(4, localTime(summer.sunrise!!, "Europe/Berlin").hour)
        // The sunset hour is also checked in local time.
        assertEquals(21, localTime(summer.sunset!!, "Europe/Berlin").hour)
        assertTrue(summer.dawn!! < summer.sunrise!! && summer.dusk!! > summer.sunset!!)
        // Winter daylight must be shorter than summer daylight.
        assertTrue(winter.sunset!! - winter.sunrise!! < summer.sunset!! - summer.sunrise!!)

        // Tromsø at midsummer: the sun never sets, so there is no sunrise or sunset
        val polar = days.take(1).getSunTimings("Europe/Oslo", 69.65, 18.96).single()
        // The result is null rather than a made-up time when the sun does not set.
        assertNull(polar.sunrise)
        assertNull(polar.sunset)
    }

    @Test
    fun moonPhaseAndTimes() {
        // 2024-04-08 was a new moon (total solar eclipse), 2024-04-23 a full moon
        val moons = getMoonTimings(
            listOf(noon("2024-04-08", "UTC"), noon("2024-04-23", "UTC")), "UTC", 51.5, 0.0
        )
        // Phases come out in input order.
        assertEquals(listOf(MoonPhase.NEW_MOON, MoonPhase.FULL_MOON), moons.map { it.phase })
        // At least one of moonrise or moonset must exist on the second day.
        assertNotNull(moons[1].moonrise ?: moons[1].moonset)
    }
}
