/*
 * Lays out the small weather widget with the current icon and condition at the top left, then the
 * current temperature and the first day's min/max pinned to the bottom. A null WidgetWeather
 * renders no content.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetMinMaxTemp

@Composable
fun WeatherWidgetSmall(
    weather: WidgetWeather?
) {


    // Only onSurface is cached here; the temperature below reads primary straight from the theme.
    val onSurface = GlanceTheme.colors.onSurface
    if (weather != null) {
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.Horizontal.Start
            ) {
                Image(
                    provider = ImageProvider(weather.currentIcon),
                    contentDescription = null,
                    modifier = GlanceModifier.size(36.dp)
                )
                // A fixed 10 dp gap separates the icon from the condition text, wider than the 3
                // dp gaps in the medium layout.
                Spacer(modifier = GlanceModifier.height(10.dp))
                Text(
                    text = weather.currentCondition,
                    style = TextStyle(color = onSurface, fontSize = 17.sp, fontWeight = FontWeight.Medium)
                )

            }

            // This weighted spacer takes the free height, pushing the temperature block to the
            // bottom edge of the padded column while the icon group stays at the top.
            Spacer(modifier = GlanceModifier.defaultWeight())

            // Uses the same 52 sp bold primary style as the medium widget's temperature, so both
            // sizes show the reading alike.
            Text(
                text = weather.currentTemp,
                style = TextStyle(color = GlanceTheme.colors.primary, fontSize = 52.sp, fontWeight = FontWeight.Bold)
            )
            
            // An empty daily list leaves out the min/max line.
            weather.daily.firstOrNull()?.let { WidgetMinMaxTemp(it.tempMin, it.tempMax) }
        }
    }
}
