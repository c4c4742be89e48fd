/*
 * Builds the widget's background by adding a rounded, filled background to the given modifier,
 * using the theme-specific color or the Glance theme's default.
 */
package com.pelvetro.weather_master_app.widgets.weather5

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

// Android 12+ uses the system widget corner radius; older versions use a tinted rounded drawable.
@Composable
internal fun appWidgetBackgroundShape(
    modifier: GlanceModifier,
    theme: WidgetTheme,
    colors: WidgetColors,
): GlanceModifier {

    // Nullable: a null color means no override, so both branches fall back to GlanceTheme's
    // widgetBackground.
    val bgColor = colors.getBackgroundColor(theme)

    return if (Build.VERSION.SDK_INT >= 31) {
        modifier
            .cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(bgColor ?: GlanceTheme.colors.widgetBackground)
    } else {
        // The rounded shape comes from the drawable itself, and the tint recolors it to the chosen
        // color.
        modifier
            .background(
                ImageProvider(R.drawable.weather_widget_background),
                colorFilter = ColorFilter.tint(
                    bgColor ?: GlanceTheme.colors.widgetBackground
                ),
            )
    }
}
