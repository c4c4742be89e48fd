/*
 * Defines the string preferences key for stored widget weather state.
 */
package com.pelvetro.weather_master_app.widgets

import androidx.datastore.preferences.core.stringPreferencesKey

object WidgetConfig {
    val WEATHER_STATE_KEY = stringPreferencesKey("weather_state")
}
