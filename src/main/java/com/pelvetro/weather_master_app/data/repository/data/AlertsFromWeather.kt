/*
 * Builds the alert result for a load in which the weather source also serves alerts, sharing that
 * source's weather task instead of calling an alert capability. The result is chosen only after
 * the weather result arrives, and null entries are dropped from the alert list in both branches.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Alerts that come with the weather: waits for the weather load, which stored the source's
 * alerts, and hands on what is stored now; a failed weather load gives the error with the alerts
 * cached before it.
 */
internal class AlertsFromWeather(
    private val fetchWeatherTask: Deferred<WeatherResult>,
    private val sourceDataRepository: SourceDataRepository,
    private val alertsProviderType: Source,
    private val onAlerts: suspend (AlertResult) -> Unit,
    private val location: Location,
    private val useCacheAlerts: AlertCacheModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val weather = fetchWeatherTask.await()) {
            is WeatherResult.Error ->
                onAlerts(AlertResult.Error(weather.exception, useCacheAlerts.cachedAlerts.filterNotNull()))

            is WeatherResult.Success -> {
                // Resolved afresh with both refresh flags false after the weather load has
                // finished, so the alerts read are the ones stored by now, not the ones known when
                // the load began.
                val stored = sourceDataRepository.cacheResolverForAlerts.resolve(location, false, false)
                onAlerts(AlertResult.Success(stored.cachedAlerts.filterNotNull()))
            }
        }
    }
}
