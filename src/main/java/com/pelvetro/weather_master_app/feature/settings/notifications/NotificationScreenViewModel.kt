/*
 * Fills one Compose state for the notifications screen through four independent loaders. Each
 * loader launches in viewModelScope and copies only its own field into the current state. Weather
 * and alerts need a location id, so the caller loads the default location first and passes its id
 * on.
 */
package com.pelvetro.weather_master_app.feature.settings.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/** What the notifications screen needs to post the ongoing and alert notifications at once. */
data class NotificationScreenUiState(
    val defaultLocation: Location? = null,
    val weather: Weather? = null,
    val units: WeatherUnits? = null,
    val alerts: List<Alert> = emptyList()
)

/** Reads the default location's stored weather and alerts and the units; it fetches nothing. */
@HiltViewModel
class NotificationScreenViewModel @Inject constructor(
    private val locationsRepo: WeatherContextRepository,
    private val weatherUnitsRepository: WeatherUnitsRepository
) : ViewModel() {

    /**
     * Each update reads the current value and writes a copy. viewModelScope runs on the main
     * thread, so loaders that finish in any order do not overwrite each other's fields.
     */
    private val _uiState: MutableState<NotificationScreenUiState> = mutableStateOf(NotificationScreenUiState())
    val uiState: State<NotificationScreenUiState> = _uiState

    fun getDefaultLocation() {
        viewModelScope.launch {
            // first() takes a single snapshot, so later changes to the default location are not
            // followed.
            val location = locationsRepo.getDefaultLocation().first()
            _uiState.value = _uiState.value.copy(defaultLocation = location)
        }
    }

    fun getUnitsOnce() {
        viewModelScope.launch {
            val units = weatherUnitsRepository.getUnitsOnce()
            _uiState.value = _uiState.value.copy(units = units)
        }
    }

    /**
     * Two calls with different ids race: the one that finishes last sets weather, which is not
     * necessarily the one called last.
     */
    fun getWeather(locationId: String) {
        viewModelScope.launch {
            val weather = locationsRepo.getCachedWeather(locationId)
            _uiState.value = _uiState.value.copy(weather = weather)
        }
    }

    fun getAlerts(locationId: String) {
        viewModelScope.launch {
            val alerts = locationsRepo.getCachedAlerts(locationId)
            _uiState.value = _uiState.value.copy(alerts = alerts)
        }
    }
}
