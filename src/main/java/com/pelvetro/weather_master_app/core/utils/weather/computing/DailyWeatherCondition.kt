/*
 * Reduces a day's sequence of conditions to one summary condition. Unknown entries are dropped and
 * a frequent severe condition is tried first. Plain skies are then mapped to four kinds and
 * compared between the two halves of the day through the THEN and WITH tables. The fallback, or
 * else the most frequent condition, is the last resort.
 */
package com.pelvetro.weather_master_app.core.utils.weather.computing

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.*

private enum class Sky { CLEAR, CLOUDY, RAIN, SNOW }

/**
 * Null marks any condition that is not a plain sky. A single such entry turns off the half-day
 * rules below.
 */
private fun WeatherCondition.sky(): Sky? = when (this) {
    CLEAR_SKY, MOSTLY_CLEAR -> Sky.CLEAR
    PARTLY_CLOUDY, OVERCAST -> Sky.CLOUDY
    LIGHT_RAIN, RAIN, HEAVY_RAIN -> Sky.RAIN
    LIGHT_SNOW, SNOW, HEAVY_SNOW -> Sky.SNOW
    else -> null
}

// Conditions that name the day on their own once they make up a quarter of it, most severe first
private val SEVERE = listOf(THUNDERSTORM, HAIL, SLEET, MIXED_PRECIPITATION)

// On a tie between two kinds of sky the wetter one is kept
private val SKY_PRECEDENCE = listOf(Sky.SNOW, Sky.RAIN, Sky.CLOUDY, Sky.CLEAR)

/**
 * Keyed by (first-half sky, second-half sky). All twelve unequal pairs are present, so getValue
 * below cannot miss.
 */
private val THEN = mapOf(
    (Sky.CLEAR to Sky.CLOUDY) to CLEAR_THEN_CLOUDY, (Sky.CLEAR to Sky.RAIN) to CLEAR_THEN_RAIN,
    (Sky.CLEAR to Sky.SNOW) to CLEAR_THEN_SNOW, (Sky.CLOUDY to Sky.CLEAR) to CLOUDY_THEN_CLEAR,
    (Sky.CLOUDY to Sky.RAIN) to CLOUDY_THEN_RAIN, (Sky.CLOUDY to Sky.SNOW) to CLOUDY_THEN_SNOW,
    (Sky.RAIN to Sky.CLEAR) to RAIN_THEN_CLEAR, (Sky.RAIN to Sky.CLOUDY) to RAIN_THEN_CLOUDY,
    (Sky.RAIN to Sky.SNOW) to RAIN_THEN_SNOW, (Sky.SNOW to Sky.CLEAR) to SNOW_THEN_CLEAR,
    (Sky.SNOW to Sky.CLOUDY) to SNOW_THEN_CLOUDY, (Sky.SNOW to Sky.RAIN) to SNOW_THEN_RAIN,
)

/**
 * Keyed by (leading sky, secondary sky), with the same twelve pairs.
 */
private val WITH = mapOf(
    (Sky.CLEAR to Sky.CLOUDY) to CLEAR_WITH_CLOUDY, (Sky.CLEAR to Sky.RAIN) to CLEAR_WITH_RAIN,
    (Sky.CLEAR to Sky.SNOW) to CLEAR_WITH_SNOW, (Sky.CLOUDY to Sky.CLEAR) to CLOUDY_WITH_CLEAR,
    (Sky.CLOUDY to Sky.RAIN) to CLOUDY_WITH_RAIN, (Sky.CLOUDY to Sky.SNOW) to CLOUDY_WITH_SNOW,
    (Sky.RAIN to Sky.CLEAR) to RAIN_WITH_CLEAR, (Sky.RAIN to Sky.CLOUDY) to RAIN_WITH_CLOUDY,
    (Sky.RAIN to Sky.SNOW) to RAIN_WITH_SNOW, (Sky.SNOW to Sky.CLEAR) to SNOW_WITH_CLEAR,
    (Sky.SNOW to Sky.CLOUDY) to SNOW_WITH_CLOUDY, (Sky.SNOW to Sky.RAIN) to SNOW_WITH_RAIN,
)

private fun dominantSky(skies: List<Sky>): Sky? {
    val counts = skies.groupingBy { it }.eachCount()
    val max = counts.values.maxOrNull() ?: return null
    // Ties go to the wetter sky, so two clear and two rain give RAIN.
    return SKY_PRECEDENCE.first { counts[it] == max }
}

/**
 * One condition for a day from its time-ordered conditions (weatherCodes), unknown ones ignored:
 * - a severe condition (thunderstorm, hail, sleet, mixed) filling a quarter of the day or more
 *   names the day;
 * - when every condition is a plain sky (clear, cloudy, rain, snow) and the two halves of the day
 *   are led by different skies, the day is "first then second" (CLEAR_THEN_RAIN);
 * - when one sky leads both halves but another fills a quarter of the day or more, the day is
 *   "mostly with some" (CLOUDY_WITH_RAIN);
 * - otherwise the fallback, or the most frequent condition when the fallback is
 *   NO_CONDITION_FOUND. With no known condition at all the fallback is returned.
 */
fun computeDailyWeatherCondition(
    weatherCodes: List<WeatherCondition>,
    fallback: WeatherCondition
): WeatherCondition {
    val known = weatherCodes.filter { it != NO_CONDITION_FOUND }
    if (known.isEmpty()) return fallback
    // The quarter is kept as a fraction: 24 codes give 6.0, and 10 codes give 2.5, so three are
    // needed.
    val quarter = known.size / 4.0

    // List order decides, so thunderstorm beats hail even when hail is more frequent, as long as
    // both reach a quarter.
    SEVERE.firstOrNull { severe -> known.count { it == severe } >= quarter && severe in known }
        ?.let { return it }

    val skies = known.map { it.sky() }
    if (known.size >= 2 && skies.all { it != null }) {
        val all = skies.filterNotNull()
        // The halves split at size/2, so with 5 codes the first half has 2 and the second 3. The
        // size ≥ 2 check keeps both halves non-empty, which the !! relies on.
        val first = dominantSky(all.subList(0, all.size / 2))!!
        val second = dominantSky(all.subList(all.size / 2, all.size))!!
        if (first != second) return THEN.getValue(first to second)
        // Finds the other skies that reach a quarter; the largest count wins, and on a tie the
        // wetter sky wins because its negated index is larger. For example, 16 cloudy, 6 rain and
        // 2 clear over 24 codes, with cloudy leading both halves, give CLOUDY_WITH_RAIN.
        val secondary = all.filter { it != first }.groupingBy { it }.eachCount()
            .filterValues { it >= quarter }
            .maxWithOrNull(compareBy<Map.Entry<Sky, Int>> { it.value }
                .thenBy { -SKY_PRECEDENCE.indexOf(it.key) })
        if (secondary != null) return WITH.getValue(first to secondary.key)
    }

    if (fallback != NO_CONDITION_FOUND) return fallback
    // Ties go to the condition seen first, because eachCount keeps encounter order and maxBy
    // returns the first largest entry.
    return known.groupingBy { it }.eachCount().maxBy { it.value }.key
}
