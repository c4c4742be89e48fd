/*
 * Registers WeatherSmallWidget with the system, so Glance routes this widget's broadcasts to it.
 */
package com.pelvetro.weather_master_app.widgets.weathersmall

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WeatherSmallWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: WeatherSmallWidget = WeatherSmallWidget()
}
