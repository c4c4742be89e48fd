/*
 * Builds the settings home as three scrolling sections of navigation tiles, 10 dp apart. The first
 * covers look and data (appearance, language, units, weather sources), the second background work
 * (updates, notifications, backup), and the third about. Each tile only calls navigate with a
 * string route, so every screen is reached through a route that the NavController's graph must
 * define.
 */
package com.pelvetro.weather_master_app.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.feature.settings.units.UnitsScreenIcons

/** The settings list: each tile opens its settings screen. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(navController: NavController) {
    // The icon holder is read once, and its members are handed to the tiles as leading slots.
    val icons = ComposableSingletons.SettingsScreenIcons

    // The scaffold supplies the large top bar and back button. Because verticalScroll comes before
    // padding, the innerPadding is applied inside the scrolling content, so it moves with the
    // list.
    LargeTopBarScaffold(
        title = stringResource(R.string.settings),
        navIcon = { NavigateUpBtn(navController) }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each leading value is cast to a composable lambda, which is why the function
            // suppresses unchecked-cast warnings. The units tile takes its icon from
            // UnitsScreenIcons instead of the shared holder. A route with no matching destination
            // makes navigate throw.
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_appearance),
                        description = stringResource(R.string.setting_appearance_secondary),
                        leading = icons.formatPaintIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("appearance") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_language),
                        description = stringResource(R.string.settings_your_device_language),
                        leading = icons.languageIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("language") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_units),
                        description = stringResource(R.string.setting_units_secondary),
                        leading = UnitsScreenIcons.deviceThermostatIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("units") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.weather_sources),
                        description = stringResource(R.string.setting_weather_sources_secondary),
                        leading = icons.nestFarsightWeatherIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("sources") }
                    ),
                )
            )

            // Covers background updates, notifications and backup/restore, each opened by its own
            // route.
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_background_updates),
                        description = stringResource(R.string.setting_background_updates_secondary),
                        leading = icons.syncIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("background_updates") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.settings_notifications),
                        description = stringResource(R.string.settings_notifications_secondary),
                        leading = icons.notificationsUnreadIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("notifications") }
                    ),
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_backup_restore),
                        description = stringResource(R.string.setting_backup_restore_secondary),
                        leading = icons.cloudDownloadIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("backup_restore") }
                    ),
                )
            )

            // A one-tile section, so the about entry sits apart from the rest.
            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_about_app),
                        description = stringResource(R.string.setting_about_app_secondary),
                        leading = icons.infoIcon as @Composable () -> Unit,
                        onClick = { navController.navigate("about") }
                    ),
                )
            )

            // The gap adds 30 dp to the system-bar bottom inset, so a 48 dp navigation bar gives
            // 78 dp and the last tile can scroll clear of the bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}
