package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.ui.graphics.Color

/**
 * Gradient colors for the main screen background, plus a separate color for the scroll state.
 */
data class Background(
    val gradient: List<Color>,
    val scrollColor: Color
)
