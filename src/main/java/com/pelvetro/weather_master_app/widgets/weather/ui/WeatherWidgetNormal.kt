/*
 * Draws a weather widget in Glance, or nothing at all when weather is null. The top row holds the
 * current icon, with the location and condition on the right. The bottom row holds the current
 * temperature with today's max and min on the left, and on the right as many hourly items as fit
 * the widget width. The hourly count comes from the size argument, so the layout changes with the
 * size the host reports.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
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
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetHourlyItem

@Composable
fun WeatherWidgetNormal(weather: WidgetWeather?, size: DpSize) {

    val onSurface = GlanceTheme.colors.onSurface
    val onSurfaceVariant = GlanceTheme.colors.onSurfaceVariant

    val availableWidth: Dp = size.width
    // Each hourly item is given 60dp of width. For example, a 250dp-wide widget gives (250 − 10) /
    // 60 = 4 columns, and a 50dp-wide one gives 0, which is raised to 1. With null weather the
    // upper bound is null, so only the minimum of 1 applies.
    val hourSpacing: Dp = 60.dp
    val paddingHorizontal: Dp = 5.dp

    // Number of hourly items that fit in the widget width, at least one and at most the available hours
    // (one when there are none)
    val columns = ((availableWidth - paddingHorizontal * 2) / hourSpacing).toInt()
        .coerceIn(1, weather?.hourly?.size?.coerceAtLeast(1))


    // Null weather emits no content, so the widget shows empty.
    if (weather != null) {
        Column(
            modifier = GlanceModifier.fillMaxSize()
                .padding(24.dp)
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative image with no content description, since the condition text next to
                // it carries the meaning.
                Image(
                    provider = ImageProvider(weather.currentIcon),
                    contentDescription = null,
                    modifier = GlanceModifier.size(46.dp)
                )

                // Weighted spacer pushes the location and condition column to the right edge.
                Spacer(modifier = GlanceModifier.defaultWeight())

                Column(
                    horizontalAlignment = Alignment.End
                ) {

                    Text(
                        text = weather.locationName,
                        style = TextStyle(
                            color = onSurfaceVariant,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )

                    Text(
                        text = weather.currentCondition,
                        style = TextStyle(
                            color = onSurface,
                            fontSize = 19.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            // Takes up the remaining height, so the temperature row sits at the bottom of the
            // widget.
            Spacer(modifier = GlanceModifier.defaultWeight())

            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                Column() {
                    Text(
                        weather.currentTemp,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 50.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Row() {
                        // Today's max and min come from the first daily entry. An empty daily list
                        // shows empty text instead of failing.
                        Text(
                            weather.daily.firstOrNull()?.tempMax.orEmpty(),
                            style = TextStyle(
                                color = GlanceTheme.colors.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            ),

                            )

                        // Fixed 8dp gap between the max and min values.
                        Spacer(GlanceModifier.width(8.dp))

                        Text(
                            weather.daily.firstOrNull()?.tempMin.orEmpty(),
                            style = TextStyle(
                                color = GlanceTheme.colors.onSurfaceVariant,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }

                // Pushes the hourly items to the right end of the bottom row.
                Spacer(modifier = GlanceModifier.defaultWeight())

                // take(columns) never exceeds the list, and columns is at most the number of
                // hourly entries, or one when there are none.
                for (item in weather.hourly.take(columns)) {
                        // Each item shows one hour's time, temperature and condition icon, in list
                        // order.
                        WidgetHourlyItem(item.time, item.temp, item.conditionIcon)
                    }
            }
        }
    }

}
