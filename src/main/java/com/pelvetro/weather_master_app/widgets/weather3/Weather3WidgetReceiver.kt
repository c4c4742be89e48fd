/*
 * Registers Weather3Widget as the widget served by this Glance broadcast receiver.
 */
package com.pelvetro.weather_master_app.widgets.weather3

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class Weather3WidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = Weather3Widget()
}
