/*
 * Two settings rows built on a Material ListItem inside a full-width Surface whose shape clips the
 * row. In both, the ListItem itself carries the toggleable modifier, so a tap anywhere on the row
 * calls onCheckedChange with the flipped value. The trailing Switch only mirrors checked and has
 * no click handler of its own, so one tap can never toggle twice. SwitchTile takes its shape from
 * the caller, so tiles can be stacked into a shaped group. SingleSwitchTile is always pill-shaped
 * and recolours itself while on.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

/** A tile with a switch; the whole row toggles it. */
@Composable
fun SwitchTile(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    headline: String,
    description: String? = null,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    enabled: Boolean = true,
    itemBgColor: Color,
) {
    // The ListItem fills the Surface, so its containerColor, not the Surface colour, is what
    // shows, clipped to shapes.
    Surface(modifier = Modifier.fillMaxWidth(), shape = shapes) {
        // Role.Switch lets accessibility services announce the row as a switch. enabled = false
        // blocks the toggle on the row and greys out the Switch.
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.toggleable(checked, enabled, Role.Switch, onValueChange = onCheckedChange),
            supportingContent = description?.let { { Text(it) } },
            leadingContent = leading,
            trailingContent = {
                Switch(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = enabled,
                    thumbContent = if (checked) ComposableSingletonsSwitchTileKt.checkIcon
                    else ComposableSingletonsSwitchTileKt.closeIcon
                )
            },
            colors = ListItemDefaults.colors(containerColor = itemBgColor)
        )
    }
}

/**
 * The switch that turns a whole page on or off: a fully rounded tile on the primary container
 * while checked.
 */
@Composable
fun SingleSwitchTile(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    headline: String,
    description: String? = null,
    leading: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    itemBgColor: Color,
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = CircleShape) {
        // tonalElevation 0.dp keeps the container colour exact, so the primary container shows
        // untinted while checked. Unlike SwitchTile, the thumb shows content only while checked.
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.toggleable(checked, enabled, Role.Switch, onValueChange = onCheckedChange),
            supportingContent = description?.let { { Text(it) } },
            leadingContent = leading,
            trailingContent = {
                Switch(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = enabled,
                    thumbContent = if (checked) ComposableSingletonsSwitchTileKt.secondCheckIcon else null
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = if (checked) MaterialTheme.colorScheme.primaryContainer else itemBgColor
            ),
            tonalElevation = 0.dp
        )
    }
}
