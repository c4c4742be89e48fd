/*
 * Builds the background modifier for the horizontal weather widget, filling it with the color
 * WidgetColors gives for the theme, or with the Glance theme's widget background when that color
 * is null. On API 31 and above, the system corner radius rounds the box. Older versions instead
 * draw a bundled drawable tinted with the same color.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.appwidget.cornerRadius

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

@Composable
internal fun GlanceModifier.appWidgetBackgroundShape(
    theme: WidgetTheme,
    widgetColors: WidgetColors,
): GlanceModifier {
    // The system widget background radius dimension only exists from API 31.
    return if (Build.VERSION.SDK_INT >= 31) {
        cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(
                widgetColors.getBackgroundColor(theme,) ?: GlanceTheme.colors.widgetBackground,
            )
    } else {
        background(
            ImageProvider(
                R.drawable.weather_widget_background,
            ),
            colorFilter =
                ColorFilter.tint(
                    widgetColors.getBackgroundColor(theme,) ?: GlanceTheme.colors.widgetBackground,
                ),
        )
    }
}
