/*
 * A Glance app widget that draws FroggyWidgetContent.content and reads its data through
 * WeatherWidgetStateDefinition.
 */
package com.pelvetro.weather_master_app.widgets.froggy

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.params.WidgetSizePoints

class FroggyWidget : GlanceAppWidget() {

    /**
     * Responsive mode lays out the content once for each size in WidgetSizePoints.SIZES.
     */
    override val sizeMode: SizeMode.Responsive = SizeMode.Responsive(WidgetSizePoints.SIZES)
    override val stateDefinition = WeatherWidgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // provideContent keeps the composition running and recomposes when the widget state
        // changes.
        provideContent(FroggyWidgetContent.content)
    }
}
