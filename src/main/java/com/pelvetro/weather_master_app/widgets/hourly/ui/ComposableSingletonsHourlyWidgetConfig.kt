package com.pelvetro.weather_master_app.widgets.hourly.ui

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/**
 * Holds the hourly widget config tile icons as fixed composable lambdas, so each one is created
 * once and shared instead of rebuilt.
 */
internal object ComposableSingletonsHourlyWidgetConfig {
  /**
   * Each lambda only draws one icon, and the names do not say which setting it belongs to.
   */
  val `lambda-1`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.date_range_24px)
  }

  val `lambda-2`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_size_24px)
  }

  val `lambda-3`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.photo_size_select_large_24px)
  }

  val `lambda-4`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.rainy_light_24px)
  }

  val `lambda-5`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.palette_24px)
  }

  val `lambda-6`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_paint_24px)
  }
}
