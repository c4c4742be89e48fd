/*
 * Draws the compact weather widget: a top row with the condition icon and text, then the large
 * current temperature pinned to the bottom, then the first day's high and low. Text colors come
 * from WidgetColors for the configured text theme and widget theme, falling back to GlanceTheme
 * colors when none is given. With no weather data, only a ReloadButton is shown.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui.variants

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
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun WeatherWidgetCompact(
    weather: WidgetWeather?,
    widgetColors: WidgetColors,
    config: WidgetConfig
) {

    // getTextColor yields a pair or null, and only .first is read below; the fallback pairs
    // onSurface with null so both branches have the same shape.
    val textColor = widgetColors.getTextColor(
        config.widgetTextTheme,
        config.widgetTheme
    ) ?: (GlanceTheme.colors.onSurface to null)

    // Used only for the low temperature, so the high and low read as different.
    val textVariantColor =
        widgetColors.getTextVariantColor(config.widgetTextTheme, config.widgetTheme)
            ?: GlanceTheme.colors.onSurfaceVariant

    // Null weather means there is nothing to draw, so every text and image below depends on this
    // check.
    if (weather != null) {
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(18.dp)
        ) {

            // The icon is a fixed 28dp, and the text fills the rest of the width with end
            // alignment, so the condition sits at the right edge; maxLines = 1 keeps a long
            // condition from pushing the layout down.
            Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically ) {
                Image(
                    provider = ImageProvider(weather.currentIcon),
                    contentDescription = null,
                    modifier = GlanceModifier.size(28.dp)
                )


                Text(
                    text = weather.currentCondition,
                    modifier = GlanceModifier.fillMaxWidth(),
                    style = TextStyle(
                        color = textColor.first,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    ),
                    maxLines = 1
                )
            }

            // Takes all leftover height in the Column, which pushes the temperature and the
            // high/low row to the bottom of the widget.
            Spacer(modifier = GlanceModifier.defaultWeight())

            Text(
                text = weather.currentTemp,
                style = TextStyle(
                    color = textColor.first,
                    fontSize = 54.sp,
                    fontWeight = FontWeight.Bold
                )
            )



            Row() {

                // The first daily entry is read as today; an empty list gives an empty string via
                // orEmpty, so the row still renders.
                Text(
                    text = weather.daily.firstOrNull()?.tempMax.orEmpty(),
                    style = TextStyle(
                        color = textColor.first,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                Spacer(GlanceModifier.width(8.dp))

                // Same lookup as the high; if daily is empty, both texts are empty and only the
                // 8dp spacer remains.
                Text(
                    text = weather.daily.firstOrNull()?.tempMin.orEmpty(),
                    style = TextStyle(
                        color = textVariantColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    } else {
        ReloadButton()
    }
}
