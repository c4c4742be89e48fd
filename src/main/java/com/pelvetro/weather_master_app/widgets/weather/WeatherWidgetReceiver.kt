/*
 * Receives the system's app widget broadcasts and passes them to WeatherWidget.
 */
package com.pelvetro.weather_master_app.widgets.weather

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WeatherWidgetReceiver : GlanceAppWidgetReceiver() {


    override val glanceAppWidget: WeatherWidget = WeatherWidget()
}
