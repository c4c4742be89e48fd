/*
 * Draws a weather widget as a rounded pill holding the date above a "temperature condition" line,
 * followed by a circle in the widget background color that shows the condition icon. Sizes derive
 * from config.fontSize and config.iconSize. The date color comes from WidgetColors, with the
 * Glance onSurface fallback, while the weather line always uses the theme's onSurfaceVariant.
 */
package com.pelvetro.weather_master_app.widgets.weather4.ui.variants

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors

@Composable
fun Weather4DatePill(
    config: WidgetConfig,
    colors: WidgetColors,
    context: Context,
    weather: WidgetWeather
) {
    val c = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)
    // If no text color is configured, WidgetDate receives null as its textColor; only the second
    // value of this pair is read in this function.
    val textColor = c ?: (GlanceTheme.colors.onSurface to null)
    // Sixteen times the font scale, so 1.25 gives 20sp, shared by the date and the weather line.
    val firstTextSize = (16f * config.fontSize)
    // With iconSize 1 the icon is 48dp inside an 88dp-wide circle box; both scale by the same
    // factor, so the icon keeps about 55% of the box width.
    val baseCircleIconSize = (48f * config.iconSize)

    // The temperature, condition and icon all switch on the same flag, so the pill never mixes
    // today's forecast with current values. Daily mode shows current values while weather.daily is empty.
    val tempText =
        if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) {
            weather.daily[0].tempMax
        } else {
            weather.currentTemp
        }

    // The condition name pairs with tempText, so in daily mode the line reads today's maximum with
    // today's condition name.
    val conditionText =
        if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) {
            weather.daily[0].conditionName
        } else {
            weather.currentCondition
        }


    val tempIcon =
        if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) {
            weather.daily[0].conditionIcon
        } else {
            weather.currentIcon
        }





    // The circle box has a fixed width and the spacer is 8dp, so the pill column's defaultWeight
    // takes all the remaining width, and its 100dp corner radius rounds the ends.
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {


        // bg for date with weather


        Column(
            modifier = GlanceModifier
                .background(GlanceTheme.colors.widgetBackground)
                .cornerRadius(100.dp)
                .padding(horizontal = 16.dp)
                .defaultWeight()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = GlanceModifier.wrapContentSize()) {
                com.pelvetro.weather_master_app.widgets.ui.views.WidgetDate(
                    dateFormat = config.dateFormat,
                    context = context,
                    textColor = textColor.second,
                    fontSize = firstTextSize,
                    true
                )
            }

            // date weather
            Text(
                text = "$tempText $conditionText", style = TextStyle(
                    color = GlanceTheme.colors.onSurfaceVariant,
                    fontSize = firstTextSize.sp
                )
            )

        }


        // Gap for data pill bg and the weather near the temp icon

        Spacer(GlanceModifier.width(8.dp))


        // Height follows the row, while width is 88 times iconSize in dp.
        Box(
            modifier = GlanceModifier
                .fillMaxHeight()
                .width((88f * config.iconSize).dp),
            contentAlignment = Alignment.Center
        ) {
            // Tinted with widgetBackground so the circle matches the pill's background; it is
            // drawn before the icon, so the icon sits on top.
            Image(
                provider = ImageProvider(R.drawable.shape_circle),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(GlanceTheme.colors.widgetBackground)
            )

            Image(
                provider = ImageProvider(tempIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(baseCircleIconSize.dp)
            )
        }


    }


}
