/*
 * Draws a one-row Glance widget showing the current weather icon, temperature and condition,
 * centred across the whole widget area. Text colors come from GlanceTheme, so they follow the
 * widget's theme. A null weather draws nothing and leaves the widget blank.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

@Composable
fun WeatherWidgetHorizontalSmall(weather: WidgetWeather?, modifier: GlanceModifier = GlanceModifier) {

    // Both texts use this color and the same 18sp size, so only the bold weight sets the
    // temperature apart from the condition.
    val primary = GlanceTheme.colors.onSurface
    val secondaryTxtColor = GlanceTheme.colors.onSurfaceVariant

    if (weather != null) {
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is a fixed 30dp square whatever the widget size, and the null content
            // description leaves it without an accessibility label.
            Image(
                provider = ImageProvider(weather.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(30.dp)
            )
            Spacer(GlanceModifier.width(8.dp))

            Text(
                text = weather.currentTemp, style = TextStyle(
                    color = primary, fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
            )
            // The row is centred as one group, so a longer condition text pushes the icon and
            // temperature further left.
            Spacer(GlanceModifier.width(8.dp))
            Text(
                text = weather.currentCondition, style = TextStyle(
                    color = primary, fontSize = 18.sp

                )
            )
        }
    }
}
