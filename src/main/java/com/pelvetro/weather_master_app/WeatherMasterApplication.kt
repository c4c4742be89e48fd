/*
 * Starts the app process: once the base class has injected the fields, it loads the settings and
 * registers visibilityTracker for activity lifecycle callbacks. WorkManager takes its
 * configuration from this class.
 */
package com.pelvetro.weather_master_app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.data.worker.AppVisibility
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt's singleton component lives here (Hilt_WeatherMasterApplication), the
 * settings are read at start, and WorkManager builds its workers with the HiltWorkerFactory.
 */
@HiltAndroidApp
class WeatherMasterApplication : Hilt_WeatherMasterApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var visibilityTracker: AppVisibility

    /**
     * A new Configuration is built on every read. workerFactory is lateinit, so reading this
     * before onCreate injection throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // super.onCreate runs injection, so both fields are set before the next two lines use
        // them.
        super.onCreate()
        AppPrefs.initPrefs(this)
        registerActivityLifecycleCallbacks(visibilityTracker)
    }
}
