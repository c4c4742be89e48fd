/*
 * Holds one location's stored alerts for the alerts screen. load reads them once through
 * WeatherContextRepository and publishes them, together with the location, as a single
 * AlertsUiState.
 */
package com.pelvetro.weather_master_app.feature.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** One location's stored alerts; isLoading stays true until they are read. */
data class AlertsUiState(
    val location: Location? = null,
    val alerts: List<Alert> = emptyList(),
    val isLoading: Boolean = true,
)

/**
 * Shows the alerts stored for one location (by id), as the last fetch left them; it fetches
 * nothing itself.
 */
@HiltViewModel
class AlertsScreenViewModel @Inject constructor(
    private val weatherContextRepository: WeatherContextRepository,
    private val locationRepository: WeatherContextRepository,
) : ViewModel() {
    /**
     * The state starts as loading, with no location and no alerts, until load finishes.
     */
    private val _uiState = MutableStateFlow(AlertsUiState())
    val uiState: StateFlow<AlertsUiState> = _uiState.asStateFlow()

    /** Reads the location and its stored alerts. */
    fun load(locationId: String) {
        // This runs in viewModelScope, so a read still in progress when the view model is cleared
        // is cancelled.
        viewModelScope.launch {
            // The DAO throws for an id with no row (e.g. a location deleted meanwhile): no location.
            val location = runCatching { locationRepository.getLocation(locationId) }.getOrNull()
            // Alerts are read even when the location lookup failed, so alerts stored for the id
            // can still be shown.
            val alerts = weatherContextRepository.getCachedAlerts(locationId)
            // Location, alerts and isLoading change in one assignment, so the screen never sees
            // loaded alerts alongside a loading flag.
            _uiState.value = AlertsUiState(location, alerts, isLoading = false)
        }
    }
}
