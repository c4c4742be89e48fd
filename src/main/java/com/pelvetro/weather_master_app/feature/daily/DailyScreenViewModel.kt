/*
 * Gives the daily screen read-only StateFlows of the weather, location, unit and block-layout
 * stores, and passes block reordering on to WeatherBlocksManager. Each flow is fetched from its
 * store once, at construction. Saves run in viewModelScope, so they are tied to the view model's
 * lifetime.
 */
package com.pelvetro.weather_master_app.feature.daily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlock
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.LocationStoreState
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStoreState
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherStoreState
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStoreState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The daily screen reads the active location's weather from the stores; the only change it makes
 * is the order of the daily blocks.
 */
@HiltViewModel
class DailyScreenViewModel @Inject constructor(
    weatherStore: WeatherStore,
    locationStore: LocationStore,
    weatherUnitsStore: WeatherUnitsStore,
    weatherBlocksStore: WeatherBlocksStore,
    private val weatherBlocksManager: WeatherBlocksManager
) : ViewModel() {
    /**
     * These properties are the flows returned by each store's getData(), taken once here with no
     * transformation, so collectors see the stores' own state.
     */
    val weather: StateFlow<WeatherStoreState> = weatherStore.getData()
    val location: StateFlow<LocationStoreState> = locationStore.getData()
    val units: StateFlow<WeatherUnitsStoreState> = weatherUnitsStore.getData()
    val weatherBlocks: StateFlow<WeatherBlocksStoreState> = weatherBlocksStore.getData()

    /** Saves the daily blocks in the order the user dragged them to. */
    fun saveBlocks(blocks: List<WeatherBlock>) {
        // launch returns at once, so saveBlocks finishes before the manager has saved anything;
        // isDaily = true is passed with every save.
        viewModelScope.launch { weatherBlocksManager.saveBlocks(blocks, isDaily = true) }
    }
}
