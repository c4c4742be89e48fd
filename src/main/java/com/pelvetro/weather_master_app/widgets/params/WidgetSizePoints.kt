/*
 * Defines the four dp sizes the widgets are composed for: squares of 110, 180 and 250 plus a wide
 * 250 by 110 size.
 */
package com.pelvetro.weather_master_app.widgets.params

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Sizes the responsive widgets are laid out for; the host shows the largest one that fits.
 */
object WidgetSizePoints {
    val SMALL = DpSize(110.dp, 110.dp)
    val WIDE = DpSize(250.dp, 110.dp)
    val MEDIUM = DpSize(180.dp, 180.dp)
    val LARGE = DpSize(250.dp, 250.dp)

    val SIZES = setOf(SMALL, WIDE, MEDIUM, LARGE)
}
