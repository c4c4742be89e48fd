/*
 * Exposes the stored weather units as a StateFlow for the settings screens. Each unit change is
 * forwarded to WeatherUnitsRepository in viewModelScope.
 */
package com.pelvetro.weather_master_app.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The stored units and their changes. WeatherUnitsManager carries each change into
 * WeatherUnitsStore, so the other screens show the values in the new unit.
 */
@HiltViewModel
class SettingsScreenViewModel @Inject constructor(
    private val weatherUnitsRepo: WeatherUnitsRepository
) : ViewModel() {

    /**
     * Eagerly starts collecting as soon as the model exists, so value is the default
     * WeatherUnits() only until the repository first emits.
     */
    val units: StateFlow<WeatherUnits> =
        weatherUnitsRepo.getUnits().stateIn(viewModelScope, SharingStarted.Eagerly, WeatherUnits())

    /**
     * Each setter returns at once. The stored change reaches units when the repository's flow
     * emits it, not through this call.
     */
    fun setTemperatureUnit(unit: TemperatureUnit) {
        viewModelScope.launch { weatherUnitsRepo.updateTemperatureUnit(unit) }
    }

    fun setWindSpeedUnit(unit: WindSpeedUnit) {
        viewModelScope.launch { weatherUnitsRepo.updateWindSpeedUnit(unit) }
    }

    fun setDistanceUnit(unit: DistanceUnit) {
        viewModelScope.launch { weatherUnitsRepo.updateDistanceUnit(unit) }
    }

    fun setPressureUnit(unit: PressureUnit) {
        viewModelScope.launch { weatherUnitsRepo.updatePressureUnit(unit) }
    }

    fun setPrecipitationUnit(unit: PrecipitationUnit) {
        viewModelScope.launch { weatherUnitsRepo.updatePrecipitationUnit(unit) }
    }
}
