/*
 * Counts started activities through the lifecycle callbacks. The app counts as visible while at
 * least one activity is between its start and its stop, and the other callbacks are left empty.
 */
package com.pelvetro.weather_master_app.data.worker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether an activity of the app is on screen, counted from the activities' start and stop; the
 * background worker reads it to skip work the open app already does.
 */
@Singleton
class AppVisibility @Inject constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * A count rather than a flag, so while one activity stops and another starts (started 1, 2,
     * then 1) the app stays visible.
     */
    @Volatile
    private var started = 0

    val isAppVisible: Boolean get() = started > 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so a stop seen without its start cannot push the count below zero and
        // hide a later start.
        started = (started - 1).coerceAtLeast(0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
