/*
 * Renders a horizontal Glance widget layout with a clock on the left and, pushed to the right
 * edge, a column holding a condition icon with temperature above the date. A colour pair is
 * resolved once: its first element styles the temperature text, and its second is handed to the
 * clock and date views. The icon, clock and text sizes are base values scaled by multipliers from
 * the config. The icon and temperature come from the first daily entry or from current weather, by
 * the same config check.
 */
package com.pelvetro.weather_master_app.widgets.weather4.ui.variants

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetClock
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetDate

@Composable
fun Weather4ClockHorizontal(
    config: WidgetConfig,
    colors: WidgetColors,
    context: Context,
    weather: WidgetWeather
) {
    // If getTextColor returns null, the fallback pairs the theme's onSurface colour with null, so
    // the clock and date then receive null as their colour argument.
    val widgetTextColor = colors.getTextColor(
        config.widgetTextTheme,
        config.widgetTheme
    ) ?: (GlanceTheme.colors.onSurface to null)

    // Each size is a fixed base times a config multiplier, so a fontSize of 1.5 gives a clock of
    // 84 and temperature text of 27, and an iconSize of 1 keeps the icon at 24 dp.
    val iconSize = 24f * config.iconSize
    val clockSize = 56f * config.fontSize
    val tempSize = config.fontSize * 18f

    // ---------------------- Values ----------------------
    val currentTemp = if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty())
        "${weather.daily[0].tempMax} / ${weather.daily[0].tempMin}"
    else
        weather.currentTemp

    // When showDailyInsteadOfCurrent is set and daily holds an entry, daily[0] provides both the
    // icon and the max/min text.
    val iconRes = if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty())
        weather.daily[0].conditionIcon
    else
        weather.currentIcon

    // ---------------------- Layout ----------------------
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ---------------------- Clock ----------------------
        Box(GlanceModifier.wrapContentSize()) {
            // The clock takes the second element of the colour pair, unlike the temperature Text,
            // which uses the first.
            WidgetClock(
                clockSize,
                context,
                widgetTextColor.second,
                true
            )
        }

        // The weighted spacer takes all width left over in the row, which pushes the info column
        // against the right edge whatever the clock's width.
        Spacer(GlanceModifier.defaultWeight())

        // ---------------------- Vertical Info ----------------------
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // ---------------------- Temp Row ----------------------
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Icon
                Image(
                    provider = ImageProvider(iconRes),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .size(iconSize.dp)
                )
                // Temp
                Text(
                    text = " • " + currentTemp,
                    style = TextStyle(
                        color = widgetTextColor.first,
                        fontSize = tempSize.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            // ---------------------- Date ----------------------
            Box(GlanceModifier.wrapContentSize()) {
                // The date reuses tempSize, so it scales with fontSize in step with the
                // temperature text.
                WidgetDate(
                    config.dateFormat,
                    context,
                    widgetTextColor.second,
                    tempSize,
                    true
                )
            }

        }
    }

}
