/*
 * Connects WeatherHorizontalWidget to the app widget broadcasts this receiver gets.
 */
package com.pelvetro.weather_master_app.widgets.weatherhorizontal

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WeatherHorizontalWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget = WeatherHorizontalWidget()
}
