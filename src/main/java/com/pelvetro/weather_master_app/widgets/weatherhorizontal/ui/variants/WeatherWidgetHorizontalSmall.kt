/*
 * Draws a compact one-row weather widget with only the current icon and temperature, centered with
 * 24dp horizontal padding. The icon base size of 48dp is scaled by the config's iconSize, and the
 * temperature base size of 40sp by its fontSize. The text color comes from WidgetColors, falling
 * back to the theme. Nothing is drawn when the state is null.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui.variants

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
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun WeatherWidgetHorizontalSmall(
    state: WidgetWeather?,
    modifier: GlanceModifier = GlanceModifier,
    config: WidgetConfig,
    widgetColors: WidgetColors
) {

    // Falls back to the theme's onSurface paired with null when WidgetColors has no color for the
    // theme combination. Only the pair's first element is used.
    val textColor = widgetColors.getTextColor(config.widgetTextTheme, config.widgetTheme)
        ?: (GlanceTheme.colors.onSurface to null)


    // With fontSize 1.25 the temperature is 50sp. With iconSize 1.25 the icon is a 60dp square.
    val tempSize = 40f * config.fontSize
    val imageSize = 48f * config.iconSize

    if (state != null) {

        Row(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                provider = ImageProvider(state.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(imageSize.dp)
            )

            Spacer(GlanceModifier.width(12.dp))


            // The temperature is drawn in Medium weight here, while WeatherWidgetHorizontal draws
            // it Bold.
            Text(
                state.currentTemp,
                style = TextStyle(
                    color = textColor.first,
                    fontSize = tempSize.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start

                )
            )
        }
    }
}
