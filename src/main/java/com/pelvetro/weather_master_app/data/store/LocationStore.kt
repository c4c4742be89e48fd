/*
 * Holds the location list and the active location in one StateFlow, changed only through update,
 * so each change is computed from the latest state.
 */
package com.pelvetro.weather_master_app.data.store

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/** The saved locations (in their order) and the one the app shows. */
data class LocationStoreState(
    val activeLocation: Location? = null,
    val locations: List<Location> = emptyList(),
)

@Singleton
class LocationStore @Inject constructor() {
    private val _data = MutableStateFlow(LocationStoreState())

    fun getData(): StateFlow<LocationStoreState> = _data.asStateFlow()

    fun getActiveLocation(): Location? = _data.value.activeLocation

    /**
     * Takes any location, or null, without checking that it is in the list.
     */
    fun setActiveLocation(location: Location?) = _data.update { it.copy(activeLocation = location) }

    /**
     * Replaces the list; the active location is refreshed from it (a changed source or name), and
     * cleared when it was deleted.
     */
    fun setLocations(locations: List<Location>) = _data.update { state ->
        val active = state.activeLocation?.let { a -> locations.firstOrNull { it.id == a.id } }
        // Matching is by id only. Example: if the active id is x, a new list holding another copy
        // of x makes that copy active, and a list without x leaves null.
        state.copy(locations = locations, activeLocation = active)
    }
}
