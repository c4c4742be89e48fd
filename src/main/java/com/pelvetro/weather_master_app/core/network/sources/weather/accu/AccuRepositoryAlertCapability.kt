/*
 * Alert capability for AccuWeather, built by AccuRepository.alertCapability, which is the only way
 * in because the constructor is internal. fetchAndProcess must run first, because it produces the
 * pack that both save steps consume: saveAdditionalDataToDb takes the location key from that pack
 * and saveToDb takes the alerts. Key lookup, the alert request and the stores all go through the
 * wrapped repository's api and DAOs.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.core.model.weather.alerts.FinishedAlertsResult
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.sources.accu.alerts.toDomain
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.data.AlertsAdditionalData

/**
 * Adapts AccuRepository to AlertCapability: resolves a location key, fetches alerts, and persists
 * both the key and the alerts.
 */
class AccuRepositoryAlertCapability internal constructor(private val repository: AccuRepository) : AlertCapability {

    override suspend fun fetchAndProcess(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean,
        alertCacheModel: AlertCacheModel
    ): AlertsDataPack {
        // The user's key comes from the alert cache model, separately from the cache model the
        // weather path uses.
        val apiKey = alertCacheModel.apiKey
        // Use the cached key if present, otherwise resolve it from the coordinates
        val locationKey = repository.locationKeysDao.getCityKeyForLocation(location.id)?.cityKey ?: safeApiCall {
            // The query is "latitude,longitude" joined by a comma; any failure here is thrown out
            // of fetchAndProcess by getOrThrow.
            repository.api.getLocationKey(
                "${location.latitude},${location.longitude}", apiKey
            )
        }.getOrThrow().key


        // Alerts are requested in the app's current locale language, so cached alerts keep
        // whatever language was active when they were fetched.
        val alerts = safeApiCall {
            // If this call fails, fetchAndProcess throws after any fresh key lookup, so that key
            // is not saved, because no pack is returned.
            repository.api.fetchAlerts(
                locationKey = locationKey,
                apiKey = apiKey,
                language = getCurrentAppLocale().language
            )
        }.getOrThrow()

        // Each alert is tagged with the location id so it can be stored and queried per location.
        val alertList = alerts.map { it.toDomain(location.id) }

        // The key is always attached here, even when the alert list is empty.
        return AlertsDataPack(
            alertList,
            location,
            AlertsAdditionalData(locationKey = locationKey)


        )

    }

    override suspend fun saveAdditionalDataToDb(pack: AlertsDataPack) {
        // The non-null assertion relies on fetchAndProcess always setting AlertsAdditionalData
        // with a location key; a pack built elsewhere without it throws here.
        val accLoc = pack.additionalData?.locationKey!!
        // The key is stored under the location id, which is the id the lookup in fetchAndProcess
        // reads first on the next fetch.
        repository.locationKeysDao.insertCityKey(
            LocationKeyEntity(pack.location.id, accLoc)
        )
    }

    override suspend fun saveToDb(
        data: AlertsDataPack,
        alertCacheModel: AlertCacheModel
    ) {
        // Storage uses AccuRepository's generic alert save with its alerts DAO and weather-context
        // DAO.
        repository.useGenericSaveImplementationForAlerts(
            data,
            repository.alertsDao,
            repository.dao
        )
    }

    override fun finishedResult(data: List<Alert>): FinishedAlertsResult {

        // The finished result carries only the alert list, without the location or the key.
        return FinishedAlertsResult(
            alerts = data
        )
    }
}
