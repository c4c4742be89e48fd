/*
 * Draws an icon resource through Symbol, tinted onErrorContainer when dangerColor is set and
 * onSurfaceVariant otherwise.
 */
package com.pelvetro.weather_master_app.core.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * iconRes defaults to icon, so either name sets the resource that is drawn.
 */
@Composable
fun SettingsTileIcon(
    icon: Int = 0,
    dangerColor: Boolean = false,
    iconRes: Int = icon
) {
    val color = if (dangerColor) {
        MaterialTheme.colorScheme.onErrorContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }

    com.pelvetro.weather_master_app.core.ui.components.Symbol(
        icon = iconRes,
        color = color,
    )
}
