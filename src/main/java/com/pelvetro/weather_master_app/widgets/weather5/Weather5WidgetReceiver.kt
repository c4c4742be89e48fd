/*
 * Connects system widget broadcasts to the one Weather5Widget instance held by this receiver.
 */
package com.pelvetro.weather_master_app.widgets.weather5

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class Weather5WidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: Weather5Widget = Weather5Widget()
}
