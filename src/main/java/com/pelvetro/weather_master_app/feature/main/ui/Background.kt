package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.ui.graphics.Color

/**
 * Gradient colors for the main screen background, plus the plain colour below the gradient.
 */
data class Background(
    val colors: List<Color>,
    val backgroundColor: Color
)
