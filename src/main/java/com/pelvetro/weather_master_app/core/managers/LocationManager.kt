/*
 * Mirrors the stored locations into LocationStore through a long-running collector started by
 * init, and picks a shown location when none is set. Weather requests are only queued on
 * PendingRequests; the loading happens wherever that queue is consumed. Deleting checks whether
 * the removed location was the shown one and picks a replacement.
 */
package com.pelvetro.weather_master_app.core.managers

import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests
import com.pelvetro.weather_master_app.core.managers.requests.WeatherRequest
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.InitializationStore
import com.pelvetro.weather_master_app.data.store.LocationStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps LocationStore in step with the saved locations and chooses the one shown: the one the
 * user picked, else the default location, else the first. Adding, deleting and renaming go
 * through here.
 */
class LocationManager(
    private val weatherContextRepository: WeatherContextRepository,
    private val locationStore: LocationStore,
    private val initializationStore: InitializationStore,
    private val pendingRequests: PendingRequests,
) {
    private var job: Job? = null

    fun init(scope: CoroutineScope) {
        // A second init while the collector still runs is ignored, so only one collector writes to
        // the store.
        if (job?.isActive == true) return
        job = scope.launch {
            weatherContextRepository.getLocations().collect { locations ->
                locationStore.setLocations(locations)
                // Only an empty choice is filled, so a location already shown stays shown when the
                // list changes; with an empty list both lookups give null.
                if (locationStore.getActiveLocation() == null) {
                    locationStore.setActiveLocation(locations.firstOrNull { it.isDefault } ?: locations.firstOrNull())
                }
                // Loaded is reported only once a location is shown, so an empty location list
                // leaves this false.
                initializationStore.setLocationsLoaded(locationStore.getActiveLocation() != null)
            }
        }
    }

    fun setActiveLocation(location: Location) {
        locationStore.setActiveLocation(location)
    }

    fun requestWeather(location: Location, isManualRefresh: Boolean = false, isForceRefresh: Boolean = false) {
        pendingRequests.add(WeatherRequest(location, isManualRefresh, isForceRefresh))
    }

    /** Removes the location; when it was shown, the default (or first) remaining one is shown. */
    suspend fun deleteLocation(location: Location) {
        // The delete runs first, so the later read of the remaining locations no longer contains
        // this one; with none left, the shown location becomes null.
        weatherContextRepository.deleteLocation(location)
        if (locationStore.getActiveLocation()?.id == location.id) {
            val rest = weatherContextRepository.getLocationsOnce()
            locationStore.setActiveLocation(rest.firstOrNull { it.isDefault } ?: rest.firstOrNull())
        }
    }

    suspend fun setDefaultLocation(location: Location) = weatherContextRepository.setDefaultLocation(location.id)

    suspend fun updateCustomName(location: Location, name: String?) =
        weatherContextRepository.updateCustomName(location.id, name)

    /** Saves the device position as the device location and shows it. */
    suspend fun saveDeviceLocation(latitude: Double, longitude: Double): Result<Location> =
        weatherContextRepository.saveDeviceLocation(latitude, longitude).onSuccess {
            // onSuccess returns the same Result, so a failure reaches the caller untouched and the
            // shown location stays as it was.
            locationStore.setActiveLocation(it)
        }
}
