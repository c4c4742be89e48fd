/*
 * Fetches INMET's nationwide warnings for one location. It first resolves the location's IBGE
 * code, then flattens every warning group into one list and maps it for that code. Saving uses the
 * repository's shared alert save with its DAOs.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.inmet

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.inmet.alerts.toDomain
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability

/**
 * Holds only the repository, and its constructor is internal to the module.
 */
class InmetRepositoryAlertCapability internal constructor(
    private val repository: InmetRepository
) : AlertCapability {

    /**
     * This method never returns null; a failed fetch throws instead of yielding a missing pack.
     */
    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        alertCacheModel: AlertCacheModel
    ): AlertsDataPack {
        // The code resolved for this location is handed to the mapper, so every mapped alert is
        // built for this location only.
        val ibgeCode = repository.resolveIbgeCode(location)

        // Failed calls are rethrown; every alert list in the response is merged into one
        val response = safeApiCall { repository.avisosApi.fetchAvisos() }.getOrThrow()
        // Only the map's values are kept; its keys are dropped, so an empty map gives an empty
        // alert list rather than null.
        val items = response.values.flatten()
        // The code is resolved before the warnings fetch, so a location with no IBGE match throws
        // NotFound without making any warnings request.
        val domainList = items.toDomain(location, ibgeCode)

        // The pack carries the location alongside the mapped alerts, so the save step gets both
        // together.
        return AlertsDataPack(
            alerts = domainList,
            location = location
        )
    }

    override suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel) {
        // The shared save path gets both DAOs; the cache model argument is ignored here.
        repository.useGenericSaveImplementationForAlerts(
            data = data,
            alertsDao = repository.alertsDao,
            dao = repository.dao
        )
    }

    /**
     * Wraps the list unchanged; an empty list gives a result with no alerts.
     */
    override fun finishedResult(data: List<Alert>): FinishedAlertsResult {
        return FinishedAlertsResult(alerts = data)
    }
}
