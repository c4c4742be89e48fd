/*
 * The contract each alert source implements, splitting one refresh into four steps: a fetch that
 * returns an AlertsDataPack, storing that pack, storing any side data, and shaping the final alert
 * list into a FinishedAlertsResult. Only saveAdditionalDataToDb has a default, so an implementer
 * can leave it out.
 */
package com.pelvetro.weather_master_app.data.repository.capability

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel

/**
 * How one source fetches alerts; BaseRepository.getAlerts runs the steps in order: fetchAndProcess,
 * saveToDb, saveAdditionalDataToDb, finishedResult.
 */
interface AlertCapability {
    suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        alertCacheModel: AlertCacheModel
    ): AlertsDataPack

    suspend fun saveToDb(data: AlertsDataPack, alertCacheModel: AlertCacheModel)

    /** Stores what the fetch found besides the alerts (a location key); none by default. */
    suspend fun saveAdditionalDataToDb(pack: AlertsDataPack) {}

    /**
     * The only non-suspending step; it takes the domain alert list rather than the pack.
     */
    fun finishedResult(data: List<Alert>): FinishedAlertsResult
}
