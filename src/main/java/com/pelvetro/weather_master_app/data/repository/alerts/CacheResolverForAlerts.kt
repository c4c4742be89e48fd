/*
 * Decides, for one location, whether stored alerts can be served or must be fetched. The stored
 * rows and the location's alertsLastFetchedAt go to shouldReturnAlertsCache together with the
 * refresh flags. A key is read only for sources that need one. Null rows are dropped when mapping
 * to domain alerts. A missing or blank key overrides the verdict, and each result carries the
 * mapped alerts and whatever key was found.
 */
package com.pelvetro.weather_master_app.data.repository.alerts

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResultType
import com.pelvetro.weather_master_app.core.utils.weather.cache.shouldReturnAlertsCache
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao
import com.pelvetro.weather_master_app.data.local.mapper.alerts.toDomain
import javax.inject.Inject

class CacheResolverForAlerts @Inject constructor(
    private val dao: AlertsDao,
    private val apiKeysDao: ApiKeysDao,
) {


    suspend fun resolve(
        location: Location,
        isManualRefresh: Boolean,
        isForceRefresh: Boolean
    ): AlertCacheModel {

        // Unlike the air quality resolver, this one passes the location's last network fetch time
        // into the freshness check.
        val networkLastFetchedAt = location.alertsLastFetchedAt
        // The list may hold null entries; it goes unfiltered into the freshness check and is
        // filtered only when mapped below.
        val getAlertsForLocation = dao.getAlertsForLocation(location.id)
        val result = shouldReturnAlertsCache(
            weather = getAlertsForLocation,
            isManualRefresh = isManualRefresh,
            isForceRefresh = isForceRefresh,
            networkLastFetchedAt = networkLastFetchedAt
        )

        // The key is looked up only for alert sources that need one.
        val requestKey =
            if (location.alertSource.requiresUserApiKey) apiKeysDao.getApiKeyForSource(
                location.alertSource
            ) else null

        // Null entries are skipped, so the result can be shorter than the stored list. For
        // example, three rows with one null give two alerts, and an empty list stays empty.
        val cachedAlerts = getAlertsForLocation.mapNotNull { it?.let { toDomain(it) } }

        // If source requires an API key but none is set, we can't fetch.
        if (location.alertSource.requiresUserApiKey && requestKey?.apiKey.isNullOrBlank()) {
            // This takes priority over the freshness verdict; a missing key record and a blank key
            // string both end up here.
            return AlertCacheModel(
                cachedAlerts = cachedAlerts,
                type = AlertCacheModelResultType.NO_API_KEY_ERROR,
                apiKey = requestKey?.apiKey
            )
        }

        // Any verdict other than RETURN_CACHE becomes FETCH.
        return when (result) {
            AlertResultType.RETURN_CACHE -> AlertCacheModel(
                cachedAlerts = cachedAlerts,
                type = AlertCacheModelResultType.RETURN_CACHE,
                apiKey = requestKey?.apiKey
            )

            else -> AlertCacheModel(
                cachedAlerts = cachedAlerts,
                type = AlertCacheModelResultType.FETCH,
                apiKey = requestKey?.apiKey
            )
        }
    }

}
