/*
 * Exposes the stores' data unchanged for the main screen, keeps the visibility of the
 * weather-sources sheet, and looks up a newer release. The version check runs once on creation
 * when the preference allows it. It reads the installed version name and asks GithubRepository for
 * a newer tag, puts the result in newVersion and shows a snackbar for it. Loading and saving
 * blocks is handed to WeatherBlocksManager on viewModelScope, so that work is cancelled when the
 * ViewModel is cleared.
 */
package com.pelvetro.weather_master_app.feature.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.core.network.github.GithubRepository
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.store.InitializationStore
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's state: what the stores hold, the weather-sources info sheet, and a newer app
 * version found on GitHub.
 */
@HiltViewModel
class MainScreenViewModel @Inject constructor(
    private val githubRepository: GithubRepository,
    @ApplicationContext private val context: Context,
    weatherStore: WeatherStore,
    locationStore: LocationStore,
    initializationStore: InitializationStore,
    weatherUnitsStore: WeatherUnitsStore,
    weatherBlocksStore: WeatherBlocksStore,
    private val weatherBlocksManager: WeatherBlocksManager
) : ViewModel() {
    /**
     * The four streams come straight from the stores with no mapping here, so the screen sees
     * exactly what each store's getData returns.
     */
    val weather = weatherStore.getData()
    val locations = locationStore.getData()
    val units = weatherUnitsStore.getData()
    val blocks = weatherBlocksStore.getData()

    /**
     * Starts hidden, and only the show and hide methods below change it.
     */
    private val _isWeatherSourcesInfoSheetVisible = MutableStateFlow(false)
    val isWeatherSourcesInfoSheetVisible: StateFlow<Boolean> = _isWeatherSourcesInfoSheetVisible.asStateFlow()

    /**
     * Null until a check finds a newer tag, and set back to null by a later check that finds none
     * or fails.
     */
    private val _newVersion = MutableStateFlow<String?>(null)

    /** The tag of a newer release than the installed version, or null. */
    val newVersion: StateFlow<String?> = _newVersion.asStateFlow()

    /**
     * The check is skipped entirely while the new-version message is turned off, though
     * checkNewVersion can still be called directly.
     */
    init {
        if (AppPrefs.current.isNewVersionMessageEnabled) checkNewVersion()
    }

    /** Reads the blocks again each time the main screen is shown, so those of a restored backup show at once. */
    fun loadBlocks() {
        viewModelScope.launch { weatherBlocksManager.load() }
    }

    /** Keeps the main screen's blocks in the order the user dragged them to. */
    fun saveBlocks(blocks: List<WeatherBlock>, isDaily: Boolean) {
        viewModelScope.launch { weatherBlocksManager.saveBlocks(blocks, isDaily) }
    }

    fun showWeatherSourcesInfoForLocationSheet() {
        _isWeatherSourcesInfoSheetVisible.value = true
    }

    fun hideWeatherSourcesInfoForLocationSheet() {
        _isWeatherSourcesInfoSheetVisible.value = false
    }

    /** Looks for a newer release and tells of it; a failed look-up leaves the message off. */
    fun checkNewVersion() {
        // A missing package or a null versionName both return here, before any network call, with
        // newVersion left as it was.
        val current = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: return
        viewModelScope.launch {
            // Any exception from the look-up becomes null, which also clears a tag found by an
            // earlier check.
            _newVersion.value = runCatching { githubRepository.getNewerVersion(current) }.getOrNull()
            // The snackbar is shown only when this check found a newer tag.
            if (_newVersion.value != null) SnackbarManager.show(R.string.message_new_version_available)
        }
    }
}
