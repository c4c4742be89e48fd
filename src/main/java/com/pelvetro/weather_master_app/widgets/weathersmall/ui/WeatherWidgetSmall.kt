/*
 * Draws a small weather widget with Glance. A top row shows the location name and current
 * temperature stacked on the left and a 56dp condition icon on the right. Up to three daily
 * forecast rows sit at the bottom. WeatherWidgetSmall draws nothing for null data and passes each
 * shown daily entry to DailyItem, which lays out one fixed-height line. All colors come from
 * GlanceTheme, so they follow the widget's theme.
 */
package com.pelvetro.weather_master_app.widgets.weathersmall.ui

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

import com.pelvetro.weather_master_app.widgets.model.WidgetDailyItem
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

@Composable
fun WeatherWidgetSmall(
    weather: WidgetWeather?
) {
    val primaryText = GlanceTheme.colors.onSurface
    val secondaryText = GlanceTheme.colors.onSurfaceVariant

    // A null weather returns before any layout, so the widget body stays empty with no
    // placeholder.
    if (weather == null) return

    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(24.dp)
    ) {

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column {
                Text(
                    text = weather.locationName,
                    style = TextStyle(
                        color = primaryText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                Text(
                    text = weather.currentTemp,
                    style = TextStyle(
                        color = GlanceTheme.colors.primary,
                        fontSize = 44.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // The weighted spacer takes the leftover row width, which pushes the icon to the right
            // edge.
            Spacer(GlanceModifier.defaultWeight())

            Image(
                provider = ImageProvider(weather.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(56.dp)
            )
        }

        // This spacer takes the remaining vertical space, so the header stays at the top and the
        // daily rows sit at the bottom.
        Spacer(GlanceModifier.defaultWeight())

        // take(3) caps the list at three rows. A shorter list shows fewer rows, and an empty list
        // leaves only the header.
        weather.daily.take(3).forEach { item ->
            DailyItem(
                item = item
            )
        }
    }
}


@Composable
private fun DailyItem(
    item: WidgetDailyItem,
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .height(28.dp),
    ) {
        Text(
            text = item.time,
            style = TextStyle(
                color = GlanceTheme.colors.onSurfaceVariant,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        )

        // This spacer and the one after the icon have equal weights, so they split the free width
        // evenly and place the icon midway between the two texts.
        Spacer(GlanceModifier.defaultWeight())

        Image(
            provider = ImageProvider(item.conditionIcon),
            contentDescription = null,
            modifier = GlanceModifier.size(24.dp)
        )

        Spacer(GlanceModifier.defaultWeight())

        Text(
            text = item.tempMax + "  " + item.tempMin,
            style = TextStyle(
                color = GlanceTheme.colors.onSurfaceVariant,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
