/*
 * Holds the search screen's state. results and loading are separate Compose states, while
 * SearchUiState carries the query, the chosen source, the open sheets and the stored API keys.
 * search runs one query at a time through the repository for the chosen source. saveLocation
 * completes a picked place's time zone before adding it with its weather source. Failures from
 * both go to SnackbarManager, not into state.
 */
package com.pelvetro.weather_master_app.feature.search

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.toAppException
import com.pelvetro.weather_master_app.core.model.domain.toMessageRes
import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.provider.SearchRepositoryProvider
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Place search with the chosen search source, and saving a picked place with its weather source.
 * Errors go to the snackbar.
 */
@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    private val repo: SearchRepositoryProvider,
    private val weatherContextRepository: WeatherContextRepository,
    private val geoNamesTimezoneRepository: GeoNamesTimezoneRepository,
    private val apiKeysRepo: ApiKeysRepository,
) : ViewModel() {
    var results by mutableStateOf<List<Location>>(emptyList())
        private set
    var loading by mutableStateOf(false)
        private set

    private val _uiState = mutableStateOf(SearchUiState())
    val uiState: State<SearchUiState> = _uiState

    /**
     * The running search, kept so the next call can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * The stored API keys are loaded once when the model is created and copied into the UI state.
     */
    init {
        viewModelScope.launch {
            val keys = apiKeysRepo.getAllApiKeys()
            _uiState.value = _uiState.value.copy(apiKeys = keys)
        }
    }

    /**
     * Only stores the text; a search runs only when search is called.
     */
    fun updateQuery(query: String) {
        _uiState.value = _uiState.value.copy(query = query)
    }

    /** Uses the source from now on and keeps it in the preferences. */
    fun updateSource(source: SearchSource, prefs: AppPrefsState) {
        _uiState.value = _uiState.value.copy(source = source)
        // The preference is written only when it differs, so picking the current source again
        // causes no write.
        if (prefs.searchSource != source) prefs.setSearchSource(source)
    }

    /** A new search replaces a running one; a blank query clears the results. */
    fun search(query: String) {
        // Cancelling first means a slow earlier search cannot overwrite the results of this one.
        searchJob?.cancel()
        if (query.isBlank()) {
            results = emptyList()
            loading = false
            return
        }
        // The source is read before launching, so changing it during a search affects only later
        // searches.
        val source = _uiState.value.source
        searchJob = viewModelScope.launch {
            loading = true
            // Only the ACCU_WEATHER search source takes a key; every other source is called with
            // null.
            val apiKey = if (source == SearchSource.ACCU_WEATHER) apiKeysRepo.getApiKeyForSource(Source.ACCU_WEATHER) else null
            repo.getRepository(source).search(query, apiKey)
                .onSuccess {
                    results = it
                    if (it.isEmpty()) SnackbarManager.show(R.string.error_no_results_found)
                }
                .onFailure {
                    results = emptyList()
                    SnackbarManager.show(it.toAppException().toMessageRes())
                }
            // A cancelled search stops at its suspension and never reaches this line; the search
            // that replaced it, or the blank-query branch, sets loading instead.
            loading = false
        }
    }

    /**
     * Saves the place with the chosen weather source (Open-Meteo when none); a place without a time
     * zone (GeoNames) gets it from GeoNames first. onSaved runs after a save, onFinished always.
     */
    fun saveLocation(location: Location?, onSaved: () -> Unit, onFinished: () -> Unit, source: Source?) {
        // With no place nothing is saved and onSaved is skipped, but onFinished still runs.
        if (location == null) return onFinished()
        viewModelScope.launch {
            try {
                // A place that already has a time zone skips the lookup; only a blank one triggers
                // a GeoNames request by coordinates.
                val timezone = location.timezone.ifBlank {
                    geoNamesTimezoneRepository.getTimezone(location.latitude, location.longitude)
                        .getOrElse {
                            SnackbarManager.show(it.toAppException().toMessageRes())
                            // A failed lookup aborts the save: onSaved is skipped, but the finally
                            // block still calls onFinished.
                            return@launch
                        }
                }
                weatherContextRepository.addLocation(
                    location.copy(timezone = timezone, source = source ?: Source.OPEN_METEO)
                )
                // Runs only after addLocation returns; an exception from it skips onSaved.
                onSaved()
            } finally {
                onFinished()
            }
        }
    }

    fun showSearchSourcePickerSheet() {
        _uiState.value = _uiState.value.copy(isSearchSourcePickerSheetOpen = true)
    }

    fun hideSearchSourcePickerSheet() {
        _uiState.value = _uiState.value.copy(isSearchSourcePickerSheetOpen = false)
    }

    /** The keys are read again so a key added meanwhile counts. */
    fun showWeatherSourcesForLocationSheet() {
        // The sheet opens at once with the keys already held, and the freshly read keys replace
        // them when the read finishes.
        _uiState.value = _uiState.value.copy(isWeatherSourcesForLocationSheetOpen = true)
        viewModelScope.launch {
            val keys = apiKeysRepo.getAllApiKeys()
            _uiState.value = _uiState.value.copy(apiKeys = keys)
        }
    }

    fun hideWeatherSourcesForLocationSheet() {
        _uiState.value = _uiState.value.copy(isWeatherSourcesForLocationSheetOpen = false)
    }
}
