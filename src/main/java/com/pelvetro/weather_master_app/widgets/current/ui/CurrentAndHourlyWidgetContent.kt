/*
 * Draws a Glance widget body with a top band and a bottom row. The top band shows the current
 * temperature, today's max and min, an icon and the condition text; the bottom row shows up to
 * four hourly entries, each drawn by HourlyItem. Weighted Spacers push the two bands apart and
 * split the top band into a left and a right column. With null weather the top band is left out
 * and the hourly row stays empty, so only the themed, padded background is drawn.
 */
package com.pelvetro.weather_master_app.widgets.current.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

@Composable
fun CurrentAndHourlyWidgetContent(weather: WidgetWeather?, context: Context) {
    Column(
        modifier = GlanceModifier
            .background(GlanceTheme.colors.widgetBackground)
            .fillMaxSize()

            .padding(16.dp)
    ) {
        // Only the top band depends on this check; the weighted Spacer and the hourly Row below
        // are still laid out when weather is null.
        if (weather != null) {
            // The band has a fixed 80dp height and both inner columns fill it, so the weighted
            // Spacers inside them can push the second text of each column down to the band's
            // bottom edge.
            Row(
                GlanceModifier.fillMaxWidth().height(80.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {


                Column(GlanceModifier.fillMaxHeight()) {
                    Text(

                        text = weather.currentTemp,
                        style = TextStyle(
                            fontSize = 46.sp, fontWeight = FontWeight.Bold,

                            color = GlanceTheme.colors.primary,
                        )

                    )
                    Spacer(GlanceModifier.defaultWeight())
                    // Reads daily[0], empty without one; the max and min strings are joined by one
                    // space.
                    Text(
                        style = TextStyle(
                            fontSize = 16.sp,

                            color = GlanceTheme.colors.onSurfaceVariant,
                        ),

                        text = "${
                            context.getString(
                                com.pelvetro.weather_master_app.R.string.temp_max,
                                weather.daily.firstOrNull()?.tempMax.orEmpty()
                            )
                        } ${
                            context.getString(
                                com.pelvetro.weather_master_app.R.string.temp_min,
                                weather.daily.firstOrNull()?.tempMin.orEmpty()
                            )
                        }"
                    )
                }
                // This spacer takes all free width in the band, which pushes the
                // icon-and-condition column against the right edge.
                Spacer(GlanceModifier.defaultWeight())
                Column(
                    GlanceModifier.fillMaxHeight(),
                    horizontalAlignment = Alignment.End
                ) {
                    // currentIcon goes straight to ImageProvider, so it must be a drawable
                    // resource id; the image is drawn at 52dp with no content description.
                    Image(
                        provider = ImageProvider(weather.currentIcon),
                        contentDescription = null,
                        modifier = GlanceModifier.size(52.dp)
                    )

                    Spacer(GlanceModifier.defaultWeight())
                    Text(
                        text = weather.currentCondition,
                        style = TextStyle(
                            fontSize = 16.sp,

                            color = GlanceTheme.colors.onSurfaceVariant,
                        )
                    )
                }

            }
        }
        // Inside the full-size outer Column, this weighted spacer takes up the leftover height, so
        // the hourly row sits at the bottom whether or not the top band was drawn.
        Spacer(GlanceModifier.defaultWeight())
        Row(
            GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {

            // take(4) caps the row at four entries, and shorter lists simply show fewer. A null
            // weather or null hourly list adds nothing, and End alignment packs the items to the
            // right. For example, four items at 45dp each need 180dp of width inside the 16dp
            // padding.
            weather?.hourly?.take(4)?.forEach { h ->
                HourlyItem(h.time, h.temp, h.conditionIcon)
            }
        }
    }
}

/**
 * Each hourly cell is a fixed 45dp by 90dp box with its content aligned to the bottom. icon is a
 * drawable resource id, as with currentIcon.
 */
@Composable
private fun HourlyItem(time: String, temperature: String, icon: Int) {
    Column(
        GlanceModifier.height(90.dp).width(45.dp),
        verticalAlignment =Alignment.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(GlanceModifier.height(5.dp))
        Text(
            text = time,
            style = TextStyle(
                fontSize = 16.sp,
                color = GlanceTheme.colors.onSurface
            )
        )
        // The small fixed gaps (4dp here, 3dp before the temperature) keep the time, the 28dp icon
        // and the temperature in one compact stack.
        Spacer(GlanceModifier.height(4.dp))
        Image(
            provider = ImageProvider(icon),
            contentDescription = null,
            modifier = GlanceModifier.size(28.dp)
        )
        Spacer(GlanceModifier.height(3.dp))
        Text(
            text = temperature,
            style = TextStyle(
                fontSize = 14.sp,
                color = GlanceTheme.colors.onSurfaceVariant
            )

        )
    }
}
