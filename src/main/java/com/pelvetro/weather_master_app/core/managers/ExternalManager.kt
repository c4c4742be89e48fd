/*
 * Broadcasts a bare signal each time the shown weather changes; listeners then read the current
 * data themselves from the two stores it exposes.
 */
package com.pelvetro.weather_master_app.core.managers

import android.content.Context
import com.pelvetro.weather_master_app.data.store.WeatherStore
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What lives outside the app's screens (widgets, the ongoing notification, Gadgetbridge) hears
 * here that the shown weather changed; each listener reads weather and units from the stores.
 */
@Singleton
class ExternalManager @Inject constructor(
    val weatherStore: WeatherStore,
    val weatherUnitsStore: WeatherUnitsStore,
    @ApplicationContext val context: Context,
) {
    /**
     * One buffer slot lets tryEmit succeed without suspending while a collector is busy, and
     * further signals until it catches up are dropped; since each signal is just Unit, the
     * collector still sees that something changed. With no collector at all, the signal is not
     * kept.
     */
    private val _updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updates: SharedFlow<Unit> = _updates

    fun onWeatherUpdated() {
        _updates.tryEmit(Unit)
    }
}
