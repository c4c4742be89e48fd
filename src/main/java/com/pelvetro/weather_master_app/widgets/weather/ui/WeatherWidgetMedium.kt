/*
 * Lays out the medium weather widget from a nullable WidgetWeather. A top row holds the location
 * and current temperature on the left, and the icon, condition and first day's min/max on the
 * right. A bottom row shows up to three hourly items. Two weighted spacers do the positioning: one
 * pushes the right column to the far edge, and one pushes the hourly row to the bottom of the
 * padded area. A null weather value renders no content, so the widget stays empty until data
 * arrives.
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
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetHourlyItem
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetMinMaxTemp

@Composable
fun WeatherWidgetMedium(
    weather: WidgetWeather?
) {

    // Theme colours are read once, before the null check; the current temperature uses primary
    // instead, so it stands out from the surrounding text.
    val onSurface = GlanceTheme.colors.onSurface
    val onSurfaceVariant = GlanceTheme.colors.onSurfaceVariant

    if (weather != null) {
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(16.dp),
        ) {

            Row(
                verticalAlignment = Alignment.Vertical.CenterVertically,
                modifier = GlanceModifier.fillMaxWidth(),
            ) {
                Column(
                    horizontalAlignment = Alignment.Horizontal.Start
                ) {
                    Text(
                        text = weather.locationName,
                        style = TextStyle(color = onSurfaceVariant, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    )
                    Text(
                        text = weather.currentTemp,
                        style = TextStyle(color = GlanceTheme.colors.primary, fontSize = 52.sp, fontWeight = FontWeight.Bold)
                    )
                }
                // This spacer takes the remaining width, which keeps the right column flush
                // against the row's end whatever the length of the location name or temperature.
                Spacer(modifier = GlanceModifier.defaultWeight())

                Column(
                    horizontalAlignment = Alignment.Horizontal.End
                ) {
                    Image(
                        provider = ImageProvider(weather.currentIcon),
                        contentDescription = null,
                        modifier = GlanceModifier.size(32.dp)
                    )
                    Spacer(modifier = GlanceModifier.height(3.dp))
                    Text(
                        text = weather.currentCondition,
                        style = TextStyle(color = onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    )

                    Spacer(modifier = GlanceModifier.height(3.dp))
                    // An empty daily list leaves out the min/max line while the rest of the
                    // widget still renders. The trailing true is passed only by this layout; the
                    // small widget calls the same component without it.
                    weather.daily.firstOrNull()?.let { WidgetMinMaxTemp(it.tempMin, it.tempMax, true) }

                }
            }
            // Absorbs the leftover height so the hourly row sits at the bottom of the widget while
            // the header stays at the top.
            Spacer(modifier = GlanceModifier.defaultWeight())

            Row(
                verticalAlignment = Alignment.Vertical.CenterVertically,
                horizontalAlignment = Alignment.End,
                modifier = GlanceModifier.fillMaxWidth(),
            ) {
                // Shows at most the first three hourly entries: a list of five gives three items,
                // a list of two gives two, and an empty list leaves the end-aligned row blank.
                weather.hourly.take(3).forEach { hour ->
                    WidgetHourlyItem(
                        time = hour.time,
                        temp = hour.temp,
                        iconRes = hour.conditionIcon
                    )
                }


            }

        }
    }
}
