/*
 * Converts precipitation amounts by scaling through millimetres, and gives each unit's long or
 * short display string.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import com.pelvetro.weather_master_app.R

/**
 * mmPerUnit is how many millimetres one unit is.
 */
enum class PrecipitationUnit(private val mmPerUnit: Double) {
    MM(1.0),
    INCH(25.4),
    CM(10.0);

    /**
     * Scales through millimetres, so 12.7 mm to INCH is 0.5. Snowfall is stored in cm and must
     * start from CM: 2 cm to INCH is 2 * 10 / 25.4 ≈ 0.79.
     */
    fun convert(value: Double, to: PrecipitationUnit): Double =
        if (this == to) value else value * mmPerUnit / to.mmPerUnit

    fun convert(value: Double?, to: PrecipitationUnit): Double? = value?.let { convert(it, to) }
}

fun PrecipitationUnit.toName(context: Context, short: Boolean): String = context.getString(
    when (this) {
        PrecipitationUnit.MM -> if (short) R.string.unit_precipitation_mm_short else R.string.unit_precipitation_mm
        PrecipitationUnit.INCH -> if (short) R.string.unit_precipitation_inch_short else R.string.unit_precipitation_inch
        PrecipitationUnit.CM -> if (short) R.string.unit_precipitation_cm_short else R.string.unit_precipitation_cm
    }
)
