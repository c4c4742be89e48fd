/*
 * Holds the shown location and the edit screen's sheet flags. A coroutine started at construction
 * copies each active location from the store into the location flow, and copies its sources and
 * model into the selected fields. Each update method records the pick in uiState at once, saves it
 * through a manager, and then re-reads the location by id. The key list loads at start and again
 * whenever a source sheet opens, and sourcesMissingApiKey combines it with the location.
 */
package com.pelvetro.weather_master_app.feature.editlocation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.managers.LocationManager
import com.pelvetro.weather_master_app.core.managers.SourceManager
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.openmeteo.OpenMeteoModel
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.store.LocationStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Edits the shown location (the one in LocationStore): its name, its weather, alert and
 * air-quality sources (one per capability) and its Open-Meteo model; and deletes it.
 */
@HiltViewModel
class EditLocationViewModel @Inject constructor(
    private val weatherContextRepository: WeatherContextRepository,
    private val apiKeysRepo: ApiKeysRepository,
    private val locationManager: LocationManager,
    private val locationStore: LocationStore,
    private val sourceManager: SourceManager,
) : ViewModel() {
    /**
     * Seeded at once from the store so the first frame can render before the collector below runs;
     * null means no location is shown.
     */
    private val _location = MutableStateFlow(locationStore.getActiveLocation())
    val location: StateFlow<Location?> = _location.asStateFlow()

    /**
     * This is Compose snapshot state rather than a flow, so the screen reads it directly and every
     * copy triggers a recomposition.
     */
    private val _uiState = mutableStateOf(EditLocationScreenUiState())
    val uiState: State<EditLocationScreenUiState> = _uiState

    init {
        viewModelScope.launch {
            // Runs for the view model's whole life. An emission with no active location is
            // skipped, so the last location and its selections stay in place.
            locationStore.getData().collect { data ->
                val active = data.activeLocation ?: return@collect
                _location.value = active
                // Each emission overwrites all four selections with the values the store holds.
                _uiState.value = _uiState.value.copy(
                    selectedWeatherSource = active.source,
                    selectedAlertSource = active.alertSource,
                    selectedAirQualitySource = active.airQualitySource,
                    selectedOpenMeteoModel = active.openMeteoModel,
                )
            }
        }
        // Started after the collector, but the two coroutines run on their own, so the keys may
        // arrive before or after the first location update.
        loadApiKeys()
    }

    private fun loadApiKeys() {
        viewModelScope.launch {
            // The result replaces the whole key list; it is not merged with the old one.
            val keys = apiKeysRepo.getAllApiKeys()
            _uiState.value = _uiState.value.copy(apiKeys = keys)
        }
    }

    /** The location's sources that need a user key and have none stored. */
    fun sourcesMissingApiKey(): List<Source> {
        // With no location there is nothing to warn about, so the list is empty.
        val location = _location.value ?: return emptyList()
        val keys = _uiState.value.apiKeys
        // distinct keeps one entry when two capabilities share a source. A stored key counts only
        // if it belongs to that source and is neither null nor blank. Example: a source with
        // requiresUserApiKey and a stored key of only spaces is still listed.
        return listOf(location.source, location.alertSource, location.airQualitySource).distinct().filter { source ->
            source.requiresUserApiKey && keys.none { it.source == source && !it.apiKey.isNullOrBlank() }
        }
    }

    /**
     * Every saving action goes through here. The location is captured at call time, the suspend
     * block runs, and then the flow takes the repository's copy of that id. If the repository
     * returns null, the flow keeps its old value.
     */
    private fun update(block: suspend (Location) -> Unit) {
        // With no location the call returns at once and the block never runs.
        val location = _location.value ?: return
        viewModelScope.launch {
            block(location)
            weatherContextRepository.getLocation(location.id)?.let { _location.value = it }
        }
    }

    fun updateWeatherSource(source: Source?) {
        // The selection changes before the write, so the sheet shows the pick at once. A null
        // source only clears the selection and writes nothing. The alert and air-quality versions
        // below follow the same steps.
        _uiState.value = _uiState.value.copy(selectedWeatherSource = source)
        if (source != null) update { sourceManager.updateWeatherSource(it, source) }
    }

    fun updateAlertSource(source: Source?) {
        _uiState.value = _uiState.value.copy(selectedAlertSource = source)
        if (source != null) update { sourceManager.updateAlertSource(it, source) }
    }

    fun updateAirQualitySource(source: Source?) {
        _uiState.value = _uiState.value.copy(selectedAirQualitySource = source)
        if (source != null) update { sourceManager.updateAirQualitySource(it, source) }
    }

    fun updateOpenMeteoModel(model: OpenMeteoModel) {
        // Unlike a source, a model is never null, so this always writes.
        _uiState.value = _uiState.value.copy(selectedOpenMeteoModel = model)
        update { sourceManager.updateOpenMeteoModel(it, model) }
    }

    /** A blank name goes back to the place's own name. */
    fun updateName(name: String) {
        // The sheet closes before the save starts, so it disappears even while the write is still
        // running.
        hideEditLocationNameSheet()
        update { locationManager.updateCustomName(it, name) }
    }

    /** The default location can't be deleted; otherwise onDeleted runs once it is gone. */
    fun deleteLocation(onDeleted: () -> Unit) {
        // The dialog closes first, whether or not the delete is allowed.
        hideConfirmationDialog()
        val location = _location.value ?: return
        // Deleting the default location is refused with a snackbar, and onDeleted does not run, so
        // the screen stays open.
        if (location.isDefault) {
            SnackbarManager.show(R.string.error_delete_default_location)
            return
        }
        viewModelScope.launch {
            locationManager.deleteLocation(location)
            // Runs only after deleteLocation returns; if that call throws, onDeleted is skipped.
            onDeleted()
        }
    }

    /**
     * Every flag method goes through this, so each change is one read-copy-write of the current
     * state.
     */
    private fun setState(transform: (EditLocationScreenUiState) -> EditLocationScreenUiState) {
        _uiState.value = transform(_uiState.value)
    }

    fun showWeatherSourcesForLocationSheet() {
        // The keys reload before each source sheet opens, so a key added in the key settings is
        // seen when the user comes back.
        loadApiKeys()
        setState { it.copy(isWeatherSourcesForLocationSheetOpen = true) }
    }

    fun hideWeatherSourcesForLocationSheet() = setState { it.copy(isWeatherSourcesForLocationSheetOpen = false) }

    fun showAlertSourcesSheet() {
        loadApiKeys()
        setState { it.copy(isAlertSourcesSheetOpen = true) }
    }

    fun hideAlertSourcesSheet() = setState { it.copy(isAlertSourcesSheetOpen = false) }

    fun showAirQualitySourcesSheet() {
        loadApiKeys()
        setState { it.copy(isAirQualitySourcesSheetOpen = true) }
    }

    fun hideAirQualitySourcesSheet() = setState { it.copy(isAirQualitySourcesSheetOpen = false) }

    /**
     * The model and name sheets use no key list, so they skip the reload.
     */
    fun showOpenMeteoModelsSheet() = setState { it.copy(isOpenMeteoModelsSheetOpen = true) }

    fun hideOpenMeteoModelsSheet() = setState { it.copy(isOpenMeteoModelsSheetOpen = false) }

    fun showEditLocationNameSheet() = setState { it.copy(isEditLocationNameSheetOpen = true) }

    fun hideEditLocationNameSheet() = setState { it.copy(isEditLocationNameSheetOpen = false) }

    fun showConfirmationDialog() = setState { it.copy(isConfirmationDialogOpen = true) }

    fun hideConfirmationDialog() = setState { it.copy(isConfirmationDialogOpen = false) }
}
