package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

/**
 * One star of StarsCanvas: x and y on a 0..1000 grid, radius in px, base alpha (clamped when
 * drawn) and twinkle phase 0..1.
 */
internal data class Star(
    val x: Int,
    val y: Int,
    val radius: Float,
    val alpha: Float,
    val phase: Float,
)
