/*
 * A broadcast receiver that passes system widget updates to FroggyWidget.
 */
package com.pelvetro.weather_master_app.widgets.froggy

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class FroggyWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: FroggyWidget = FroggyWidget()
}
