/*
 * Four composable lambdas are held as properties of a singleton object, each drawing one drawable
 * resource through SettingsTileIcon; because they are vals, each lambda is built once and the same
 * instance is returned on every read.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Leading icons for the horizontal widget's configuration tiles.
object ComposableSingletonsWeatherHorizontalConfig {

    /**
     * Internal visibility limits these lambdas to use within this module.
     */
    internal val formatSizeIcon: @Composable () -> Unit =
        {
            SettingsTileIcon(icon = R.drawable.format_size_24px)
        }

    internal val photoSizeIcon: @Composable () -> Unit =
        {
            SettingsTileIcon(
                icon = R.drawable.photo_size_select_large_24px,
            )
        }

    internal val paletteIcon: @Composable () -> Unit =
        {
            SettingsTileIcon(icon = R.drawable.palette_24px)
        }

    internal val formatPaintIcon: @Composable () -> Unit =
        {
            SettingsTileIcon(icon = R.drawable.format_paint_24px)
        }
}
