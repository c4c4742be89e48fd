package com.pelvetro.weather_master_app.data.worker.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits

/**
 * Puts the weather into the app's placed widgets and redraws them. Every widget of the app is a
 * Glance widget whose receiver is declared in the manifest; the widget drawn for a placed id is
 * the one its receiver serves.
 */
class WeatherWidgetUpdater(private val context: Context) {

    suspend fun updateWidgets(weather: Weather, units: WeatherUnits) {
        placedWidgets().forEach { (widget, appWidgetIds) ->
            val glanceManager = GlanceAppWidgetManager(context)
            appWidgetIds.forEach { widget.update(context, glanceManager.getGlanceIdBy(it)) }
        }
    }

    /** Each placed widget kind of this app with the ids placed. */
    private fun placedWidgets(): List<Pair<GlanceAppWidget, IntArray>> {
        val manager = AppWidgetManager.getInstance(context) ?: return emptyList()
        return manager.getInstalledProvidersForPackage(context.packageName, null).mapNotNull { info ->
            val ids = manager.getAppWidgetIds(info.provider)
            val receiver = runCatching {
                Class.forName(info.provider.className).getDeclaredConstructor().newInstance()
            }.getOrNull() as? GlanceAppWidgetReceiver
            if (receiver == null || ids.isEmpty()) null else receiver.glanceAppWidget to ids
        }
    }
}
