/*
 * Exposes a flow of WeatherWithRelations lists as a flow of domain Weather lists by wrapping the
 * caller's collector in WeatherTotalLocationsCollector.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeatherTotalLocationsFlow(
    private val upstream: Flow<List<WeatherWithRelations>>
) : Flow<List<Weather>> {

    override suspend fun collect(collector: FlowCollector<List<Weather>>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            WeatherTotalLocationsCollector(collector)
        )
    }
}
