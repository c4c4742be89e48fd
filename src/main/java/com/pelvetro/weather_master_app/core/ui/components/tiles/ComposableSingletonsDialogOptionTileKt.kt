/*
 * Holds four composable lambdas, each created once and reused. Two draw full-width horizontal
 * dividers and run inside an AnimatedVisibilityScope. Two draw Cancel and Save labels in the
 * labelLarge style and run inside a RowScope.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvetro.weather_master_app.R

internal object ComposableSingletonsDialogOptionTileKt {
  /**
   * firstDivider and secondDivider have identical bodies, and neither uses its animated-visibility
   * receiver.
   */
  internal val firstDivider: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth()
    )
  }

  internal val secondDivider: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth()
    )
  }

  /**
   * Both labels read their text through stringResource, so they follow the app's resources and
   * locale rather than fixed English strings.
   */
  internal val cancelText: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(
            R.string.action_cancel
        ),
        style = MaterialTheme.typography.labelLarge
    )

  }

  internal val saveText: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
        text = stringResource(
            R.string.action_save
        ),
        style = MaterialTheme.typography.labelLarge
    )

  }
}
