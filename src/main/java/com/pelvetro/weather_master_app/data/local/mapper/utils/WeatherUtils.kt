/*
 * Null-skipping aggregates used when hourly values are folded into days. Each is offered as a
 * plain function and as an extension that calls it.
 */
package com.pelvetro.weather_master_app.data.local.mapper.utils

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection

/**
 * Aggregates over a day's entries for the source mappers; missing (null) values are skipped. Each
 * is callable both as WeatherUtils.f(list) and as list.f().
 */
object WeatherUtils {

    /** The mean of the present values, or null when there are none. */
    fun safeAverage(values: List<Number?>): Double? =
        values.filterNotNull().map { it.toDouble() }.takeIf { it.isNotEmpty() }?.average()

    /**
     * The extension and the plain function compile to the same JVM signature taking a List, so
     * each extension needs its own JvmName.
     */
    @JvmName("safeAverageExt")
    fun List<Number?>.safeAverage(): Double? = safeAverage(this)

    /** The largest present value, or null when there are none. */
    fun <T : Comparable<T>> safeMax(values: List<T?>): T? = values.filterNotNull().maxOrNull()

    @JvmName("safeMaxExt")
    fun <T : Comparable<T>> List<T?>.safeMax(): T? = safeMax(this)

    /** The smallest present value, or null when there are none. */
    fun <T : Comparable<T>> safeMin(values: List<T?>): T? = values.filterNotNull().minOrNull()

    @JvmName("safeMinExt")
    fun <T : Comparable<T>> List<T?>.safeMin(): T? = safeMin(this)

    /** The sum of the present values; 0.0 when there are none. */
    fun sumOrZero(values: List<Double?>): Double = values.filterNotNull().sum()

    /**
     * sum() of an empty list is 0.0, so all-null input gives 0.0 and never null.
     */
    @JvmName("sumOrZeroExt")
    fun List<Double?>.sumOrZero(): Double = sumOrZero(this)

    /**
     * The most frequent known condition (NO_CONDITION_FOUND and nulls skipped); on a tie the one
     * seen first wins. Null when none is known.
     */
    fun getDominantCondition(conditions: List<WeatherCondition?>): WeatherCondition? =
        mostFrequent(conditions.filter { it != WeatherCondition.NO_CONDITION_FOUND })

    /**
     * Nulls pass the NO_CONDITION_FOUND filter and are dropped afterwards inside mostFrequent.
     */
    @JvmName("getDominantConditionExt")
    fun List<WeatherCondition?>.getDominantCondition(): WeatherCondition? = getDominantCondition(this)

    /** The most frequent direction; on a tie the one seen first wins. Null when none is known. */
    fun getDominantWindDirection(directions: List<WindDirection?>): WindDirection? =
        mostFrequent(directions)

    @JvmName("getDominantWindDirectionExt")
    fun List<WindDirection?>.getDominantWindDirection(): WindDirection? =
        getDominantWindDirection(this)

    /**
     * eachCount keeps keys in first-seen order, and maxByOrNull returns the first largest count,
     * so ties go to the earliest value. For example, [a, b, a, b, c] counts a 2, b 2, c 1 and
     * gives a.
     */
    private fun <T : Any> mostFrequent(values: List<T?>): T? =
        values.filterNotNull().groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
}
