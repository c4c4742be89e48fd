/*
 * Routes app widget broadcasts to the WidgetHourly instance this receiver creates.
 */
package com.pelvetro.weather_master_app.widgets.hourly

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WidgetHourlyReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget = WidgetHourly()
}
