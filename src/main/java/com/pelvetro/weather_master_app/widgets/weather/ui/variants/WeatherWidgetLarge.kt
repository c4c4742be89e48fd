/*
 * Renders the large weather widget with Glance: a header with the current condition icon and text,
 * today's high and low, the location name and the current temperature, then a rounded strip of
 * hourly forecast items pinned to the bottom. When there is no weather state, only a reload button
 * is drawn. Text colors come from WidgetColors, with GlanceTheme colors as fallbacks, and each
 * text and icon size is a base value multiplied by the config's fontSize or iconSize factor. The
 * hourly strip shows at most count entries, taken from the start of state.hourly.
 */
package com.pelvetro.weather_master_app.widgets.weather.ui.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.ReloadButton
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.weather.components.WidgetHourlyItem

/**
 * A null state selects the reload layout, and count caps how many hourly items are drawn.
 */
@Composable
fun WeatherWidgetLarge(
    state: WidgetWeather?,
    count: Int,
    config: WidgetConfig,
    widgetColors: WidgetColors,

    ) {
    // getTextColor yields a Pair of which only first is read here, so the fallback's second value
    // is null and unused.
    val textColor = widgetColors.getTextColor(config.widgetTextTheme, config.widgetTheme)
        ?: Pair(GlanceTheme.colors.onSurface, null)
    val textVariantColor = widgetColors.getTextVariantColor(config.widgetTextTheme, config.widgetTheme)
        ?: GlanceTheme.colors.onSurfaceVariant


    // Only the hourly strip uses this background: DARK and LIGHT pick fixed color resources, while
    // AUTO and any other theme follow the Glance theme background.
    val bgColor =
        when (config.widgetTheme) {
            WidgetTheme.AUTO -> GlanceTheme.colors.background
            WidgetTheme.DARK -> {
                ColorProvider(R.color.widgetHourlyContainerColorDark)
            }

            WidgetTheme.LIGHT -> {
                ColorProvider(R.color.widgetHourlyContainerColorLight)
            }
            else -> GlanceTheme.colors.background
        }
        // Header sizes scale linearly with the config factors; for example, fontSize 1.5 gives
        // 27sp condition text, 24sp location text and 63sp temperature.
        val textSize = 18f * config.fontSize
        val iconSize = 32f * config.iconSize
        val locationTextSize = 16f * config.fontSize
        val tempSize = 42f * config.fontSize
    // Nothing else is composed without a state, so the sizes above go unused on this path.
    if (state == null) {
        ReloadButton()
    } else {
        Column(
            GlanceModifier
                .fillMaxSize()
                .padding(18.dp)
        ) {
            Row(
                GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // defaultWeight lets the left column take the width left over after the right
                // column is sized to its content.
                Column(GlanceModifier.defaultWeight(), horizontalAlignment = Alignment.Start) {
                    Row(
                        GlanceModifier.defaultWeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            ImageProvider(state.currentIcon),
                            null,
                            GlanceModifier.size(iconSize.dp)
                        )
                        Spacer(GlanceModifier.width(6f.dp))
                        // maxLines = 1 keeps a long condition name from wrapping and pushing the
                        // temperature row down.
                        Text(
                            state.currentCondition, GlanceModifier
                                .fillMaxWidth(), style = TextStyle(
                                color = textColor.first,
                                fontSize = textSize.sp,
                                fontWeight = FontWeight.Medium
                            )
                        , maxLines = 1)
                    }

                    Spacer(GlanceModifier.height(6f.dp))

                    Row {


                        // firstOrNull plus orEmpty means an empty daily list or a missing maximum
                        // shows an empty string instead of throwing.
                        Text(
                            state.daily.firstOrNull()?.tempMax.orEmpty(),

                            style = TextStyle(
                                color = textColor.first,
                                fontSize = textSize.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        Spacer(GlanceModifier.width(8f.dp))
                        // The minimum uses the variant color so it reads as secondary to the
                        // maximum beside it.
                        Text(
                            state.daily.firstOrNull()?.tempMin.orEmpty(),

                            style = TextStyle(
                                color = textVariantColor,
                                fontSize = textSize.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }

                }

                Spacer(GlanceModifier.width(5f.dp))
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        state.locationName,
                        style = TextStyle(
                            color = textVariantColor,
                            fontSize = locationTextSize.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Text(
                        state.currentTemp,
                        style = TextStyle(
                            color = textColor.first,
                            fontSize = tempSize.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // This weighted spacer absorbs the free height, which pushes the hourly strip to the
            // bottom edge.
            Spacer(GlanceModifier.defaultWeight())
            Row(
                GlanceModifier
                    .fillMaxWidth()
                    .background(
                       bgColor
                    )
                    .cornerRadius(16f.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.Bottom
            ) {
                // These shadow the header sizes with smaller bases, so iconSize 1.0 and fontSize
                // 1.0 give 22dp icons and 14sp text.
                val iconSize= 22f * config.iconSize
                val textSize = 14f * config.fontSize
                // take returns the whole list when count exceeds its size and throws
                // IllegalArgumentException for a negative count, so count must be zero or more.
                state.hourly.take(count).forEach { hour ->
                    WidgetHourlyItem(
                        hour.time,
                        hour.temp,
                        hour.conditionIcon,
                        textSize,
                        iconSize,
                        textColor.first,
                        textVariantColor,
                        precipitationProbability = if (config.showPrecipitationProbability) {
                            // When the setting is off, null is passed in place of the probability.
                            hour.precipitationProbability
                        } else null

                    )
                }

            }

        }
    }

}
