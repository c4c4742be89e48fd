/*
 * Holds three composable lambdas, each created once and reused, that draw a Symbol. Each uses
 * SwitchDefaults.IconSize, and its tint comes from the current MaterialTheme color scheme, so it
 * follows theme changes.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.ui.components.Symbol

internal object ComposableSingletonsSwitchTileKt {
  internal val checkIcon: @Composable() (() -> Unit) = @Composable {
    Symbol(
        icon = R.drawable.check_24px,
        symbolColor = MaterialTheme.colorScheme.primary,
        size = SwitchDefaults.IconSize
    )

  }

  /**
   * The close icon is tinted surfaceContainerHighest, while both check icons use primary.
   */
  internal val closeIcon: @Composable() (() -> Unit) = @Composable {
    Symbol(
        icon = R.drawable.close_24px,
        symbolColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        size = SwitchDefaults.IconSize
    )

  }

  /**
   * secondCheckIcon uses the same drawable, color and size as checkIcon.
   */
  internal val secondCheckIcon: @Composable() (() -> Unit) = @Composable {
    Symbol(
        icon = R.drawable.check_24px,
        symbolColor = MaterialTheme.colorScheme.primary,
        size = SwitchDefaults.IconSize
    )

  }
}
