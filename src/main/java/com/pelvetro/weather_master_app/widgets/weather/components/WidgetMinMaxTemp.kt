/*
 * Renders a high/low pair as two medium-weight texts in a row. The high comes first in the surface
 * colour, then an 8 dp gap, then the low in the dimmer variant colour.
 */
package com.pelvetro.weather_master_app.widgets.weather.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * Today's high then low; [small] shrinks the text for tighter layouts.
 */
@Composable
fun WidgetMinMaxTemp(min: String, max: String, small: Boolean = false) {
    // small picks 14 sp and otherwise 18 sp. Both texts share this one size, so the pair always
    // lines up.
    val fontSize = if (small) 14.sp else 18.sp
    Row {
        Text(max, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = fontSize, fontWeight = FontWeight.Medium))
        Spacer(GlanceModifier.width(8.dp))
        Text(min, style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = fontSize, fontWeight = FontWeight.Medium))
    }
}
