/*
 * Converts distances by scaling through metres, and maps each unit to its long or short display
 * string.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import com.pelvetro.weather_master_app.R

/**
 * metresPerUnit is how many metres one unit is.
 */
enum class DistanceUnit(private val metresPerUnit: Double) {
    KM(1000.0),
    MI(1609.344),
    M(1.0);

    /**
     * Scales to metres, then to the target: 5 km to MI is 5 * 1000 / 1609.344 ≈ 3.107. The same
     * unit returns the value untouched.
     */
    fun convert(value: Double, to: DistanceUnit): Double =
        if (this == to) value else value * metresPerUnit / to.metresPerUnit

    fun convert(value: Double?, to: DistanceUnit): Double? = value?.let { convert(it, to) }
}

fun toName(unit: DistanceUnit, short: Boolean, context: Context): String = context.getString(
    when (unit) {
        DistanceUnit.KM -> if (short) R.string.unit_distance_km_short else R.string.unit_distance_km
        DistanceUnit.MI -> if (short) R.string.unit_distance_mi_short else R.string.unit_distance_mi
        DistanceUnit.M -> if (short) R.string.unit_distance_m_short else R.string.unit_distance_m
    }
)
