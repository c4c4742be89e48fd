/*
 * Renders one paragraph of body text in the muted onSurfaceVariant colour, which sets it apart
 * from the card's header.
 */
package com.pelvetro.weather_master_app.feature.blocks.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One paragraph of an AboutCard. */
@Composable
fun AboutCardText(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyLarge
    )
}
