package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits every list from the source mapped to domain locations; an empty source list is emitted
 * as an empty list.
 */
class LocationsFlow(
    private val source: Flow<List<WeatherLocationEntity>>
) : Flow<List<Location>> {

    override suspend fun collect(collector: FlowCollector<List<Location>>) {
        source.collect { entities ->
            collector.emit(entities.toDomain())
        }
    }
}
