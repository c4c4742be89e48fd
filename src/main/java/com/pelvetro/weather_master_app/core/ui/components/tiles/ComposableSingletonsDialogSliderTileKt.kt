/*
 * Holds two composable lambdas, each created once and reused, for use in a RowScope.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDialogSliderTileKt {
  /**
   * Both labels use literal English text in the labelLarge style, so they do not change with
   * string resources.
   */
  internal val saveText: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(text = "Save", style = MaterialTheme.typography.labelLarge)

  }

  internal val cancelText: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(text = "Cancel", style = MaterialTheme.typography.labelLarge)

  }
}
