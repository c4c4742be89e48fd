/*
 * Holds two composable lambdas that draw the edit and settings drawables through Symbol, each
 * tinted with the theme's onSurfaceVariant colour.
 */
package com.pelvetro.weather_master_app.feature.main.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Symbol

internal object ComposableSingletons {
    val editIcon: @Composable () -> Unit =
        @Composable {
            // The colour is read from MaterialTheme each time the lambda is composed, so it
            // follows whichever theme is active then.
            Symbol(
                drawableRes = R.drawable.edit_24px,
                color =
                    MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    val settingsIcon: @Composable () -> Unit =
        @Composable {
            Symbol(
                drawableRes = R.drawable.settings_24px,
                color =
                    MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
}
