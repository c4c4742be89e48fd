/*
 * Holds one shared composable lambda per settings icon, created once when the nested object is
 * first accessed and then reused, each drawing a SettingsTileIcon with one fixed drawable
 * resource.
 */
package com.pelvetro.weather_master_app.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/* Object holding all cached composable lambdas for the SettingsScreen */
internal object ComposableSingletons {
    /**
     * Every member is an internal read-only val, so screens read the same instance each time
     * instead of building a new lambda.
     */
    object SettingsScreenIcons {

         /**
          * The integer is the lambda's composition key, and each key shown here differs from the
          * others; false leaves it untracked, which fits because its body only uses a constant
          * resource id.
          */
         internal val formatPaintIcon = composableLambdaInstance(
             791675177, false
         ) @Composable { SettingsTileIcon(R.drawable.format_paint_24px) }
         internal val favoriteIcon = composableLambdaInstance(
             715836616, false
         ) @Composable { SettingsTileIcon(R.drawable.favorite_24px) }
         internal val syncIcon = composableLambdaInstance(
             -654459808, false
         ) @Composable { SettingsTileIcon(R.drawable.sync_24px) }
         internal val nestFarsightWeatherIcon = composableLambdaInstance(
             -520872897, false
         ) @Composable { SettingsTileIcon(R.drawable.nest_farsight_weather_24px) }
         internal val languageIcon = composableLambdaInstance(
             -387285986, false
         ) @Composable { SettingsTileIcon(R.drawable.language_24px) }
         internal val notificationsUnreadIcon = composableLambdaInstance(
             -253699075, false
         ) @Composable { SettingsTileIcon(R.drawable.notifications_unread_24px) }
         internal val discordSymbolBlackIcon = composableLambdaInstance(
             -1212443871, false
         ) @Composable { SettingsTileIcon(R.drawable.discord_symbol_black) }
         internal val cloudDownloadIcon = composableLambdaInstance(
             -1078856960, false
         ) @Composable { SettingsTileIcon(R.drawable.cloud_download_24px) }
         /**
          * A new icon needs its own val, a key not used above and its drawable.
          */
         internal val infoIcon = composableLambdaInstance(
             -945270049, false
         ) @Composable { SettingsTileIcon(R.drawable.info_24px) }
    }
}
