/*
 * Holds what the screen shows for the active location in one StateFlow. Each setter changes only
 * its own fields through update, so the separate callbacks for weather, alerts and air quality do
 * not overwrite each other's values.
 */
package com.pelvetro.weather_master_app.data.store

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The active location's weather, alerts and air quality, whether a load is running, and the last
 * load's error (null after a success).
 */
data class WeatherStoreState(
    val weather: Weather? = null,
    val alerts: List<Alert> = emptyList(),
    val airQuality: AirQuality? = null,
    val isLoading: Boolean = false,
    val error: AppException? = null,
)

@Singleton
class WeatherStore @Inject constructor() {
    private val _data = MutableStateFlow(WeatherStoreState())

    fun getData(): StateFlow<WeatherStoreState> = _data.asStateFlow()

    /**
     * Loading is kept apart from the data, so the last weather stays in the state while a new load
     * runs.
     */
    fun setLoading(isLoading: Boolean) = _data.update { it.copy(isLoading = isLoading) }

    /**
     * error defaults to null, so a call without one also clears the error left by an earlier
     * failed load.
     */
    fun setWeather(weather: Weather?, error: AppException? = null) =
        _data.update { it.copy(weather = weather, error = error) }

    fun setAlerts(alerts: List<Alert>) = _data.update { it.copy(alerts = alerts) }

    /**
     * Unlike setWeather, this and setAlerts leave error untouched.
     */
    fun setAirQuality(airQuality: AirQuality?) = _data.update { it.copy(airQuality = airQuality) }

    /** Forgets everything shown, e.g. when the active location changes or is deleted. */
    fun clear() = _data.update { WeatherStoreState(isLoading = it.isLoading) }
}
