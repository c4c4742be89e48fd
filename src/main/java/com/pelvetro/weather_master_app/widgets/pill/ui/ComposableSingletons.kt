/*
 * Holds four composable lambdas, and each one draws a single drawable resource through
 * SettingsTileIcon. Because they are vals on an object, each lambda is created once and every
 * caller gets the same instance.
 */
package com.pelvetro.weather_master_app.widgets.pill.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Leading icons for the tiles of the pill widget config screen
internal object ComposableSingletons {
  val photoSizeSelectLargeIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.photo_size_select_large_24px)
  }
  val paletteIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.palette_24px)
  }
  val formatPaintIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.format_paint_24px)
  }
  val formatSizeIcon: @Composable () -> Unit = {
      SettingsTileIcon(R.drawable.format_size_24px)
  }
}
