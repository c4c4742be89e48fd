/*
 * Draws a card's header row. The row is padded on the top and sides but not the bottom, and holds
 * the icon and text 8dp apart, centred vertically.
 */
package com.pelvetro.weather_master_app.feature.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.core.ui.components.Symbol

/** The title row of a card: an optional small icon and the title (callers pass it as title or text). */
@Composable
fun CardsHeader(title: String = "", icon: Int? = null, text: String = title) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon the text starts at the left padding, and no space is kept for the
        // missing icon.
        if (icon != null) {
            Symbol(icon, color = MaterialTheme.colorScheme.onSurfaceVariant, size = 20.dp)
        }
        // text defaults to title, so a caller passing only title sees it. A caller passing text
        // overrides it, and title is then not shown.
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall)
    }
}
