/*
 * init starts one collector in the given scope that copies each units value from the repository
 * into WeatherUnitsStore for as long as the scope lives.
 */
package com.pelvetro.weather_master_app.core.managers

import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Keeps WeatherUnitsStore in step with the stored units. */
class WeatherUnitsManager(
    private val weatherUnitsStore: WeatherUnitsStore,
    private val weatherUnitsRepository: WeatherUnitsRepository,
) {
    private var job: Job? = null

    fun init(scope: CoroutineScope) {
        // Repeated init calls while the collector runs start no second one.
        if (job?.isActive == true) return
        job = scope.launch {
            weatherUnitsRepository.getUnits().collect { weatherUnitsStore.setUnits(it) }
        }
    }
}
