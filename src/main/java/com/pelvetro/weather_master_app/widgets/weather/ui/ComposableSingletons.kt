package com.pelvetro.weather_master_app.widgets.weather.ui

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Leading icons for the tiles of the weather widget configuration screen
internal object ComposableSingletons {
    /**
     * Each icon is a stored lambda in an object, so one instance is built once and shared by every
     * tile that uses it.
     */
    val dateRangeIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.date_range_24px,
        )
    }

    val textSizeIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.format_size_24px,
        )
    }

    val widgetSizeIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.photo_size_select_large_24px,
        )
    }

    /**
     * The drawables are referenced only through R, so renaming a file under res/drawable breaks
     * these references at compile time.
     */
    val paletteIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.palette_24px,
        )
    }

    val rainyIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.rainy_light_24px,
        )
    }

    val formatPaintIcon: @Composable () -> Unit = {
        SettingsTileIcon(
            icon = R.drawable.format_paint_24px,
        )
    }
}
