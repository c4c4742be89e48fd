/*
 * Holds seven composable lambdas, and each one draws SettingsTileIcon with a single drawable
 * resource. Because they are vals of an object, each lambda is built once and every caller shares
 * the same instance.
 */
package com.pelvetro.weather_master_app.widgets.glance.ui

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

object ComposableSingletons {
  internal val lambda1521595160: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_size_24px)
  }

  internal val lambda574240391: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.schedule_48px)
  }

  internal val lambda1624891354: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.date_range_24px)
  }

  internal val lambda470944197: @Composable () -> Unit = {
    SettingsTileIcon(
        R.drawable.nest_farsight_weather_24px
    )
  }

  internal val lambda1728187548: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_paint_24px)
  }

  /**
   * This draws the same format_size_24px drawable as lambda1521595160. They are separate values,
   * so pointing one at another drawable leaves the other unchanged.
   */
  internal val lambda367648003: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.format_size_24px)
  }

  internal val lambda1831483742: @Composable () -> Unit = {
    SettingsTileIcon(
        R.drawable.photo_size_select_large_24px
    )
  }
}
