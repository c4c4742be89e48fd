/*
 * Adapts a flow of nullable location entities into nullable domain locations, emitting one
 * converted value for each source emission, with nothing buffered between them.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultLocationFlow(
    private val source: Flow<WeatherLocationEntity?>,
) : Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
        source.collect { entity ->
            collector.emit(entity?.toDomain())
        }
    }
}
