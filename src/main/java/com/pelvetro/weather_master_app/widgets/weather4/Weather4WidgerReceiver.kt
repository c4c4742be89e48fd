/*
 * Supplies Weather4Widget as the Glance widget that this app-widget receiver renders and updates.
 */
package com.pelvetro.weather_master_app.widgets.weather4

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class Weather4WidgerReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: Weather4Widget = Weather4Widget()
}
