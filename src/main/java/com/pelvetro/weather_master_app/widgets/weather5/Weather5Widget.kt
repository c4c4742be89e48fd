/*
 * Declares a Glance app widget whose state comes from WeatherWidgetStateDefinition and whose whole
 * UI is Weather5ContentRoot.
 */
package com.pelvetro.weather_master_app.widgets.weather5

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints

class Weather5Widget : GlanceAppWidget() {

    override val stateDefinition = WeatherWidgetStateDefinition
    /**
     * Responsive mode composes the UI once for each size in SIZES, and the launcher shows the
     * closest fit.
     */
    override val sizeMode: SizeMode.Responsive = SizeMode.Responsive(
        WidgetSizePoints.SIZES
    )
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Weather5ContentRoot()
        }
    }
}
