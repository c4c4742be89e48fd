/*
 * Exposes UvIndexWidget to the system's app widget host.
 */
package com.pelvetro.weather_master_app.widgets.uvindex

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class UvIndexWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: UvIndexWidget = UvIndexWidget()
}
