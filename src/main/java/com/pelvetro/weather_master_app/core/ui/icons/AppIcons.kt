/*
 * Material rounded icons exposed under short names, so screens take them from one place.
 */
package com.pelvetro.weather_master_app.core.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The few vector icons the app draws from Material icons rather than its own drawables. */
object AppIcons {
    /**
     * The auto-mirrored version flips in right-to-left layouts, so back points the right way.
     */
    val ArrowBack: ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
    val Add: ImageVector = Icons.Rounded.Add
}
