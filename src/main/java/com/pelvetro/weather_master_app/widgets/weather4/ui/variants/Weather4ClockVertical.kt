/*
 * Draws a vertical clock widget layout in Glance, stacking the hour and the minute as two large
 * lines, then a date line, then a row with a condition icon, condition text and temperature. Text
 * colors come from WidgetColors, and every size is a base value scaled by the config multipliers.
 * The weather values come from the first daily entry or from the current values, depending on the
 * config.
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

@Composable
fun Weather4ClockVerticalDate(
    config: WidgetConfig,
    widgetColors: WidgetColors,
    context: Context,
    state: WidgetWeather,

    ) {

    // The first value of the pair colors the Glance Text views and the second is the hex color
    // handed to WidgetClock and WidgetDate. When getTextColor returns null, the text uses the
    // theme's onSurface color and both clock and date get a null hex color.
    val textColorBundle = widgetColors.getTextColor(
        config.widgetTextTheme,
        config.widgetTheme
    ) ?: Pair(
        GlanceTheme.colors.onSurface,
        null
    )


    // Each size is a base value times a config factor. For example, a fontSize of 1.5 gives 96 for
    // the time, 30 for the date and 24 for the weather row.
    val iconSize = 20 * config.iconSize
    val timeTextSize = 64 * config.fontSize
    val dateTextSize = config.fontSize * 20
    val tempTextSize = 16 * config.fontSize

    // With showDailyInsteadOfCurrent set and at least one daily entry, daily[0] is read here and in
    // the two values below.
    val temp =
        if (config.showDailyInsteadOfCurrent && state.daily.isNotEmpty()) state.daily[0].tempMax + " / " + state.daily[0].tempMin else state.currentTemp
    // The condition text follows the same choice as temp and falls back to currentCondition.
    val status =
        if (config.showDailyInsteadOfCurrent && state.daily.isNotEmpty()) state.daily[0].conditionName else state.currentCondition
    // This value is what ImageProvider receives for the condition icon in the row below.
    val isIconAvailable =
        if (config.showDailyInsteadOfCurrent && state.daily.isNotEmpty()) state.daily[0].conditionIcon else state.currentIcon


    // The column fills the widget and centers its children both ways, so the whole stack sits in
    // the middle.
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = GlanceModifier.wrapContentSize()
        ) {
            // Hours and minutes come from two separate WidgetClock calls with the same size and
            // color, so they render as two stacked lines instead of one time string.
            WidgetClock(
                size = timeTextSize,
                context = context,
                hexColor = textColorBundle.second,
                is24 = true,
                pattern = "hh",
                example = "HH"
            )
        }

        Box(
            modifier = GlanceModifier.wrapContentSize()
        ) {
            WidgetClock(
                size = timeTextSize,
                context = context,
                hexColor = textColorBundle.second,
                is24 = true,
                pattern = "mm",
                example = "mm"
            )
        }

        Box(
            modifier = GlanceModifier.wrapContentSize()
        ) {
            // The date is drawn smaller than the clock, using the configured date format.
            WidgetDate(config.dateFormat, context, textColorBundle.second, dateTextSize, true)
        }

        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so the condition text beside it is the only
            // label.
            Image(
                provider = ImageProvider(isIconAvailable),
                contentDescription = null,
                modifier = GlanceModifier.size(iconSize.dp)
            )
            // Fixed 5dp gaps separate icon, condition and temperature and do not scale with the
            // size factors.
            Spacer(modifier = GlanceModifier.width(5.dp))
            Text(
                status,
                style = TextStyle(
                    color = textColorBundle.first,
                    fontWeight = FontWeight.Medium,
                    fontSize = tempTextSize.sp
                )
            )
            Spacer(modifier = GlanceModifier.width(5.dp))
            // The temperature gets a leading space and bullet. A daily max of "25°" and min of
            // "18°" show as " • 25° / 18°".
            Text(
                " \u2022 $temp",
                style = TextStyle(
                    color = textColorBundle.first,
                    fontWeight = FontWeight.Medium,
                    fontSize = tempTextSize.sp
                )
            )
        }
    }

}
