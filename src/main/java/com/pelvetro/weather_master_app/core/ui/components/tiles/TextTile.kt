/*
 * Draws a full-width Material 3 list row with a headline, optional supporting text and an optional
 * leading slot, shaped by the caller's rounded shape and filled with the caller's background
 * color.
 */
package com.pelvetro.weather_master_app.core.ui.components.tiles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A null description leaves the supporting slot out entirely rather than showing empty text; the
 * default line limit never truncates.
 */
@Composable
fun TextTile(
    headline: String,
    description: String? = null,
    leading: @Composable (() -> Unit)? = null,
    shapes: RoundedCornerShape,
    itemBgColor: Color,
    descriptionMaxLines: Int = Int.MAX_VALUE,
) {
    // The Surface supplies the rounded outline and stretches the row across its parent.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = shapes
    ) {
        // The container color is replaced by itemBgColor.
        ListItem(
            headlineContent = {
                Text(
                    headline,
                )
            },
            supportingContent = description?.let {
                {
                    // Text beyond descriptionMaxLines lines is cut off with an ellipsis.
                    Text(
                        it,
                        maxLines = descriptionMaxLines,
                        overflow = TextOverflow.Ellipsis

                    )
                }
            },
            leadingContent = leading,
            colors = ListItemDefaults.colors(
                containerColor = itemBgColor,


                )
        )
    }
}
