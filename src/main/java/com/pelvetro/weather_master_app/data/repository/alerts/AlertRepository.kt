/*
 * Defines the contract for loading alerts for a location from a prior cache decision and for
 * naming the alert source.
 */
package com.pelvetro.weather_master_app.data.repository.alerts

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult

interface AlertRepository {
    fun getAlertSource(): Source

    /**
     * alertCacheModel comes from CacheResolverForAlerts, and both refresh flags default to false.
     */
    suspend fun getAlerts(
        location: Location,
        isManualRefresh: Boolean = false,
        isForceRefresh: Boolean = false,
        alertCacheModel: AlertCacheModel
    ): AlertResult
}
