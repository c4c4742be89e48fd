/*
 * Refreshes the default location's weather on request and redraws the widgets from what is then
 * stored. The fetch callbacks are empty, so the outcome is read back from the stored weather
 * afterwards.
 */
package com.pelvetro.weather_master_app.data.worker.widgets

import android.content.Context
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The widgets' reload button: refreshes the default location's weather as a manual refresh would
 * and redraws the widgets with what is stored then.
 */
class WidgetReload @Inject constructor(
    private val weatherContextRepository: WeatherContextRepository,
    private val weatherUnitsRepository: WeatherUnitsRepository,
    private val sourceDataRepository: SourceDataRepository,
) {
    suspend fun reload(context: Context) {
        // With no default location, nothing is fetched or redrawn.
        val location = weatherContextRepository.getDefaultLocation().first() ?: return
        sourceDataRepository.getData(
            location,
            isManualRefresh = true,
            onAlerts = {},
            onAirQuality = {},
            onWeather = {},
        )
        // This is read after getData returns; if nothing is stored, the widgets keep what they
        // already show.
        val weather = weatherContextRepository.getCachedWeather(location.id) ?: return
        WeatherWidgetUpdater(context).updateWidgets(weather, weatherUnitsRepository.getUnitsOnce())
    }
}
