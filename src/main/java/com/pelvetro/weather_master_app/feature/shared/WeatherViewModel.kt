/*
 * Starts the app-wide weather machinery when the view model is created and offers two actions on
 * the shown location. Every manager is started in viewModelScope, so all of them run as long as
 * this view model lives and stop when it is cleared.
 */
package com.pelvetro.weather_master_app.feature.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager
import com.pelvetro.weather_master_app.core.managers.WeatherManager
import com.pelvetro.weather_master_app.core.managers.WeatherUnitsManager
import com.pelvetro.weather_master_app.core.managers.requests.AutoRefreshes
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the screens under the "root" graph: reads the saved locations, takes the queued
 * weather requests one by one (WeatherManager loads them), starts the auto refreshes and the units and blocks, and switches
 * the shown location.
 */
@HiltViewModel
class WeatherViewModel @Inject constructor(
    private val weatherManager: WeatherManager,
    private val locationManager: LocationManager,
    weatherUnitsManager: WeatherUnitsManager,
    weatherBlocksManager: WeatherBlocksManager,
    pendingRequests: PendingRequests,
    autoRefreshes: AutoRefreshes
) : ViewModel() {

    init {
        locationManager.init(viewModelScope)
        weatherUnitsManager.init(viewModelScope)
        // Launched separately so init returns without waiting for the blocks to load.
        viewModelScope.launch { weatherBlocksManager.load() }
        // collect does not return while the scope is active, so it needs its own coroutine.
        // Requests are handled in the order they are emitted, and the next one is taken only after
        // load returns.
        viewModelScope.launch { pendingRequests.requests.collect { weatherManager.load(it) } }
        autoRefreshes.start(viewModelScope)
    }

    /** Shows the location; with loadWeather its weather is requested too. */
    fun setActiveLocation(location: Location, loadWeather: Boolean) {
        // The location becomes active even when loadWeather is false, so switching never depends
        // on a request being sent.
        locationManager.setActiveLocation(location)
        if (loadWeather) locationManager.requestWeather(location)
    }

    /** Pull to refresh: a manual request for the shown location. */
    fun refresh(location: Location) = locationManager.requestWeather(location, isManualRefresh = true)
}
