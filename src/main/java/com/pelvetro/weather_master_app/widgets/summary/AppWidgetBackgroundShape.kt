/*
 * Supplies the background modifier for the widget root and picks the styling path from the
 * device's API level each time it is composed.
 */
package com.pelvetro.weather_master_app.widgets.summary

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.appwidget.cornerRadius

import com.pelvetro.weather_master_app.R

// System-rounded background on Android 12+, drawable background on older versions
@Composable
internal fun GlanceModifier.appWidgetBackgroundShape(): GlanceModifier {
    // VERSION_CODES.S is API 31, the first level that defines the system widget corner-radius
    // dimension, so older devices take the drawable branch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(GlanceTheme.colors.widgetBackground)
    } else {
        background(ImageProvider(R.drawable.weather_widget_background))
    }
}
