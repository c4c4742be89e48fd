/*
 * Builds the widget's background modifier. A color is taken from the given WidgetColors for the
 * theme, falling back to the Glance theme's widgetBackground when none is returned. It is applied
 * as a plain rounded background or as a tint over a drawable, depending on API level.
 */
@file:JvmName("FroggyWidgetKt")

package com.pelvetro.weather_master_app.widgets.froggy

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.unit.ColorProvider
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

@Composable
internal fun appWidgetBackgroundShape(
    modifier: GlanceModifier,
    theme: WidgetTheme,
    colors: WidgetColors
): GlanceModifier {
    // Null means no color is set for this theme, and both branches then fall back to the same
    // GlanceTheme color.
    val appWidgetBackgroundColorRes: ColorProvider? = colors.getBackgroundColor(theme)

    // The system widget background radius dimen exists only from API 31 (S) onward.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier.cornerRadius(android.R.dimen.system_app_widget_background_radius).background(
            appWidgetBackgroundColorRes ?: GlanceTheme.colors.widgetBackground
        )
    } else {
        // Older systems have no widget corner radius, so a tinted rounded drawable is used instead
        modifier.background(
            imageProvider = ImageProvider(R.drawable.weather_widget_background),
            colorFilter = ColorFilter.tint(
                appWidgetBackgroundColorRes
                    ?: GlanceTheme.colors.widgetBackground
            )
        )
    }
}
