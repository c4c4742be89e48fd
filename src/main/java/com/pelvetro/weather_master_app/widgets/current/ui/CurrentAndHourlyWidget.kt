/*
 * Renders the widget from its Glance state. The weather JSON stored under
 * WidgetConfig.WEATHER_STATE_KEY is decoded into WidgetWeather and passed to
 * CurrentAndHourlyWidgetContent. When nothing is stored yet, that function receives null.
 */
package com.pelvetro.weather_master_app.widgets.current.ui

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState

import com.pelvetro.weather_master_app.widgets.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather

import kotlinx.serialization.json.Json

class CurrentAndHourlyWidget : GlanceAppWidget() {
    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        provideContent {
            // currentState reads the widget's Preferences state, so any update to that state
            // recomposes this content.
            val preferences = currentState<Preferences>()

            val weatherJson = preferences[WidgetConfig.WEATHER_STATE_KEY]

            val weather =
                if (weatherJson != null) {
                    val json = Json
                    json.decodeFromString<WidgetWeather>(weatherJson)
                } else {
                    null
                }
            CurrentAndHourlyWidgetContent(weather, context)
        }
    }
}
