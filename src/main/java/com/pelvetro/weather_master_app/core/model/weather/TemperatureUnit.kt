/*
 * Converts temperatures between Celsius and Fahrenheit, and gives each unit's display string.
 */
package com.pelvetro.weather_master_app.core.model.weather

import android.content.Context
import com.pelvetro.weather_master_app.R

enum class TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    /**
     * The else branch assumes Fahrenheit to Celsius, which holds while there are only two units:
     * 20 °C gives 68 °F, and 68 °F gives 20 °C.
     */
    fun convert(value: Double, to: TemperatureUnit): Double = when {
        this == to -> value
        this == CELSIUS -> value * 9.0 / 5.0 + 32.0
        else -> (value - 32.0) * 5.0 / 9.0
    }

    fun convert(value: Double?, to: TemperatureUnit): Double? = value?.let { convert(it, to) }
}

fun TemperatureUnit.toName(context: Context): String = context.getString(
    when (this) {
        TemperatureUnit.CELSIUS -> R.string.unit_temperature_celsius
        TemperatureUnit.FAHRENHEIT -> R.string.unit_temperature_fahrenheit
    }
)
