/*
 * Runs one load for a location inside the caller's scope. It reads the location's three sources,
 * gets the weather repository and resolves three cache models. It then starts the weather request
 * as a Deferred and launches one job each for alerts, air quality and weather delivery. The alert
 * and air-quality jobs are either the FromWeather helpers, which share the weather Deferred, or
 * the Fetch helpers, which call their own repositories. All jobs are children of the scope passed
 * in, so that scope owns their lifetime and their failures.
 */
package com.pelvetro.weather_master_app.data.repository.data

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/*
* Loads weather, air quality, and alerts in parallel using coroutines.
* The cache mode for each data type is resolved first, then weather is fetched once.
* Alerts and air quality are taken from the weather result when the weather provider is also their source
* and provides them, otherwise they are fetched separately.
* Data updates from each type are passed through corresponding callbacks as soon as they are available.
* */
internal class FetchSourceData(
    private val location: Location,
    private val sourceDataRepository: SourceDataRepository,
    private val isManualRefresh: Boolean,
    private val isForceRefresh: Boolean,
    private val isForceRefreshForAirQuality: Boolean,
    private val isForceRefreshForAlerts: Boolean,
    private val onAlerts: suspend (AlertResult) -> Unit,
    private val onAirQuality: suspend (AirQualityResult) -> Unit,
    private val onWeather: suspend (WeatherResult) -> Unit
) : suspend (CoroutineScope) -> Job {

    /**
     * Returns only the job that delivers weather; the alert and air quality jobs are launched as
     * siblings in the same scope, so cancelling or joining the returned job does not cover them.
     */
    override suspend fun invoke(scope: CoroutineScope): Job {

        // Equality between these three source choices, together with the weather repository's
        // provides flags, picks the path for alerts and air quality below.
        val providerType = location.source  // location provider
        val alertsProviderType = location.alertSource // location alerts provider
        val airQualityProviderType = location.airQualitySource

        // Only the weather source's repository is looked up here; the Fetch helpers look up their
        // own repositories when they run.
        val repo = sourceDataRepository.sourceRepositoryProvider.getWeatherRepository(providerType)

        // All three cache decisions are resolved before any fetch starts, so each one sees the
        // state from before this load.
        val useCacheWeather = sourceDataRepository.cacheResolverForWeather.resolve(
            location,
            isManualRefresh,
            isForceRefresh
        )

        // Each kind has its own force flag, while isManualRefresh is shared by all three.
        val useCacheAirQuality = sourceDataRepository.cacheResolverForAirQuality.resolve(
            location,
            isManualRefresh,
            isForceRefreshForAirQuality
        )

        val useCacheAlerts = sourceDataRepository.cacheResolverForAlerts.resolve(
            location,
            isManualRefresh,
            isForceRefreshForAlerts
        )

        // fetch weather once only
        val fetchWeatherTask = scope.async {
            // getWeather turns fetch failures into Error results, so awaiting this Deferred
            // normally yields a result the helpers can branch on.
            repo.getWeather(
                location,
                isManualRefresh,
                isForceRefresh,
                useCacheWeather
            )
        }

        // alerts from WeatherData or fallback to separate call
        if (alertsProviderType == providerType && repo.providesAlerts) {
            // Both conditions are needed. Example: equal source and alertSource with
            // providesAlerts false still goes to FetchAlerts, which calls the alert capability.
            scope.launch(
                block = AlertsFromWeather(
                    fetchWeatherTask,
                    sourceDataRepository,
                    alertsProviderType,
                    onAlerts,
                    location,
                    useCacheAlerts
                )
            )
        } else {
            // Receives the cache model resolved above rather than resolving its own, together with
            // the alert-only force flag.
            scope.launch(
                block = FetchAlerts(
                    sourceDataRepository,
                    alertsProviderType,
                    onAlerts,
                    location,
                    isManualRefresh,
                    isForceRefreshForAlerts,
                    useCacheAlerts
                )
            )
        }

        // air quality from WeatherData or fallback to separate call
        if (airQualityProviderType == providerType && repo.providesAirQuality) {
            // Same rule as for alerts but checked on its own, so alerts may ride along with the
            // weather while air quality is fetched separately, or the other way round.
            scope.launch(
                block = AirQualityFromWeather(
                    fetchWeatherTask,
                    sourceDataRepository,
                    airQualityProviderType,
                    onAirQuality,
                    location,
                    useCacheAirQuality
                )
            )

        } else {
            scope.launch(
                block = FetchAirQuality(
                    sourceDataRepository,
                    airQualityProviderType,
                    onAirQuality,
                    location,
                    isManualRefresh,
                    isForceRefreshForAirQuality,
                    useCacheAirQuality
                )
            )
        }


        // Each callback fires as soon as its own data is ready, so alerts or air quality may
        // arrive before weather when fetched separately.
        return scope.launch {
            // Awaiting inside this child job rather than in invoke lets invoke return at once,
            // without waiting for any fetch.
            val mainWeather = fetchWeatherTask.await()
            onWeather(
                mainWeather,
            )
        }
    }
}
