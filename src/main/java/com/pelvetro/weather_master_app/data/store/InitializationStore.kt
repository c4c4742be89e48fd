/*
 * Tracks app start-up as two flags in a StateFlow, with isInitialized true only when both are set.
 * Callers set each flag once that step is reached, and no method here turns a flag back to false.
 */
package com.pelvetro.weather_master_app.data.store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the app has finished its start: the saved locations are read (an empty list counts) and
 * the first weather of the active location is in or failed.
 */
data class InitializationStoreState(
    val isLocationsLoaded: Boolean = false,
    val isWeatherLoaded: Boolean = false,
) {
    val isInitialized: Boolean get() = isLocationsLoaded && isWeatherLoaded
}

@Singleton
class InitializationStore @Inject constructor() {
    private val _data = MutableStateFlow(InitializationStoreState())

    fun getData(): StateFlow<InitializationStoreState> = _data.asStateFlow()

    fun isInitialized(): Boolean = _data.value.isInitialized

    /**
     * Example: setLocationsLoaded(false) before any weather gives both flags true at once, while
     * setLocationsLoaded(true) leaves isWeatherLoaded as it was.
     */
    fun setLocationsLoaded(hasActiveLocation: Boolean) = _data.update {
        // Without an active location there is no weather to wait for.
        it.copy(isLocationsLoaded = true, isWeatherLoaded = it.isWeatherLoaded || !hasActiveLocation)
    }

    fun setWeatherLoaded() = _data.update { it.copy(isWeatherLoaded = true) }
}
