/*
 * Receiver that links launcher widget broadcasts to the GlanceWidget drawn here.
 */
package com.pelvetro.weather_master_app.widgets.glance

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class GlanceWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceWidget = GlanceWidget()
}
