/*
 * Holds icon composables for the weather5 widget configuration tiles, each wrapping
 * SettingsTileIcon around one drawable, stored once as lambda values and reused rather than
 * rebuilt on every composition.
 */
package com.pelvetro.weather_master_app.widgets.weather5.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

object ComposableSingletonsWeather5WidgetConfigKt {
  internal val paletteIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.palette_24px)
  }

  internal val formatPaintIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.format_paint_24px)
  }

  internal val formatSizeIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.format_size_24px)
  }

  internal val photoSizeSelectLargeIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.photo_size_select_large_24px)
  }
}
