package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Draws a settings tile icon in onErrorContainer when dangerColor is set, otherwise in
 * onSurfaceVariant.
 */
@Composable
fun SettingsTileIcon(
    icon: Int,
    dangerColor: Boolean = false
) {
    val color = if (dangerColor) {
        MaterialTheme.colorScheme.onErrorContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    com.pelvetro.weather_master_app.core.ui.components.Symbol(
        icon = icon,
        color = color,
    )
}
