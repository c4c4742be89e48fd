/*
 * Draws a Glance home-screen widget with the current weather and a short daily forecast, all taken
 * from the widget's stored state. On each composition the state's JSON string is decoded into
 * WidgetWeather, and the state's config sets the background shape, text colors, and font and icon
 * scaling. When no JSON is stored, only a reload button is drawn. Tapping anywhere on the weather
 * layout opens MainActivity.
 */
package com.pelvetro.weather_master_app.widgets.weather5

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.LocalState
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.getWidgetParams
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

import kotlinx.serialization.json.Json

/**
 * The widget's state must be a WeatherWidgetStateJson, because the cast below throws for any other
 * state type.
 */
val weather5WidgetContent: @Composable () -> Unit = {
    val widgetSize = LocalSize.current
    val state = LocalState.current as WeatherWidgetStateJson

    val colors = WidgetColors()

    val p = getWidgetParams(widgetSize)

    val weather = state.json?.let { Json.decodeFromString<WidgetWeather>(it) }

    val config = state.config

    val baseModifier = GlanceModifier.fillMaxSize()

    val shapeModifier = when (config.widgetTheme) {
        // A transparent theme keeps the plain fill-size modifier, so no background shape is drawn.
        WidgetTheme.TRANSPARENT -> baseModifier
        else -> appWidgetBackgroundShape(baseModifier, config.widgetTheme, colors)
    }

    if (weather != null) {

        // If the config yields no text color, the theme's onSurface is used, paired with null;
        // only the first element of the pair is read in this layout.
        val textThemeColor = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)
            ?: Pair(GlanceTheme.colors.onSurface, null)


        // If the config yields no variant color, the theme's onSurfaceVariant is used; it colors
        // only the condition label.
        val textVariantColor = colors.getTextVariantColor(
            config.widgetTextTheme,
            config.widgetTheme,
        )
            ?: GlanceTheme.colors.onSurfaceVariant


        // Font sizes are base sizes multiplied by config.fontSize; for example, a factor of 1.5
        // gives an 18 × 1.5 = 27sp condition label and a 42 × 1.5 = 63sp temperature.
        val dayFontSize = 18f * config.fontSize
        val tempFontSize = 42f * config.fontSize
        val variantFont = 16f * config.fontSize
        // Icon sizes scale the same way with config.iconSize; for example, a factor of 0.5 gives a
        // 26dp current icon and 12dp forecast icons.
        val iconSize = 52f * config.iconSize
        val forecastIconSize = 24f * config.iconSize


        // This row lambda is reused for every forecast day and captures the colors and sizes
        // computed above.
        val forecastRow: @Composable (weekday: String, temps: String, icon: Int) -> Unit = { weekday, temps, icon ->
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = weekday,
                    style = TextStyle(
                        color = textThemeColor.first,
                        fontSize = variantFont.sp
                    )
                )
                // The weighted spacer pushes the icon and temperatures to the right edge.
                Spacer(GlanceModifier.defaultWeight())
                Image(
                    provider = ImageProvider(icon),
                    contentDescription = null,
                    modifier = GlanceModifier.size(forecastIconSize.dp)
                )
                Spacer(GlanceModifier.width(8.dp))
                Text(
                    text = temps,
                    style = TextStyle(
                        color = textThemeColor.first,
                        fontSize = variantFont.sp
                    )
                )
            }
        }

        // The click action is set on the outer box, so a tap anywhere in the layout launches
        // MainActivity.
        Box(
            modifier = shapeModifier.clickable(
                actionStartActivity<MainActivity>()
            )
        ) {
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {

                Row(modifier = GlanceModifier.fillMaxWidth()) {

                    Column {
                        Text(
                            text = weather.currentCondition,
                            style = TextStyle(
                                color = textVariantColor,
                                fontSize = dayFontSize.sp
                            )
                        )

                        Text(
                            text = weather.currentTemp,
                            style = TextStyle(
                                color = textThemeColor.first,
                                fontSize = tempFontSize.sp
                            )
                        )
                    }

                    // The weighted spacer pushes the current-condition icon to the right edge.
                    Spacer(GlanceModifier.defaultWeight())

                    Image(
                        provider = ImageProvider(weather.currentIcon),
                        contentDescription = null,
                        modifier = GlanceModifier.size(iconSize.dp)
                    )
                }

                // This spacer takes the leftover height, which places the forecast rows at the
                // bottom of the widget.
                Spacer(GlanceModifier.defaultWeight())

                // At most three days are shown, and fewer if daily is shorter. The temperatures
                // read max/min, so a tempMax of 25 and a tempMin of 14 give "25/14".
                weather.daily.take(3).forEach { day ->
                    forecastRow(
                        day.time,
                        "${day.tempMax}/${day.tempMin}",
                        day.conditionIcon
                    )
                    // The 5dp gap follows every row, the last one included.
                    Spacer(GlanceModifier.height(5.dp))
                }

            }
        }
    } else {
        // This branch runs only when the state holds no JSON.
        ReloadButton()
    }
}
