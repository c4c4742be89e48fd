/*
 * Holds the chosen units in a StateFlow; setUnits replaces the whole state, which holds a default
 * WeatherUnits() until the first call.
 */
package com.pelvetro.weather_master_app.data.store

import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** The units the user picked. */
data class WeatherUnitsStoreState(val units: WeatherUnits = WeatherUnits())

@Singleton
class WeatherUnitsStore @Inject constructor() {
    private val _data = MutableStateFlow(WeatherUnitsStoreState())

    fun getData(): StateFlow<WeatherUnitsStoreState> = _data.asStateFlow()

    fun setUnits(units: WeatherUnits) {
        _data.value = WeatherUnitsStoreState(units)
    }
}
