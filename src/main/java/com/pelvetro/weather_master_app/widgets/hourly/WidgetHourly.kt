/*
 * Defines the hourly home-screen widget and its background modifier. WidgetHourly ties the widget
 * to WeatherWidgetStateDefinition, the state its content reads with currentState. It hands
 * rendering to the shared hourly lambda. appWidgetBackgroundShape gives that content a themed
 * background, choosing the approach by platform level.
 */
package com.pelvetro.weather_master_app.widgets.hourly

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.background
import androidx.glance.appwidget.cornerRadius
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetTheme

class WidgetHourly() : GlanceAppWidget() {
   /**
    * With Exact size mode, Glance builds content for the widget's actual reported size, so a
    * resize recomposes it.
    */
   override val sizeMode = SizeMode.Exact
   override val stateDefinition = WeatherWidgetStateDefinition


   /**
    * Context and id are not used, so every instance of this widget shows the same composition over
    * its own stored state.
    */
   override suspend fun provideGlance(context: Context, id: GlanceId) {
      provideContent(ComposableSingletons.lambda1464819099)
   }
}

@Composable
internal fun appWidgetBackgroundShape(
    modifier: GlanceModifier,
    theme: WidgetTheme,
    widgetColors: WidgetColors
): GlanceModifier {
    // A null colour from getBackgroundColor falls back to GlanceTheme's widgetBackground in both
    // branches.
    val bgColor = widgetColors.getBackgroundColor(theme)

    // From Android 12 (S) on, the modifier rounds corners with the system widget radius and
    // applies a flat colour.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier
            .cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(bgColor ?: GlanceTheme.colors.widgetBackground)
    } else {
        // Older launchers can't round corners, so use a tinted rounded drawable instead
        modifier
            .background(
                ImageProvider(R.drawable.weather_widget_background),
                colorFilter = ColorFilter.tint(
                    bgColor ?: GlanceTheme.colors.widgetBackground
                )
            )
    }
}
