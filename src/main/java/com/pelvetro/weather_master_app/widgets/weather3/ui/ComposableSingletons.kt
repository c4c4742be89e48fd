/*
 * Holds ready-made Composable lambdas that each call SettingsTileIcon with one drawable resource,
 * plus an empty content lambda. Because each is a val on an object or at top level, each lambda is
 * created once, and the same instance is returned on every read.
 */
package com.pelvetro.weather_master_app.widgets.weather3.ui

import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.SettingsTileIcon

/* Icon lambdas shared by the Weather3 widget config screen. */
internal object ComposableSingletons2 {
    val dateRangeTile117: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.date_range_24px) }

    /**
     * Draws the same icon as dateRangeTile117 but is a separate lambda instance, so the two are
     * not equal by reference.
     */
    val dateRangeTile126: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.date_range_24px) }

    val paletteTile136: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.palette_24px) }
}

/* Content lambda that draws nothing. */
internal val emptyContent154: @Composable () -> Unit = {}

/**
 * A second group of icon lambdas, where date_range_24px appears again as two distinct fields.
 */
internal object ComposableSingletons3 {
    val formatPaintTile168: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.format_paint_24px) }

    val formatSizeTile186: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.format_size_24px) }

    val dateRangeTile201: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.date_range_24px) }

    val dateRangeTile219: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.date_range_24px) }

    val photoSizeTile237: @Composable () -> Unit =
        { SettingsTileIcon(R.drawable.photo_size_select_large_24px) }
}
