/*
 * Bundles a widget's optional JSON state string with its configuration for serialization together.
 */
package com.pelvetro.weather_master_app.widgets

import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding input that lacks either key still succeeds.
 */
@Serializable
data class WeatherWidgetStateJson(
    val json: String? = null,
    val config: WidgetConfig = WidgetConfig()
)
