/*
 * Five UV levels with helpers that classify an integer reading, give each level a fixed colour and
 * fetch its localized name; neither extension's when has an else branch.
 */
package com.pelvetro.weather_master_app.core.model.weather.uv

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.pelvetro.weather_master_app.R

/**
 * The WHO UV index bands: 0-2, 3-5, 6-7, 8-10 and 11+.
 */
enum class UvIndex {
    LOW,
    MODERATE,
    HIGH,
    VERY_HIGH,
    EXTREME
}

/**
 * Bounds are tried in rising order and the first match wins: 6 passes neither 2 nor 5 and lands on
 * HIGH; negatives are LOW, and 11 and up are EXTREME.
 */
fun getUvIndex(value: Int): UvIndex = when {
    value <= 2 -> UvIndex.LOW
    value <= 5 -> UvIndex.MODERATE
    value <= 7 -> UvIndex.HIGH
    value <= 10 -> UvIndex.VERY_HIGH
    else -> UvIndex.EXTREME
}

fun UvIndex.toColor(): Color = when (this) {
    UvIndex.LOW -> Color(0xFF4CAF50)
    UvIndex.MODERATE -> Color(0xFFFBC02D)
    UvIndex.HIGH -> Color(0xFFF57C00)
    UvIndex.VERY_HIGH -> Color(0xFFD32F2F)
    UvIndex.EXTREME -> Color(0xFF7B1FA2)
}

fun UvIndex.toLabel(context: Context): String = context.getString(
    when (this) {
        UvIndex.LOW -> R.string.weather_uv_low
        UvIndex.MODERATE -> R.string.weather_uv_moderate
        UvIndex.HIGH -> R.string.weather_uv_high
        UvIndex.VERY_HIGH -> R.string.weather_uv_very_high
        UvIndex.EXTREME -> R.string.weather_uv_extreme
    }
)
