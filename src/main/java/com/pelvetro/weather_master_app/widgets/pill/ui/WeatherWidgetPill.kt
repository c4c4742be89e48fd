/*
 * Draws the pill widget, or only a ReloadButton when weather is null. Text and background colors
 * come from WidgetColors using the config's themes. Glance theme colors fill in when it returns
 * null. With weather present, one Box stacks three layers: a tinted pill image, the temperature,
 * and the weather icon. Padding and spacers push the temperature up and to the right, and the icon
 * down and to the left. Font and icon sizes are multiplied by the config's scale factors.
 */
package com.pelvetro.weather_master_app.widgets.pill.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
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
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun WeatherWidgetPill(
    weather: WidgetWeather?, widgetConfig: WidgetConfig, widgetColors: WidgetColors
) {

    // getTextColor yields a pair, and only its first value is used below. The fallback pairs the
    // theme's primary color with null so it has the same shape.
    val textColor = widgetColors.getTextColor(widgetConfig.widgetTextTheme, widgetConfig.widgetTheme)
        ?: (GlanceTheme.colors.primary to null)

    // This color is applied as a tint on the pill drawable, not as a container background.
    val backgroundColor = widgetColors.getBackgroundColor(widgetConfig.widgetTheme)
        ?: GlanceTheme.colors.widgetBackground


    if (weather != null) {
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // Declared first in the Box, so it is drawn beneath the text and icon that follow.
            Image(
                provider = ImageProvider(R.drawable.pill_shape),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(backgroundColor),
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = weather.currentTemp,
                    modifier = GlanceModifier.padding(start = 38.dp),
                    style = TextStyle(
                        color = textColor.first,
                        fontSize = 58.sp * widgetConfig.fontSize,
                        fontWeight = FontWeight.Medium,
                    )
                )

                Spacer(GlanceModifier.height(50.dp))
            }
            // The 70dp top padding pushes the row below the temperature, and the 60dp trailing
            // spacer shifts the centered icon to the left.
            Row(
                modifier = GlanceModifier.fillMaxWidth().fillMaxHeight().padding(top = 70.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    provider = ImageProvider(weather.currentIcon),
                    modifier = GlanceModifier.size(64.dp * widgetConfig.iconSize),
                    contentDescription = null,
                )

                Spacer(GlanceModifier.width(60.dp))
            }
        }
    } else {
        // A null weather value falls through to here, so no pill or tint is drawn.
        ReloadButton()
    }
}
