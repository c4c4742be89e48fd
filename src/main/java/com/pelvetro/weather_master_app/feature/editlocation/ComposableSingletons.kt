/*
 * Keeps the edit-location screen's fixed icon and text slots as composable lambdas in one object,
 * so each slot is a single instance created once rather than a new lambda at every call site.
 */
package com.pelvetro.weather_master_app.feature.editlocation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Symbol

internal object ComposableSingletons {
    internal val settingsIcon: @Composable () -> Unit = {
        Symbol(R.drawable.settings_24px)
    }

    internal val refreshIcon: @Composable () -> Unit = {
        Symbol(R.drawable.refresh_24px)
    }

    /**
     * Unlike the icon slots, this one reads a string resource, so it only works when invoked
     * inside composition.
     */
    internal val requiresRestartText: @Composable () -> Unit = {
        Text(stringResource(R.string.action_requires_restart))
    }

    internal val keyIcon: @Composable () -> Unit = {
        Symbol(R.drawable.key_24px)
    }
}
