/*
 * Holds composable lambdas, each of which draws a SettingsTileIcon from a single drawable
 * resource.
 */
package com.pelvetro.weather_master_app.widgets.froggy.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Leading icons of the Froggy widget settings tiles
object ComposableSingletons {
    /**
     * Each val is created once together with the object, so every read returns the same lambda
     * instance.
     */
    val formatPaintIcon: @Composable () -> Unit = {
        SettingsTileIcon(R.drawable.format_paint_24px)
    }

    val photoSizeSelectLargeIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            R.drawable.photo_size_select_large_24px
        )
    }

    val formatSizeIcon: @Composable () -> Unit = {
        SettingsTileIcon(R.drawable.format_size_24px)
    }
    val paletteIcon: @Composable () -> Unit = {
        SettingsTileIcon(R.drawable.palette_24px)
    }
}
