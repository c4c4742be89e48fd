/*
 * Entry point for a full data load. getData opens a coroutine scope and hands it, with this
 * repository, to a new FetchSourceData, which launches the weather, alert and air-quality jobs.
 * The public constructor fields are what FetchSourceData and its FromWeather and Fetch helpers
 * read to find repositories and resolve cache decisions.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.data.provider.SourceRepositoryProvider
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Loads a location's weather, alerts and air quality from the sources chosen for it, each through
 * its cache rules; see FetchSourceData. Returns when all three have been
 * delivered to their callbacks.
 */
class SourceDataRepository @Inject constructor(
    val sourceRepositoryProvider: SourceRepositoryProvider,
    val cacheResolverForWeather: CacheResolverForWeather,
    val cacheResolverForAirQuality: CacheResolverForAirQuality,
    val cacheResolverForAlerts: CacheResolverForAlerts,
) {
    /**
     * The three force flags are separate, so one kind can bypass its cache while the others use
     * theirs; isManualRefresh applies to all three.
     */
    suspend fun getData(
        location: Location,
        isManualRefresh: Boolean = false,
        isForceRefresh: Boolean = false,
        isForceRefreshForAirQuality: Boolean = false,
        isForceRefreshForAlerts: Boolean = false,
        onAlerts: suspend (AlertResult) -> Unit,
        onAirQuality: suspend (AirQualityResult) -> Unit,
        onWeather: suspend (WeatherResult) -> Unit,
    ) {
        // coroutineScope suspends until every job FetchSourceData launched has completed. A
        // failure in one job cancels the others and is rethrown from getData.
        coroutineScope {
            FetchSourceData(
                location, this@SourceDataRepository, isManualRefresh, isForceRefresh,
                isForceRefreshForAirQuality, isForceRefreshForAlerts, onAlerts, onAirQuality, onWeather
            ).invoke(this)
        }
    }
}
