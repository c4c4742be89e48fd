/*
 * Renders a clickable Material ListItem inside a full-width Surface with the given shape, picking
 * its container and text colours from the danger and selected flags.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A tappable tile. A danger tile sits on the error container; a selected one on the secondary
 * container; colorDesc tints the description.
 */
@Composable
fun ActionTile(
    headline: String,
    description: String? = null,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    onClick: () -> Unit,
    colorDesc: Color? = null,
    danger: Boolean = false,
    itemBgColor: Color,
    selected: Boolean = false,
    trailing: @Composable (() -> Unit)? = null,
    overline: @Composable (() -> Unit)? = null,
) {
    // danger is checked first, so a tile that is both danger and selected gets the error colours;
    // itemBgColor applies only when neither flag is set.
    val containerColor = when {
        danger -> MaterialTheme.colorScheme.errorContainer
        selected -> MaterialTheme.colorScheme.secondaryContainer
        else -> itemBgColor
    }
    // The content colour follows the same order so it always pairs with the container chosen
    // above: onErrorContainer on errorContainer, onSecondaryContainer on secondaryContainer,
    // onSurface otherwise.
    val contentColor = when {
        danger -> MaterialTheme.colorScheme.onErrorContainer
        selected -> MaterialTheme.colorScheme.onSecondaryContainer
        else -> MaterialTheme.colorScheme.onSurface
    }
    Surface(modifier = Modifier.fillMaxWidth(), shape = shapes) {
        // The click modifier sits on the ListItem inside the Surface, so the ripple is clipped to
        // the Surface's shape. With no description, supportingContent is null and the item lays
        // out as a one-line row. A non-null colorDesc overrides supportingColor for the
        // description text.
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable(onClick = onClick),
            overlineContent = overline,
            supportingContent = description?.let {
                { Text(it, color = colorDesc ?: Color.Unspecified) }
            },
            leadingContent = leading,
            trailingContent = trailing,
            colors = ListItemDefaults.colors(
                containerColor = containerColor,
                headlineColor = contentColor,
                supportingColor = if (danger || selected) contentColor else MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
    }
}
