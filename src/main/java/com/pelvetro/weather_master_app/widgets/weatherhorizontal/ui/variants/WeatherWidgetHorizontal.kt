/*
 * Draws a one-row weather widget: the current icon, then location and condition text, then the
 * current temperature and a stacked max/min pair. Text and icon sizes are base values scaled by
 * the config's multipliers. Text colors come from WidgetColors, with Glance theme colors used when
 * it supplies none. A null state emits nothing, so the widget area stays empty.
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
import androidx.glance.layout.fillMaxWidth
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
fun WeatherWidgetHorizontal(
    state: WidgetWeather?,
    modifier: GlanceModifier = GlanceModifier,
    config: WidgetConfig,
    widgetColors: WidgetColors
) {
    // Base sizes in sp are multiplied by config.fontSize, so a multiplier of 1.5 gives 27sp
    // detail, 24sp location and 60sp temperature.
    val detailSize = 18f * config.fontSize
    val locationSize = 16f * config.fontSize
    val tempSize = 40f * config.fontSize

    // The icon is a square 48dp times config.iconSize, so 0.75 gives 36dp.
    val imageSize = config.iconSize * 48f

    // Only the first element of this pair is read below. When WidgetColors returns null for this
    // theme combination, the theme's onSurface is paired with null.
    val textColor = widgetColors.getTextColor(config.widgetTextTheme, config.widgetTheme)
        ?: (GlanceTheme.colors.onSurface to null)

    // Used only for the min temperature, which sets it apart from the max. Falls back to
    // onSurfaceVariant.
    val textVariantColor = widgetColors.getTextVariantColor(config.widgetTextTheme, config.widgetTheme)
        ?: GlanceTheme.colors.onSurfaceVariant

    // There is no placeholder for missing data.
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
                modifier = GlanceModifier
                    .size(imageSize.dp)
            )

            Spacer(GlanceModifier.width(12.dp))

            // City and weather description
            Column(modifier = GlanceModifier.defaultWeight()) {
                // The enclosing column uses defaultWeight, so it takes the row's leftover width.
                // The icon and temperatures keep their natural size.
                Text(
                    state.locationName,
                    style = TextStyle(
                        color = textColor.first,
                        fontSize = locationSize.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start

                    )
                )
                // Limited to one line across the column's full width, so a long condition is cut
                // off instead of making the row taller.
                Text(
                    state.currentCondition,
                    modifier = GlanceModifier.fillMaxWidth(),

                    style = TextStyle(
                        color = textColor.first,
                        fontSize = detailSize.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start

                    ),
                    maxLines = 1
                )
            }

            Spacer(GlanceModifier.width(16.dp))

            // Temperature and min/max
            Text(
                state.currentTemp,
                style = TextStyle(
                    color = textColor.first,
                    fontSize = tempSize.sp,
                    fontWeight = FontWeight.Bold

                )
            )
            Spacer(GlanceModifier.width(8.dp))
            // This reads the first daily entry as today's max and min. An empty daily list leaves
            // them empty.
            Column {
                Text(
                    state.daily.firstOrNull()?.tempMax.orEmpty(),
                    style = TextStyle(
                        color = textColor.first,
                        fontSize = detailSize.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // This is the only text in the row drawn with the variant color instead of
                // textColor.
                Text(
                    state.daily.firstOrNull()?.tempMin.orEmpty(),
                    style = TextStyle(
                        color = textVariantColor,
                        fontSize = detailSize.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
