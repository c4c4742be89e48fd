/*
 * Ties CurrentAndHourlyWidget to Glance's app-widget broadcasts and calls WeatherWorker.startNow
 * when the widget is enabled.
 */
package com.pelvetro.weather_master_app.widgets.current

import android.content.Context

import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.pelvetro.weather_master_app.data.worker.WeatherWorker
import com.pelvetro.weather_master_app.widgets.current.ui.CurrentAndHourlyWidget

class CurrentAndHourlyWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = CurrentAndHourlyWidget()

    /**
     * The system calls onEnabled only when the first instance of this widget is added.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WeatherWorker.startNow(context)
    }
}
