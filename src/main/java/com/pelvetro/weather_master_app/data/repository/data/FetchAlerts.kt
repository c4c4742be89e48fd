/*
 * Produces the alert result when alerts do not come with the weather. The location's alert source
 * is looked up, and its getAlerts runs with the alert-only force flag and the cache decision
 * resolved before the load.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import kotlinx.coroutines.CoroutineScope

/** Alerts from their own source, through its alert capability; no source gives NotSupported. */
internal class FetchAlerts(
    private val sourceDataRepository: SourceDataRepository,
    private val alertsProviderType: Source,
    private val onAlerts: suspend (AlertResult) -> Unit,
    private val location: Location,
    private val isManualRefresh: Boolean,
    private val isForceRefreshForAlerts: Boolean,
    private val useCacheAlerts: AlertCacheModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No repository for the source, and a repository without an alert capability, both reach
        // the callback as NotSupported.
        val repo = sourceDataRepository.sourceRepositoryProvider.getRepository(alertsProviderType)
        onAlerts(
            repo?.getAlerts(location, isManualRefresh, isForceRefreshForAlerts, useCacheAlerts)
                ?: AlertResult.NotSupported()
        )
    }
}
