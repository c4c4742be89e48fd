/*
 * Converts wind speeds by passing through km/h. Beaufort uses its own pair of functions instead of
 * a factor, and Beaufort results are always whole forces from 0 to 12.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import com.pelvetro.weather_master_app.R
import kotlin.math.pow

/**
 * Wind speed units; kmhPerUnit is how many km/h one unit is. Beaufort is a scale, not a linear
 * unit, so it has none.
 */
enum class WindSpeedUnit(private val kmhPerUnit: Double) {
    MPS(3.6),
    MPH(1.609344),
    KPH(1.0),
    BFT(Double.NaN),
    KT(1.852);

    fun convert(value: Double, to: WindSpeedUnit): Double {
        if (this == to) return value
        // BFT's NaN factor is never multiplied, because Beaufort input goes through beaufortToKmh
        // instead.
        val kmh = if (this == BFT) beaufortToKmh(value) else value * kmhPerUnit
        return if (to == BFT) kmhToBeaufort(kmh) else kmh / to.kmhPerUnit
    }

    fun convert(value: Double?, to: WindSpeedUnit): Double? = value?.let { convert(it, to) }
}

// Upper bounds (m/s) of Beaufort forces 0 to 11; anything faster is force 12.
private val BEAUFORT_LIMITS_MPS =
    doubleArrayOf(0.5, 1.5, 3.3, 5.5, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6)

private fun kmhToBeaufort(kmh: Double): Double {
    val mps = kmh / 3.6
    // The force is the index of the first limit above the speed: 18 km/h is 5 m/s, which first
    // falls below 5.5 at index 3, so it is force 3. A speed of 32.6 m/s or more finds no limit and
    // gives 12.
    val force = BEAUFORT_LIMITS_MPS.indexOfFirst { mps < it }
    return (if (force == -1) 12 else force).toDouble()
}

// Mean speed of a force: v = 0.836 * B^1.5 m/s
private fun beaufortToKmh(force: Double): Double = 0.836 * force.pow(1.5) * 3.6

fun WindSpeedUnit.toName(context: Context, short: Boolean): String = context.getString(
    when (this) {
        WindSpeedUnit.MPS -> if (short) R.string.unit_wind_mps_short else R.string.unit_wind_mps
        WindSpeedUnit.MPH -> if (short) R.string.unit_wind_mph_short else R.string.unit_wind_mph
        WindSpeedUnit.KPH -> if (short) R.string.unit_wind_kph_short else R.string.unit_wind_kph
        WindSpeedUnit.BFT -> if (short) R.string.unit_wind_bft_short else R.string.unit_wind_bft
        WindSpeedUnit.KT -> if (short) R.string.unit_wind_kt_short else R.string.unit_wind_kt
    }
)
