/*
 * Holds the leading-icon lambdas for the background updates tiles, each drawing one fixed drawable
 * through SettingsTileIcon.
 */
package com.pelvetro.weather_master_app.feature.settings.background

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// Leading icons for the tiles on the background updates settings screen.
internal object BackgroundUpdatesScreenIcons {
  /**
   * Each tile icon is a single shared composable value, created once instead of on every
   * recomposition.
   */
  internal val updateIcon: @Composable () -> Unit = {
    SettingsTileIcon(iconRes = R.drawable.update_24px)
  }

  /**
   * These lambdas take no parameters, so the icon a tile shows depends only on which value it is
   * given.
   */
  internal val infoIcon: @Composable () -> Unit = {
    SettingsTileIcon(iconRes = R.drawable.info_24px)
  }

  /**
   * The watch icon and the sync problem icon below use the same tile icon styling as the others.
   */
  internal val aodWatchIcon: @Composable () -> Unit = {
    SettingsTileIcon(iconRes = R.drawable.aod_watch_24px)
  }

  internal val syncProblemIcon: @Composable () -> Unit = {
    SettingsTileIcon(iconRes = R.drawable.sync_problem_24px)
  }

  internal val helpIcon: @Composable () -> Unit = {
    SettingsTileIcon(iconRes = R.drawable.help_24px)
  }
}
