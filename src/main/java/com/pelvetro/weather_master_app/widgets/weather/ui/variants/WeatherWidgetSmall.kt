/*
 * Draws the smallest weather widget layout: a centered column with the current condition icon
 * above the bold current temperature, both scaled by the user's size factors, or only a reload
 * button when no weather is available.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.layout.Alignment
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun WeatherWidgetSmall(
    weather: WidgetWeather?,
    config: WidgetConfig,
    widgetColors: WidgetColors
) {
    // If the configured text theme yields no color pair, the theme's onSurface color is used with
    // no variant. Only the first element of the pair is used here.
    val textColor = widgetColors.getTextColor(
        config.widgetTextTheme,
        config.widgetTheme
    ) ?: Pair(GlanceTheme.colors.onSurface, null)

    // Base sizes are multiplied by the config factors. A fontSize of 1.5 gives 81 sp text, and an
    // iconSize of 1.5 gives an 87 dp icon.
    val tempTextSize = 54f * config.fontSize
    val iconSize = 58f * config.iconSize

    if (weather == null) {
        ReloadButton();
        return
    }


    Column(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = GlanceModifier.size(iconSize.dp),
            provider = ImageProvider(weather.currentIcon),
            contentDescription = null
        )

        Text(
            text = weather.currentTemp, style = TextStyle(
                color = textColor.first, fontSize = tempTextSize.sp, fontWeight = FontWeight.Bold
            )
        )
    }

}
