/*
 * Draws the normal pill widget. One Row on a rounded background holds the current condition icon,
 * then a Column with the current temperature. Below the temperature it shows the first daily
 * entry's min and max temperatures, when that entry exists. A null weather draws nothing. The
 * background comes from a private helper in this file that picks the rounded theme background or
 * the circle drawable by Android version.
 */
package com.pelvetro.weather_master_app.widgets.pill.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetMinMaxTemp

@Composable
fun WeatherWidgetPillNormal(weather: WidgetWeather?) {
    // The onSurface color is applied only to the temperature text here.
    val color = GlanceTheme.colors.onSurface
    GlanceTheme.colors.onSurfaceVariant

    // A null weather returns before any layout, so not even the background is drawn.
    if (weather == null) return

    // This calls the private helper at the end of this file, because the internal one of the same
    // name is in the widgets.pill package and is not imported here.
    Row(
        modifier = appWidgetBackgroundCircleShape(
            GlanceModifier.fillMaxSize().padding(horizontal = 16.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 100dp icon, the 12dp gap and the text column are centered together as one group
        // within the padded row.
        Image(
            provider = ImageProvider(weather.currentIcon),
            contentDescription = null,
            modifier = GlanceModifier.size(100.dp)
        )
        Spacer(modifier = GlanceModifier.width(12.dp))
        Column() {
            // The temperature string is shown exactly as provided; no unit or formatting is added
            // here.
            Text(
                text = weather.currentTemp, style = TextStyle(
                    color = color, fontSize = 68.sp, fontWeight = FontWeight.Bold
                )
            )
            // An empty daily list leaves out the min/max line.
            weather.daily.firstOrNull()?.let { WidgetMinMaxTemp(it.tempMin, it.tempMax) }
        }
    }
}

// Rounded background on Android 12+, drawable fallback on older versions
@Composable
private fun appWidgetBackgroundCircleShape(modifier: GlanceModifier): GlanceModifier {
    // Below Android 12 the shape_circle drawable is the whole background, so the theme's
    // widgetBackground color is not used there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier.cornerRadius(999.dp).background(GlanceTheme.colors.widgetBackground)
    } else {
        modifier.background(ImageProvider(R.drawable.shape_circle))
    }
}
