/*
 * Defines three composable lambdas for the search toolbar's icons and placeholder, each reading
 * its color from the current MaterialTheme when composed.
 */
package com.pelvetro.weather_master_app.feature.search.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Symbol

// Shared composable content used by the search floating toolbar.
internal object SearchFloatingToolbarContent {
    /**
     * The search icon is tinted onTertiaryContainer, while the placeholder and close icon use
     * onPrimaryContainer.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Symbol(
            iconRes = R.drawable.search_24px,
            tint = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }

    /**
     * The placeholder uses onPrimaryContainer at 0.8 alpha, so it reads fainter than the
     * full-strength close icon.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.search),
            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
        )
    }

    internal val closeIcon: @Composable () -> Unit = {
        Symbol(
            iconRes = R.drawable.close_24px,
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}
