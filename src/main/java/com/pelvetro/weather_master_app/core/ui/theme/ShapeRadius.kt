/*
 * Fixed dp values for corner radii and shadow elevations used across the UI.
 */
package com.pelvetro.weather_master_app.core.ui.theme

import androidx.compose.ui.unit.dp

/** Corner radii of the app's shapes, from the Material 3 shape scale. */
object ShapeRadius {
    val extraSmall = 4.dp
    val large = 16.dp
    val extraLarge = 28.dp
    /**
     * 100.dp is large enough to round the ends of typical rows completely.
     */
    val full = 100.dp
}

/** Shadow elevations of the Material 3 elevation levels. */
object ShadowElevation {
    val level1 = 1.dp
    val level2 = 3.dp
}
