/*
 * Fetches and saves JMA warnings for a location. The repository resolves the location to office
 * and area codes, the office's warnings are fetched and mapped with the area code, and saving goes
 * through the repository's shared alert save.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.jma.alerts.toDomain
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability

/**
 * Alert capability backed by JMA: the warnings of the location's office, kept for its class10
 * area.
 */
class JmaRepositoryAlertCapability(
    private val repository: JmaRepository
) : AlertCapability {
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        alertCacheModel: AlertCacheModel
    ): AlertsDataPack {
        // A location that cannot be resolved throws Unknown before any warnings request.
        val codes = repository.resolveLocation(location) ?: throw AppException.Unknown()
        // Warnings are fetched for the whole office, and a failed call throws straight from the
        // JmaApi call because it is not wrapped in safeApiCall.
        val warnings = repository.api.getWarnings(codes.officeCode)
        // The class10 area code goes to the mapper together with the office's warnings.
        return AlertsDataPack(alerts = warnings.toDomain(location, codes.centerCode), location = location)
    }

    override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
        // Passes the alerts DAO and the weather context DAO held by the repository; the cache
        // model is not used.
        repository.useGenericSaveImplementationForAlerts(data, repository.alertsDao, repository.dao)
    }

    /**
     * Wraps the list unchanged; an empty list gives a result with no alerts.
     */
    override fun finishedResult(data: List<Alert>): FinishedAlertsResult = FinishedAlertsResult(data)
}
