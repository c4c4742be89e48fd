/*
 * Draws a small home-screen weather widget with Glance. The stored state holds a JSON string,
 * which provideGlance decodes into a WidgetWeather on each composition and passes to
 * WeatherWidgetSmall inside a full-size box. Tapping anywhere opens MainActivity, and the box
 * background depends on the Android version.
 */
package com.pelvetro.weather_master_app.widgets.weathersmall

import android.content.Context
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize

import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.weathersmall.ui.WeatherWidgetSmall

import kotlinx.serialization.json.Json

class WeatherSmallWidget : GlanceAppWidget() {
    /**
     * Responsive mode composes the content once for each size in WidgetSizePoints.SIZES, so the
     * launcher can show the closest layout when the widget is resized.
     */
    override val sizeMode: SizeMode.Responsive =
        SizeMode.Responsive(
            WidgetSizePoints.SIZES
        )
    /**
     * currentState below reads the store this definition provides, as a WeatherWidgetStateJson.
     */
    override val stateDefinition = WeatherWidgetStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val state = currentState<WeatherWidgetStateJson>()

            val weatherJsonString = state.json
            // When no JSON is stored yet, weather stays null and WeatherWidgetSmall receives that
            // null.
            val weather: WidgetWeather? =
                weatherJsonString?.let {
                    Json.decodeFromString(it)
                }

            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .appWidgetBackgroundShape()
                    .clickable(actionStartActivity<MainActivity>())
            ) {
                WeatherWidgetSmall(weather)
            }
        }
    }
}

// Rounded system widget background on Android 12+, drawable background below that.
@Composable
private fun GlanceModifier.appWidgetBackgroundShape(): GlanceModifier {
    val modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // This framework dimension exists only from API 31, which is why the version check guards
        // it.
        this.cornerRadius(android.R.dimen.system_app_widget_background_radius)
            .background(GlanceTheme.colors.widgetBackground)
    } else {
        this.background(ImageProvider(R.drawable.weather_widget_background))
    }
    return modifier
}
