/*
 * Holds one leading-icon lambda per appearance tile, each drawing a fixed drawable through
 * SettingsTileIcon. AppearanceScreen reads the object through a local alias and passes the values
 * straight into the tiles' leading slots. The object is initialized on first access, and after
 * that every value stays the same instance.
 */
package com.pelvetro.weather_master_app.feature.settings.appearance

import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/**
 * Leading icons for the tiles of the appearance settings screen.
 */
internal object AppearanceScreenIcons {
    /**
     * Each value here is a single lambda instance held by the object, so every tile that uses it
     * gets the same reference across recompositions and does not allocate a new icon lambda.
     */
    internal val froggyHeadIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.froggy_head_48px,
        )
    }

    /**
     * These lambdas capture no state; each always draws the same drawable resource, so reordering
     * or sharing them between tiles changes only which icon appears.
     */
    internal val animationIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.animation_24px,
        )
    }

    /**
     * Leads the app font dialog tile.
     */
    internal val fontDownloadIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.font_download_24px,
        )
    }

    internal val scheduleIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.schedule_48px,
        )
    }

    /**
     * Leads the custom color tile, which is shown only while dynamic colors are off.
     */
    internal val paletteIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.palette_24px,
        )
    }

    /**
     * Leads the date format dialog tile.
     */
    internal val dateRangeIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.date_range_24px,
        )
    }

    internal val articleIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.article_24px,
        )
    }

    internal val tabletIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.tablet_24px,
        )
    }

    /**
     * Leads the palette variant tile, which is likewise present only without dynamic colors.
     */
    internal val tuneIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.tune_24px,
        )
    }

    /**
     * Leads the app theme dialog tile.
     */
    internal val photoIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.photo_24px,
        )
    }

    /**
     * Leads the AMOLED black switch.
     */
    internal val circleCircleIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.circle_circle_24px,
        )
    }

    /**
     * Leads the dynamic colors switch, whose value decides whether the palette and tune tiles
     * appear at all.
     */
    internal val gradientIcon: @Composable () -> Unit = {
        SettingsTileIcon(
          iconRes = R.drawable.gradient_24px,
        )
    }
}
