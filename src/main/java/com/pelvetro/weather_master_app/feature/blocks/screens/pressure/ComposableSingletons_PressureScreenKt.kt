/*
 * Stores one composable lambda that renders the pressure about string inside AboutCardText.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.pressure

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText

internal object `ComposableSingletons$PressureScreenKt` {
    /**
     * Resolves the string at composition time, so the text follows the current resource
     * configuration.
     */
    internal val `lambda$432630154`: @Composable () -> Unit = {
        AboutCardText(stringResource(R.string.weather_about_pressure))
    }
}
