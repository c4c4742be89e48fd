/*
 * Schedules and cancels the repeating WeatherWorker run under one unique work name:
 * scheduleWeatherUpdates is called again whenever the interval changes, and disableWeatherUpdates
 * is called when updates are turned off.
 */
package com.pelvetro.weather_master_app.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * The periodic WeatherWorker run of the background-updates setting: one unique work, so a new
 * interval replaces the old one instead of adding a second schedule.
 */
object WeatherBackgroundUpdateScheduler {
    const val WORK_NAME = "weather_background_updates"

    fun scheduleWeatherUpdates(context: Context, minutes: Int) {
        // WorkManager raises a period below its 15-minute minimum to 15 minutes, so a setting of 5
        // still runs every 15.
        val request = PeriodicWorkRequestBuilder<WeatherWorker>(minutes.toLong(), TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(WORK_NAME)
            .build()
        // UPDATE changes the existing periodic request in place instead of cancelling it and
        // enqueuing a new one.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun disableWeatherUpdates(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}
