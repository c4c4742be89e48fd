/*
 * Passes a drawable resource id to SettingsTileIcon, so notification tiles draw their leading
 * icons like other settings tiles.
 */
package com.pelvetro.weather_master_app.feature.settings.notifications

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/** The leading icon of a notifications-screen tile. */
@Composable
internal fun NotificationIcon(@DrawableRes icon: Int) {
    SettingsTileIcon(icon)
}
