/*
 * Converts pressures by scaling through hectopascals, and gives each unit's long or short display
 * string.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import com.pelvetro.weather_master_app.R

/**
 * hPaPerUnit is how many hectopascals one unit is.
 */
enum class PressureUnit(private val hPaPerUnit: Double) {
    HPA(1.0),
    INHG(33.8639),
    MMHG(1.333224);

    /**
     * Scales to hPa, then divides by the target's factor: 1013.25 hPa is about 29.92 inHg and
     * 760.0 mmHg. INHG to MMHG also passes through hPa.
     */
    fun convert(value: Double, to: PressureUnit): Double =
        if (this == to) value else value * hPaPerUnit / to.hPaPerUnit

    fun convert(value: Double?, to: PressureUnit): Double? = value?.let { convert(it, to) }
}

fun PressureUnit.toName(short: Boolean, context: Context): String = context.getString(
    when (this) {
        PressureUnit.HPA -> if (short) R.string.unit_pressure_hpa_short else R.string.unit_pressure_hpa
        PressureUnit.INHG -> if (short) R.string.unit_pressure_inhg_short else R.string.unit_pressure_inhg
        PressureUnit.MMHG -> if (short) R.string.unit_pressure_mmhg_short else R.string.unit_pressure_mmhg
    }
)
