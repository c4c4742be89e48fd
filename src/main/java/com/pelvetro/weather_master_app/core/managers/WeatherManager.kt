/*
 * load is the path from a WeatherRequest to WeatherStore. It seeds the store with cached weather
 * when the location differs, sets loading, then lets SourceDataRepository call back once per part.
 * Each callback checks again that the location is still shown, since the user can switch during
 * the fetch. Only the weather callback signals ExternalManager.
 */
package com.pelvetro.weather_master_app.core.managers

import com.pelvetro.weather_master_app.core.managers.requests.WeatherRequest
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository
import com.pelvetro.weather_master_app.data.store.InitializationStore
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.WeatherStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.pelvetro.weather_master_app.core.model.domain.AppException

/**
 * Runs a weather load for a location and puts the results into WeatherStore as each part
 * arrives. A result for a location that is no longer the shown one is dropped. A failed load
 * keeps the cached weather it brings and reports its error once on [errors].
 */
class WeatherManager(
    private val weatherContextRepository: WeatherContextRepository,
    private val sourceDataRepository: SourceDataRepository,
    private val weatherStore: WeatherStore,
    private val locationStore: LocationStore,
    private val initializationStore: InitializationStore,
    private val externalManager: ExternalManager,
) {
    /**
     * Four buffer slots let tryEmit hold a few errors while the collector is busy; beyond that, or
     * with no collector, an error is dropped rather than blocking the load.
     */
    private val _errors = MutableSharedFlow<AppException>(extraBufferCapacity = 4)
    val errors: SharedFlow<AppException> = _errors

    suspend fun load(request: WeatherRequest) {
        val location = request.location
        // A local function, so every check reads the store at that moment instead of using a value
        // captured at the start.
        fun isShown() = locationStore.getActiveLocation()?.id == location.id
        if (!isShown()) return
        // The check compares against the location of the weather already in the store, so
        // refreshing the same location keeps its data on screen while it loads.
        if (weatherStore.getData().value.weather?.location?.id != location.id) {
            // Show what is stored at once, before any fetch.
            weatherStore.clear()
            weatherStore.setWeather(weatherContextRepository.getCachedWeather(location.id))
        }
        weatherStore.setLoading(true)
        try {
            // Each callback returns early when the shown location changed during the fetch. An
            // Error result still carries alerts, air quality or weather, which are stored as
            // given. NotSupported sets alerts to an empty list and air quality to null.
            sourceDataRepository.getData(
                location,
                request.isManualRefresh,
                request.isForceRefresh,
                request.isForceRefreshForAirQuality,
                request.isForceRefreshForAlerts,
                onAlerts = { result ->
                    if (!isShown()) return@getData
                    when (result) {
                        is AlertResult.Success -> weatherStore.setAlerts(result.alerts)
                        is AlertResult.Error -> weatherStore.setAlerts(result.alerts)
                        is AlertResult.NotSupported -> weatherStore.setAlerts(emptyList())
                    }
                },
                onAirQuality = { result ->
                    if (!isShown()) return@getData
                    when (result) {
                        is AirQualityResult.Success -> weatherStore.setAirQuality(result.airQuality)
                        is AirQualityResult.Error -> weatherStore.setAirQuality(result.airQuality)
                        is AirQualityResult.NotSupported -> weatherStore.setAirQuality(null)
                    }
                },
                onWeather = { result ->
                    if (!isShown()) return@getData
                    when (result) {
                        is WeatherResult.Success -> weatherStore.setWeather(result.weather)
                        is WeatherResult.Error -> {
                            val error = result.exception.toAppException()
                            // The error is stored alongside the weather it came with and is also
                            // sent on errors for a one-time message.
                            weatherStore.setWeather(result.weather, error)
                            _errors.tryEmit(error)
                        }
                    }
                    externalManager.onWeatherUpdated()
                }
            )
        } finally {
            // This runs on success, failure or cancellation, so the loading flag is cleared and
            // startup is marked done even when the first load fails.
            weatherStore.setLoading(false)
            initializationStore.setWeatherLoaded()
        }
    }
}
