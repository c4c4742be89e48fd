package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain
import kotlinx.coroutines.flow.FlowCollector

class WeatherTotalLocationsCollector(
    private val downstream: FlowCollector<List<Weather>>
) : FlowCollector<List<WeatherWithRelations>> {

    // Entries that cannot be mapped to a domain Weather are dropped.
    override suspend fun emit(value: List<WeatherWithRelations>) {
        // A list where no entry maps is still emitted, as an empty list.
        downstream.emit(value.mapNotNull { it.toDomain() })
    }
}
