package com.pelvetro.weather_master_app.widgets.hourly

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition

class WidgetHourly() : GlanceAppWidget() {
   /**
    * Exact size mode renders for the widget's exact current size.
    */
   override val sizeMode = SizeMode.Exact
   /**
    * The composable reads its weather JSON and config from this state.
    */
   override val stateDefinition = WeatherWidgetStateDefinition


   override suspend fun provideGlance(context: Context, id: GlanceId) {
      provideContent(ComposableSingletons.lambda1464819099)
   }
}
