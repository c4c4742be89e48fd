/*
 * start launches two loops in one job: a collector that turns each new active location into a
 * request, and a timer that requeues the shown location. Both only add to PendingRequests, so
 * loads still run one by one wherever that queue is taken. Cancelling the job stops both.
 */
package com.pelvetro.weather_master_app.core.managers.requests

import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.WeatherStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads weather without the user asking: whenever the active location (or its sources) changes,
 * and again every [INTERVAL_MILLIS] while the app runs (unless a load is running); the cache rules
 * decide whether a fetch happens.
 */
@Singleton
class AutoRefreshes @Inject constructor(
    private val locationStore: LocationStore,
    private val weatherStore: WeatherStore,
    private val pendingRequests: PendingRequests,
    private val locationManager: LocationManager,
) {
    private var job: Job? = null

    fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        job = scope.launch {
            launch {
                // distinctUntilChanged keeps a store update that leaves the active location equal
                // from queuing another request; null is ignored.
                locationStore.getData().map { it.activeLocation }.distinctUntilChanged().collect { location ->
                    if (location != null) pendingRequests.add(WeatherRequest(location))
                }
            }
            while (isActive) {
                // The wait comes first, so the first timed request arrives one interval after
                // start, and each tick waits a full interval no matter when the last load
                // finished.
                delay(INTERVAL_MILLIS)
                val location = locationStore.getActiveLocation() ?: continue
                if (weatherStore.getData().value.isLoading) continue
                locationManager.requestWeather(location)
            }
        }
    }

    companion object {
        /**
         * 15 × 60 × 1000 = 900 000 ms, which is fifteen minutes.
         */
        const val INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}
