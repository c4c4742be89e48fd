/*
 * Bundles one value's display flags and its daily rain and snow totals, with data-class equality
 * and copy().
 */
package com.pelvetro.weather_master_app.feature.shared.components.blocks

internal data class BlockRules(
    val isDaily: Boolean,
    val rainForTheDay: Double,
    val snowForTheDay: Double,
    val isAirQualityValid: Boolean,
    val isUvIndexValid: Boolean,
    val isPressureValid: Boolean,
    val isVisibilityValid: Boolean,
    val isWindValid: Boolean,
    val isHumidityDewPoint: Boolean,
    val isSunValid: Boolean,
    val isMoonValid: Boolean,
)
