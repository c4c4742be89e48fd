/*
 * Wraps a WidgetConfig as the update function that Glance's updateAppWidgetState takes; it is used
 * when saving a widget's options.
 */
package com.pelvetro.weather_master_app.data.worker.widgets

import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateJson
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig

/**
 * copy carries the json field over, so saving options keeps the weather already stored for the
 * widget.
 */
internal class ReplaceWidgetConfig(private val config: WidgetConfig) :
    suspend (WeatherWidgetStateJson) -> WeatherWidgetStateJson {
    /**
     * Returns a copy with only the config replaced; the input state object is left unchanged.
     */
    override suspend fun invoke(json: WeatherWidgetStateJson): WeatherWidgetStateJson =
        json.copy(config = config)
}
