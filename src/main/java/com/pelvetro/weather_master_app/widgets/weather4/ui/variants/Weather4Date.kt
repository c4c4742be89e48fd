/*
 * Draws one centered row for a weather widget: the formatted date, a " | " separator, a condition
 * icon and a temperature, each sized from the config's font and icon scales. Colors come from
 * WidgetColors for the configured text and widget themes, with the Glance theme's onSurface color
 * as the fallback. The date gets the pair's second value, while the separator and temperature get
 * its first.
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

@Composable
fun Weather4Date(
        config: WidgetConfig,
        colors: WidgetColors,
        context: Context,
        weather: WidgetWeather,
) {

    val c = colors.getTextColor(config.widgetTextTheme, config.widgetTheme)

    // When getTextColor returns null, the pair becomes onSurface to null, so the separator and
    // temperature still get a color while WidgetDate receives a null textColor.
    val textColor = c ?: (GlanceTheme.colors.onSurface to null)

    // Scales with config.fontSize, so 1.5 gives 30sp, used alike for the date, separator and
    // temperature.
    val firstTextSize = (20f * config.fontSize)
    // For example, iconSize 1.2 gives a 27.6dp icon; the spacers between items stay at fixed dp
    // and do not scale with it.
    val tempIconSize = (23f * config.iconSize)
    // Daily values show when showDailyInsteadOfCurrent is set and weather.daily holds a day;
    // otherwise the current ones do.
    val tempTempText =
            if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) weather.daily[0].tempMax
            else weather.currentTemp
    // Uses the same test as the temperature, so the icon and the text always come from the same
    // source.
    val tempIcon =
            if (config.showDailyInsteadOfCurrent && weather.daily.isNotEmpty()) weather.daily[0].conditionIcon
            else weather.currentIcon

    // fillMaxSize with centered alignment on both axes keeps the whole group in the middle of the
    // widget.
    Row(
            modifier = GlanceModifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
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

        // Gap for date + sep
        Spacer(GlanceModifier.width(3.dp))

        // sep
        Text(
                text = " | ",
                style =
                        TextStyle(
                                color = textColor.first,
                                fontSize = firstTextSize.sp,
                                fontWeight = FontWeight.Medium
                        )
        )

        // Gap for sep + temp
        Spacer(GlanceModifier.width(3.dp))

        // temp icon
        Image(
                provider = ImageProvider(tempIcon),
                contentDescription = null,
                modifier = GlanceModifier.size(tempIconSize.dp)
        )

        // gap for temp icon + temp text
        Spacer(GlanceModifier.width(5.dp))

        // temp text
        Text(
                text = tempTempText,
                style =
                        TextStyle(
                                color = textColor.first,
                                fontSize = firstTextSize.sp,
                                fontWeight = FontWeight.Medium
                        )
        )
    }
}
