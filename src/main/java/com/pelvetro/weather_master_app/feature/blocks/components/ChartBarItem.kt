/*
 * Draws one chart bar as an empty coloured box whose height in dp comes from the caller and whose
 * width fills whatever the parent allows.
 */
package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The default colour is read from the theme during composition, and callers give height as a plain
 * Int of dp.
 */
@Composable
fun ChartBarItem(barBackgroundColor: Color = MaterialTheme.colorScheme.primaryContainer, height: Int) {

    // CircleShape rounds each corner by half the shorter side, so a 12 dp wide, 40 dp tall bar
    // gets 6 dp semicircular ends.
    Box(
        modifier = Modifier
            .background(color = barBackgroundColor, shape = CircleShape)
            .height(height.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {}
}
