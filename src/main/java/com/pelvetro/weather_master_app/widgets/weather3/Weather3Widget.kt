package com.pelvetro.weather_master_app.widgets.weather3

import android.os.Build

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
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme
import com.pelvetro.weather_master_app.widgets.ui.colors.getWidgetWeatherBackground

@Composable
internal fun appWidgetBackgroundShape(
    modifier: GlanceModifier,
    theme: WidgetTheme,
    widgetColors: WidgetColors,
    isWeatherBackground: Boolean,
    weatherCondition: WeatherCondition
): GlanceModifier {
    // When the weather background is requested, the colour follows the current condition.
    // Otherwise it comes from the theme, and a null from either source falls back to
    // widgetBackground.
    val fallback =
        if (isWeatherBackground) getWidgetWeatherBackground(weatherCondition) else widgetColors.getBackgroundColor(theme)
    // Below Android 12 there is no system corner radius, so a tinted rounded drawable is used instead
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // On Android 12 and later, the system widget corner radius keeps the shape in line with
        // other widgets on the launcher.
        modifier.cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(fallback ?: GlanceTheme.colors.widgetBackground)
    } else {
        // Before Android 12, the rounded drawable keeps its shape and only its colour is tinted,
        // so the background stays rounded.
        modifier.background(
            imageProvider = ImageProvider(R.drawable.weather_widget_background),
            colorFilter = ColorFilter.tint(fallback ?: GlanceTheme.colors.widgetBackground)
        )
    }
}


@Composable
internal fun DailyItem(
    day: String,
    icon: Int,
    temps: String,
    textColor: Pair<ColorProvider, Int?>,
    config: WidgetConfig
) {

    // The text and the icon scale independently. For example, a fontSize of 2 gives 30sp text,
    // while the icon stays at 28dp if iconSize is 1.
    var textSize = 15f * config.fontSize;
    val iconSize = 28f * config.iconSize;

    Text(
        text = day, style = TextStyle(
            textColor.first,
            fontSize = (textSize).sp,
            fontWeight = FontWeight.Medium
        ),
    )
    // These calls emit three stacked elements without a container, so the caller's layout decides
    // their arrangement.
    Spacer(GlanceModifier.height(3.dp))

    Image(
        provider = ImageProvider(icon),
        contentDescription = "",
        modifier = GlanceModifier.size(iconSize.dp)
    )
    Spacer(GlanceModifier.height(3.dp))
    Text(
        text = temps, style = TextStyle(
            textColor.first,
            fontSize = (textSize).sp,
            fontWeight = FontWeight.Medium
        )
    )
}
