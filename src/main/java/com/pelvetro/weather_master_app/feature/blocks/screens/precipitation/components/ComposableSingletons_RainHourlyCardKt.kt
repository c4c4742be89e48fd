/*
 * Keeps two composable lambdas that draw nothing, each stored once as an object field so every
 * reference shares the same instance.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RainHourlyCardKt` {
    // Empty composable content
    internal val `lambda$626953204`: @Composable () -> Unit = {}

    internal val `lambda$1509624605`: @Composable () -> Unit = {}
}
