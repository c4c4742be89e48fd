/*
 * Forwards requests to start or stop background weather updates to
 * WeatherBackgroundUpdateScheduler, passing along the injected application context.
 */
package com.pelvetro.weather_master_app.feature.settings.background

import android.content.Context
import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.data.worker.WeatherBackgroundUpdateScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BackgroundUpdatesViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context
) : ViewModel() {

    /**
     * The minutes value is passed through unchecked, so any limits on the interval are up to the
     * scheduler.
     */
    fun scheduleWeatherUpdates(minutes: Int) {
        WeatherBackgroundUpdateScheduler.scheduleWeatherUpdates(context, minutes)
    }

    fun disableWeatherUpdates() {
        WeatherBackgroundUpdateScheduler.disableWeatherUpdates(context)
    }

}
