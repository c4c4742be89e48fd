/*
 * Hands the blocks screen the state flows of the weather, location and units stores without
 * changing them; each store's getData is called once, when the view model is built.
 */
package com.pelvetro.weather_master_app.feature.blocks

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.data.store.LocationStore
import com.pelvetro.weather_master_app.data.store.LocationStoreState
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherStoreState
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStoreState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class BlocksScreenViewModel @Inject constructor(
    weatherStore: WeatherStore,
    locationStore: LocationStore,
    weatherUnitsStore: WeatherUnitsStore
) : ViewModel() {
    /**
     * These are the flows the stores return, so collectors see store updates directly and this
     * view model keeps no state of its own.
     */
    val weather: StateFlow<WeatherStoreState> = weatherStore.getData()
    val location: StateFlow<LocationStoreState> = locationStore.getData()
    val units: StateFlow<WeatherUnitsStoreState> = weatherUnitsStore.getData()
}
