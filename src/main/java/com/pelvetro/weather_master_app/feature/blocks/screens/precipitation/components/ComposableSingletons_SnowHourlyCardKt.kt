/*
 * Holds two composable lambdas with empty bodies, each created once in the object and reused
 * wherever it is referenced.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SnowHourlyCardKt` {
    // Empty composable content
    internal val `lambda$1841413268`: @Composable () -> Unit = {}

    internal val `lambda$_1570882627`: @Composable () -> Unit = {}
}
