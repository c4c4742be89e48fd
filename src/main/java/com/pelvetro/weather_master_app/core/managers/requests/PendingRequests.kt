/*
 * Carries weather requests from the managers to the code that runs them, through one unbounded
 * channel.
 */
package com.pelvetro.weather_master_app.core.managers.requests

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A weather load asked for: manual (pull to refresh, may be refused as too early), forced (skip
 * the cache), and forced per part for air quality and alerts (after their source changed).
 */
data class WeatherRequest(
    val location: Location,
    val isManualRefresh: Boolean = false,
    val isForceRefresh: Boolean = false,
    val isForceRefreshForAirQuality: Boolean = false,
    val isForceRefreshForAlerts: Boolean = false,
)

/**
 * The queue of weather loads: managers add requests, the WeatherViewModel takes them one by one.
 * Requests made before anyone takes them wait in the queue.
 */
@Singleton
class PendingRequests @Inject constructor() {
    /**
     * With UNLIMITED capacity and no close in this class, trySend always succeeds, so add never
     * blocks or drops, and duplicate requests are all kept.
     */
    private val queue = Channel<WeatherRequest>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each request to exactly one collector, so a second collector would split
     * the requests rather than see them all.
     */
    val requests: Flow<WeatherRequest> = queue.receiveAsFlow()

    fun add(request: WeatherRequest) {
        queue.trySend(request)
    }
}
