package com.pelvetro.weather_master_app.feature.main.ui.weatherAnimations

import androidx.compose.runtime.MutableState

/**
 * The position and speed are MutableState so Compose redraws when they change; x is a plain Float.
 */
internal data class Drop(
    var x: Float,
    var y: MutableState<Float>,
    var speed: MutableState<Float>,
)
