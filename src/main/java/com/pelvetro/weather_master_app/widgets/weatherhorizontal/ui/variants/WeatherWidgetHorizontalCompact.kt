/*
 * Renders a compact Glance widget row with the weather icon on the left and the current
 * temperature above the condition text beside it. Icon and text sizes are fixed base sizes scaled
 * by factors from WidgetConfig. Text color comes from WidgetColors, falling back to the Glance
 * theme's onSurface color.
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
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun WeatherWidgetHorizontalCompact(
    state: WidgetWeather?,
    modifier: GlanceModifier = GlanceModifier,
    config: WidgetConfig,
    widgetColors: WidgetColors
) {


    // fontSize multiplies fixed base sizes: a factor of 1.5 gives 27 sp for the condition and 36
    // sp for the temperature.
    val conditionTextSize = 18f * config.fontSize

    val tempTextSize = 24f * config.fontSize

    // iconSize scales the 48 dp base, so a factor of 0.5 gives a 24 dp icon.
    val iconSize = 48f * config.iconSize

    val theme = config.widgetTextTheme
    val mode = config.widgetTheme

    val pair = widgetColors.getTextColor(theme, mode)

    // Only the first color of the returned pair is used, and a null pair falls back to the theme's
    // onSurface color.
    val textColor: ColorProvider = pair?.first ?: GlanceTheme.colors.onSurface


    // With a null state nothing is emitted, so the widget area stays blank.
    if (state != null) {
        Row(
            modifier = modifier.fillMaxSize().padding(
                horizontal = 24.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {




            Image(
                provider = ImageProvider(state.currentIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(
                    iconSize.dp
                )
            )

            Spacer(modifier = GlanceModifier.width(12f.dp))
            Column(

            ) {
                Text(
                    text = state.currentTemp,
                    style = TextStyle(
                        color = textColor,
                        fontSize = tempTextSize.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                )

                // The condition text may wrap to two lines, and defaultWeight gives it the space
                // left over in the column after the temperature.
                Text(
                    text = state.currentCondition,
                    style = TextStyle(
                        color = textColor,
                        fontSize = conditionTextSize.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    ),
                    modifier = GlanceModifier.defaultWeight(),
                    maxLines = 2,
                )
            }


        }
    }
}
