package com.pelvetro.weather_master_app.feature.settings.appearance

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/**
 * Leading icons for the tiles of the appearance settings screen.
 */
internal object `ComposableSingletons$AppearanceScreenKt` {
    /**
     * Each value here is a single lambda instance held by the object, so every tile that uses it
     * gets the same reference across recompositions and does not allocate a new icon lambda.
     */
    internal val `lambda$936630603`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.froggy_head_48px,
        )
    }

    /**
     * These lambdas capture no state; each always draws the same drawable resource, so reordering
     * or sharing them between tiles changes only which icon appears.
     */
    internal val `lambda$_1703882286`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.animation_24px,
        )
    }

    internal val `lambda$_1534577620`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.font_download_24px,
        )
    }

    internal val `lambda$_1485092400`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.schedule_48px,
        )
    }

    internal val `lambda$1158526248`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.palette_24px,
        )
    }

    internal val `lambda$1062857105`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.date_range_24px,
        )
    }

    internal val `lambda$_902950572`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.article_24px,
        )
    }

    internal val `lambda$_810387188`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.tablet_24px,
        )
    }

    internal val `lambda$43135505`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.tune_24px,
        )
    }

    internal val `lambda$1959457962`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.photo_24px,
        )
    }

    internal val `lambda$212440171`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.circle_circle_24px,
        )
    }

    internal val `lambda$844067219`: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.gradient_24px,
        )
    }
}
