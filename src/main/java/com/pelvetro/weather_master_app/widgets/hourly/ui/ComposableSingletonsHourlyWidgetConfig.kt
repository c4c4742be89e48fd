/*
 * Holds six composable lambdas, each passing one drawable resource to SettingsTileIcon to render
 * an icon.
 */
package com.pelvetro.weather_master_app.widgets.hourly.ui

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/**
 * As an object it is initialized once, so each val keeps the same lambda instance for every caller
 * rather than creating a new one on each use.
 */
internal object ComposableSingletonsHourlyWidgetConfig {
  /**
   * Each lambda only draws one icon, named after its drawable.
   */
  val dateRangeIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.date_range_24px)
  }

  val formatSizeIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_size_24px)
  }

  val photoSizeSelectLargeIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.photo_size_select_large_24px)
  }

  val rainyLightIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.rainy_light_24px)
  }

  val paletteIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.palette_24px)
  }

  val formatPaintIcon: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_paint_24px)
  }
}
