/*
 * Connects the pill widget to the system and renders it. The receiver supplies a WidgetPill, which
 * reads the stored widget state on each composition and decodes its JSON. It then passes the
 * weather, the config and WidgetColors to WeatherWidgetPill inside a full-size box that opens
 * MainActivity on tap.
 */
package com.pelvetro.weather_master_app.widgets.pill

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints
import com.pelvetro.weather_master_app.widgets.pill.ui.WeatherWidgetPill
import com.pelvetro.weather_master_app.widgets.ui.colors.WidgetColors
import kotlinx.serialization.json.Json

class WidgetPillReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: WidgetPill = WidgetPill()
}

/**
 * Pill-shaped widget with the current temperature and icon.
 */
class WidgetPill : GlanceAppWidget() {
    /**
     * In Responsive mode Glance composes the content once for each of the four size points.
     */
    override val sizeMode = SizeMode.Responsive(WidgetSizePoints.SIZES)
    /**
     * This definition must supply WeatherWidgetStateJson, the type that currentState reads below.
     */
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val state = currentState<WeatherWidgetStateJson>()
            // No stored json gives a null weather, which WeatherWidgetPill receives as it is;
            // malformed json throws.
            val weather = state.json?.let { Json.decodeFromString<WidgetWeather>(it) }
            Box(GlanceModifier.fillMaxSize().clickable(actionStartActivity<MainActivity>())) {
                WeatherWidgetPill(weather, state.config, WidgetColors())
            }
        }
    }
}
