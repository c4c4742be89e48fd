/*
 * Wraps a flow of alert entity lists and, for each list the source emits, emits a list of domain
 * alerts in the same order; collecting it collects the source again.
 */
package com.pelvetro.weather_master_app.data.repository

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.mapper.alerts.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlertsForTotalLocationsFlow(
    private val source: Flow<List<AlertEntity?>>,
) : Flow<List<Alert?>> {
    override suspend fun collect(
        collector: FlowCollector<List<Alert?>>
    ) {
        source.collect { entities ->
            val alerts = entities.map { entity ->
                entity?.toDomain()
            }

            collector.emit(alerts)
        }
    }
}
