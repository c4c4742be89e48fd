/*
 * Draws the medium pill widget. A centered Box stacks three children on top of each other: a
 * theme-tinted pill image, the current temperature, and the current condition icon. Box children
 * overlap, so the text and icon are kept apart only by spacers and padding: the Spacer under the
 * temperature lifts it upward, and the Row's top padding drops the icon lower. A null weather
 * draws nothing.
 */
package com.pelvetro.weather_master_app.widgets.pill.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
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
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

@Composable
fun WeatherWidgetPillMedium(weather: WidgetWeather?, size: DpSize) {
    val color = GlanceTheme.colors.primary

    // Returning here emits no content at all, not even the pill image.
    if (weather == null) return

    Box(
        modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center

    ) {
        // Tinting the pill drawable with widgetBackground makes it follow the theme's background
        // color.
        Image(
            provider = ImageProvider(R.drawable.pill_shape),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                GlanceTheme.colors.widgetBackground
            )
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {


            // The 25dp start padding shifts the temperature to the right of the Box's horizontal
            // center.
            Text(
                text = weather.currentTemp, modifier = GlanceModifier.padding(start = 25.dp),
                style = TextStyle(
                    color = color, fontSize = 70.sp, fontWeight = FontWeight.Bold
                )
            )

            // This empty 60dp Spacer makes the centered Column 60dp taller, so the temperature
            // sits in the upper part of the pill.
            Spacer(modifier = GlanceModifier.height(60.dp))

        }

        // After the 76dp top padding, the icon is centered in the remaining height, which places
        // it below the temperature.
        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
                .padding(top = 76.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                provider = ImageProvider(weather.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(74.dp)
            )

            // The icon and this trailing Spacer are centered as one 128dp group (74 + 54), so the
            // icon's center lands 27dp left of the Row's center.
            Spacer(modifier = GlanceModifier.width(54.dp))


        }


    }

}
