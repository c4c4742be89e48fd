/*
 * Tests computeDailyWeatherCondition, which turns a day's conditions plus a fallback into one
 * daily condition, and the WeatherUtils aggregates that skip nulls. The condition cases cover
 * halves that differ, spells spread through the day, one heavily outnumbered entry, severe
 * conditions by share, the fallback, and entries with no condition found.
 */
package com.pelvetro.weather_master_app.core.utils

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.*
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.utils.weather.computing.computeDailyWeatherCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.getDominantCondition
import com.pelvetro.weather_master_app.data.local.mapper.utils.WeatherUtils.safeMax
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DailyWeatherConditionTest {

    @Test
    fun halvesGiveThenAndSpellsGiveWith() {
        // Twelve entries, six clear then six light rain, so the two halves give a "then"
        // condition.
        val clearThenRain = List(6) { CLEAR_SKY } + List(6) { LIGHT_RAIN }
        assertEquals(CLEAR_THEN_RAIN, computeDailyWeatherCondition(clearThenRain, NO_CONDITION_FOUND))

        val cloudyWithRain = List(4) { OVERCAST } + List(2) { RAIN } + List(4) { PARTLY_CLOUDY } + List(2) { RAIN }
        // Cloud in both halves with short rain spells in each gives a "with" condition instead.
        assertEquals(CLOUDY_WITH_RAIN, computeDailyWeatherCondition(cloudyWithRain, NO_CONDITION_FOUND))

        // A day outweighing its night 12 to 1 (AccuWeather, KMI) stays the day's condition
        val dayAndNight = List(12) { MOSTLY_CLEAR } + SNOW
        // One snow entry against twelve clear ones does not change the result.
        assertEquals(MOSTLY_CLEAR, computeDailyWeatherCondition(dayAndNight, NO_CONDITION_FOUND))
    }

    @Test
    fun severeConditionsFallbackAndUnknowns() {
        val stormy = List(6) { CLEAR_SKY } + List(3) { THUNDERSTORM } + List(3) { RAIN }
        // Three thunderstorm entries in twelve outweigh six clear ones.
        assertEquals(THUNDERSTORM, computeDailyWeatherCondition(stormy, NO_CONDITION_FOUND))
        // one stormy hour in twelve is not enough
        val shower = List(11) { PARTLY_CLOUDY } + THUNDERSTORM
        // One thunderstorm in twelve does not, so the common condition wins.
        assertEquals(PARTLY_CLOUDY, computeDailyWeatherCondition(shower, NO_CONDITION_FOUND))
        // no plain pattern: a given fallback wins over the most frequent condition
        assertEquals(HAIL, computeDailyWeatherCondition(List(12) { OVERCAST }, HAIL))
        // Unknown entries are ignored, leaving fog as the only known condition.
        assertEquals(FOG_HAZE, computeDailyWeatherCondition(List(6) { FOG_HAZE } + List(6) { NO_CONDITION_FOUND }, NO_CONDITION_FOUND))
        // When every entry is unknown, the fallback is returned.
        assertEquals(RAIN, computeDailyWeatherCondition(List(5) { NO_CONDITION_FOUND }, RAIN))
    }

    @Test
    fun aggregatesSkipMissingValues() {
        // Nulls are skipped and an Int mixes with Doubles: (1.0 + 3) / 2 = 2.0.
        assertEquals(2.0, WeatherUtils.safeAverage(listOf(1.0, null, 3))!!, 1e-9)
        // All nulls give null rather than zero.
        assertNull(WeatherUtils.safeAverage(listOf(null, null)))
        // 1.5 + 3.0 = 4.5, with the null skipped.
        assertEquals(4.5, WeatherUtils.sumOrZero(listOf(1.5, null, 3.0)), 1e-9)
        // An empty list sums to 0.0, not null.
        assertEquals(0.0, WeatherUtils.sumOrZero(emptyList()), 0.0)
        // The null is skipped, and 7 is the larger of 3 and 7.
        assertEquals(7, listOf(3, null, 7).safeMax())
        // The null is skipped, and -2.0 is the smaller of -2.0 and 5.0.
        assertEquals(-2.0, WeatherUtils.safeMin(listOf(null, -2.0, 5.0)))
        // ties go to the first seen; unknown conditions never win
        assertEquals(RAIN, listOf(RAIN, SNOW, SNOW, RAIN, NO_CONDITION_FOUND, NO_CONDITION_FOUND, NO_CONDITION_FOUND).getDominantCondition())
        // SW and N each appear once. SW is seen first, so it wins, and the null is ignored.
        assertEquals(WindDirection.SW, WeatherUtils.getDominantWindDirection(listOf(null, WindDirection.SW, WindDirection.N)))
        // A list holding only unknown conditions gives null.
        assertNull(WeatherUtils.getDominantCondition(listOf(NO_CONDITION_FOUND)))
    }
}
