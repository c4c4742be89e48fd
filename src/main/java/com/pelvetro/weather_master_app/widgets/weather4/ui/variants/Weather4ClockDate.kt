/*
 * Lays out Weather 4's clock-and-date variant. A large clock is centred above a row holding the
 * date, a divider, a condition icon and a temperature. Text colours come from WidgetColors for the
 * configured text and widget themes. Every text size scales by the font multiplier and the icon by
 * the icon multiplier.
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
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetClock
import com.pelvetro.weather_master_app.widgets.ui.views.WidgetDate

/**
 * Clock over the date, then today's (or the current) icon and temperature in one line.
 */
@Composable
fun Weather4ClockDate(
    config: WidgetConfig,
    colors: WidgetColors,
    context: Context,
    weather: WidgetWeather
) {
    // getTextColor returns a pair. The first value styles the plain Text nodes and the second is
    // handed to the clock and date views. When getTextColor returns null, the theme's onSurface is
    // used with no second value.
    val textColor = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)
        ?: (GlanceTheme.colors.onSurface to null)
    // With fontSize 1.2 the clock is 67.2 sp and the date and temperature are 21.6 sp. The icon
    // follows only iconSize, so 1.0 keeps it at 22 dp.
    val clockSize = 56f * config.fontSize
    val textSize = 18f * config.fontSize
    val iconSize = 22f * config.iconSize

    // Daily mode needs at least one day. An empty daily list falls back to the current reading.
    // With a max of "24°" and a min of "15°" the text is "24° / 15°".
    val temp = if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty())
        "${weather.daily[0].tempMax} / ${weather.daily[0].tempMin}"
    else weather.currentTemp
    // This uses the same condition as temp, so the icon always belongs to the same reading as the
    // temperature beside it.
    val icon = if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) weather.daily[0].conditionIcon else weather.currentIcon

    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(GlanceModifier.wrapContentSize()) {
            // The boolean passed here and to WidgetDate is the same true in both calls. Sizes are
            // passed as plain floats computed above.
            WidgetClock(clockSize, context, textColor.second, true)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(GlanceModifier.wrapContentSize()) {
                WidgetDate(config.dateFormat, context, textColor.second, textSize, true)
            }
            // The divider uses the first pair value, like the temperature, and not the colour
            // given to the date view.
            Text(" | ", style = TextStyle(color = textColor.first, fontSize = textSize.sp))
            // The icon has no description; the temperature text beside it carries the reading.
            Image(ImageProvider(icon), null, GlanceModifier.size(iconSize.dp))
            Spacer(GlanceModifier.width(5.dp))
            Text(
                temp,
                style = TextStyle(color = textColor.first, fontSize = textSize.sp, fontWeight = FontWeight.Medium)
            )
        }
    }
}
