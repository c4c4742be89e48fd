/*
 * Renders a clickable settings category row as a ListItem in a full-width Surface with the given
 * shape. The leading icon is drawn inside a filled circle, with its colours set by color and
 * onColor.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A settings category: its icon sits in a circle of color, drawn in onColor. */
@Composable
fun CategoryTile(
    headline: String,
    description: String? = null,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    color: Color,
    onColor: Color,
    onClick: () -> Unit,
    itemBgColor: Color,
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = shapes) {
        // Only the container colour is overridden; the headline and description keep ListItem's
        // default colours.
        ListItem(
            headlineContent = { Text(headline) },
            modifier = Modifier.clickable(onClick = onClick),
            supportingContent = description?.let { { Text(it) } },
            leadingContent = leading?.let {
                {
                    // The leading slot is wrapped in a 40dp circle filled with color; with no
                    // leading content, no circle is drawn.
                    Box(
                        Modifier.size(40.dp).background(color, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Providing onColor as LocalContentColor makes content that reads the
                        // ambient colour, such as an Icon with its default tint, draw in onColor;
                        // content given its own colour ignores it.
                        CompositionLocalProvider(LocalContentColor provides onColor) { it() }
                    }
                }
            },
            colors = ListItemDefaults.colors(containerColor = itemBgColor)
        )
    }
}
