/*
 * Builds a rounded, pill-like background modifier for Glance widgets. On Android 12 (API 31) and
 * up it rounds the corners and fills them with the theme's widgetBackground color; on older
 * versions it uses the shape_circle drawable instead.
 */
package com.pelvetro.weather_master_app.widgets.pill

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.appwidget.cornerRadius
import com.pelvetro.weather_master_app.R

@Composable
internal fun appWidgetBackgroundCircleShape(modifier: GlanceModifier): GlanceModifier {
    // The version check is needed because Glance's cornerRadius only takes effect on Android 12
    // and later.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier.cornerRadius(999.dp).background(GlanceTheme.colors.widgetBackground)
    } else {
        modifier.background(ImageProvider(R.drawable.shape_circle))
    }
}
