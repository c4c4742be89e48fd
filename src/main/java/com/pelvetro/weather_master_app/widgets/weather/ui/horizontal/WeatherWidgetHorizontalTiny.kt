/*
 * Draws a compact one-row Glance widget: the current weather icon next to a bold 28sp temperature,
 * centred in the whole widget area, with no condition text. Text color comes from GlanceTheme's
 * onSurface. A null weather draws nothing and leaves the widget blank.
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
fun WeatherWidgetHorizontalTiny(weather: WidgetWeather?, modifier: GlanceModifier = GlanceModifier) {

    val primary = GlanceTheme.colors.onSurface
    val secondaryTxtColor = GlanceTheme.colors.onSurfaceVariant

    if (weather != null) {
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon stays at 30dp while the temperature is 28sp, so the temperature text
            // dominates the row.
            Image(
                provider = ImageProvider(weather.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(30.dp)
            )
            // A single 8dp gap separates icon and temperature, and the pair is centred together as
            // one group.
            Spacer(GlanceModifier.width(8.dp))

            Text(
                text = weather.currentTemp, style = TextStyle(
                    color = primary, fontSize = 28.sp, fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
