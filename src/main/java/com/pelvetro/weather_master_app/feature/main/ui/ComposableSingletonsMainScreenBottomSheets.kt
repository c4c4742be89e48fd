package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

// "Open in new" trailing icons shared by the link tiles in the bottom sheets.

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1521659237`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.open_in_new_24px)
}

/**
 * Same icon as the lambda above, kept as a separate property.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-2142594642`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.open_in_new_24px)
}

@Suppress("ktlint:standard:property-naming")
internal val `lambda-104467188`: @Composable () -> Unit = {
    SettingsTileIcon(R.drawable.open_in_new_24px)
}
