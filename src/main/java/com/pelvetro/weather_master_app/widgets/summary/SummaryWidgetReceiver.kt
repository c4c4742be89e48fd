/*
 * Registers SummaryWidget with Android's widget broadcasts; the receiver delegates all rendering
 * to it.
 */
package com.pelvetro.weather_master_app.widgets.summary

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SummaryWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: SummaryWidget = SummaryWidget()
}
