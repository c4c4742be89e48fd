/*
 * Backs the saved-locations drawer. It passes the store's state and the repository's weather and
 * alert flows through, and keeps the UI flags in one Compose state. Picking a row stores it as
 * selectedLocation and opens the action sheet. The sheet's actions then read that selection, so
 * showBottomSheet must run before edit, set-default or delete. A delete clears the selection
 * before it starts, and a loading flag lets only one device-location save run at a time.
 */
package com.pelvetro.weather_master_app.feature.locations

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.domain.toMessageRes
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.LocationStoreState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The sheet of one location's actions, the delete confirmation and the device-location lookup. */
data class LocationsScreenUiState(
    val selectedLocation: Location? = null,
    val isBottomSheetOpen: Boolean = false,
    val isConfirmationDialogOpen: Boolean = false,
    val isDeviceLocationLoading: Boolean = false,
)

/**
 * The saved locations (default first) with their stored weather and alerts. Setting the default
 * moves a location to the top; the default location itself can't be deleted.
 */
@HiltViewModel
class LocationsScreenViewModel @Inject constructor(
    private val weatherContextRepository: WeatherContextRepository,
    private val locationManager: LocationManager,
    locationStore: LocationStore,
) : ViewModel() {
    /**
     * The list and the active location arrive with no change made here.
     */
    val location: StateFlow<LocationStoreState> = locationStore.getData()

    private val _uiState = mutableStateOf(LocationsScreenUiState())
    val uiState: State<LocationsScreenUiState> = _uiState

    val weatherForTotalLocations: Flow<List<Weather>> = weatherContextRepository.getWeatherForTotalLocations()

    /**
     * Null entries are dropped, so readers get only alerts that exist.
     */
    val alertsForTotalLocations: Flow<List<Alert>> =
        weatherContextRepository.getAlertsForTotalLocations().map { it.filterNotNull() }

    fun showBottomSheet(location: Location) {
        // The selection and the open flag change in one copy, so the sheet never opens on the
        // previous selection.
        _uiState.value = _uiState.value.copy(selectedLocation = location, isBottomSheetOpen = true)
    }

    fun hideBottomSheet() {
        // selectedLocation is kept because the confirmation dialog still needs it after the sheet
        // closes.
        _uiState.value = _uiState.value.copy(isBottomSheetOpen = false)
    }

    fun showConfirmationDialog() {
        _uiState.value = _uiState.value.copy(isConfirmationDialogOpen = true)
    }

    fun hideConfirmationDialog() {
        _uiState.value = _uiState.value.copy(isConfirmationDialogOpen = false)
    }

    /** The edit screen edits the shown location, so the picked one is shown first. */
    fun editSelectedLocation() {
        // With no selection this does nothing. setActiveLocation is called directly rather than
        // launched, and in the sheet it runs before onEdit navigates.
        _uiState.value.selectedLocation?.let { locationManager.setActiveLocation(it) }
    }

    fun setSelectedAsDefault() {
        val selected = _uiState.value.selectedLocation ?: return
        // Launched in viewModelScope, so the sheet closes without waiting for the write.
        viewModelScope.launch { locationManager.setDefaultLocation(selected) }
    }

    fun deleteSelectedLocation() {
        val selected = _uiState.value.selectedLocation ?: return
        // The dialog closes even when the delete is refused.
        hideConfirmationDialog()
        if (selected.isDefault) {
            SnackbarManager.show(R.string.error_delete_default_location)
            return
        }
        // The selection is cleared before the delete starts. Set-default and delete both return
        // early on a null selection, so neither can act on the removed location.
        _uiState.value = _uiState.value.copy(selectedLocation = null)
        viewModelScope.launch { locationManager.deleteLocation(selected) }
    }

    /** Saves the device's last known position as the device location and shows it. */
    fun saveDeviceLocation() {
        // A second tap while a save is running is ignored.
        if (_uiState.value.isDeviceLocationLoading) return
        // The position is read at once. With no known position a snackbar explains why, and the
        // loading flag is never set.
        val position = weatherContextRepository.getDevicePosition()
        if (position == null) {
            SnackbarManager.show(R.string.current_location_not_found)
            return
        }
        // The flag is set before the coroutine launches, so a tap that arrives during the save
        // already sees it.
        _uiState.value = _uiState.value.copy(isDeviceLocationLoading = true)
        viewModelScope.launch {
            locationManager.saveDeviceLocation(position.latitude, position.longitude)
                .onSuccess { locationManager.requestWeather(it) }
                .onFailure { SnackbarManager.show(it.toAppException().toMessageRes()) }
            // The flag clears after success and failure alike, so the next tap can start a new
            // save; weather is requested only after a successful save.
            _uiState.value = _uiState.value.copy(isDeviceLocationLoading = false)
        }
    }
}
