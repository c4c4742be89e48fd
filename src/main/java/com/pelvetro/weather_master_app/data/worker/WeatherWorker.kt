/*
 * Runs one background refresh. Unless the app is on screen, it fetches every saved location
 * through SourceDataRepository and posts a notification for each alert that was not stored before
 * that fetch. It then reads the default location's stored weather to update the ongoing
 * notification, Gadgetbridge and the widgets. Last, it posts or clears the failure notification.
 * Only weather fetch errors mark the run as failed. WeatherBackgroundUpdateScheduler enqueues it
 * periodically, and startNow enqueues it once.
 */
package com.pelvetro.weather_master_app.data.worker

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository
import com.pelvetro.weather_master_app.data.worker.gadgetbridge.sendWeatherToGadgetbridge
import com.pelvetro.weather_master_app.data.worker.notification.BackgroundUpdateNotificationConfig
import com.pelvetro.weather_master_app.data.worker.widgets.WeatherWidgetUpdater
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotification
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotificationIdHelper
import com.pelvetro.weather_master_app.feature.notifications.createChannel
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted
import com.pelvetro.weather_master_app.feature.notifications.ongoing.OnGoingNotification
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Background refresh: fetches each saved location's weather, alerts and air quality (while the app
 * is on screen it refreshes itself, so the stored data is used as it is), notifies alerts that were
 * not stored before, then updates the ongoing notification, Gadgetbridge and the widgets from the
 * default location.
 */
@HiltWorker
class WeatherWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val weatherContextRepository: WeatherContextRepository,
    private val appVisibility: AppVisibility,
    private val weatherUnitsRepository: WeatherUnitsRepository,
    private val sourceDataRepository: SourceDataRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        // Prefs are set up first, because notifyNewAlerts reads AppPrefs.current.
        AppPrefs.initPrefs(context)
        // Only the weather callback sets this; alert and air-quality errors never do.
        var failed = false

        if (!appVisibility.isAppVisible) {
            // Each location is fetched in turn. A weather error marks the run failed, but the loop
            // still goes on to the next location.
            for (location in weatherContextRepository.getLocationsOnce()) {
                // This is read before the fetch, so it holds only the alerts stored by earlier
                // fetches. Any alert in the new result whose key is not in this set counts as new.
                val knownAlerts = weatherContextRepository.getCachedAlerts(location.id).map { it.key() }.toSet()
                sourceDataRepository.getData(
                    location,
                    onAlerts = { result ->
                        if (result is AlertResult.Success) notifyNewAlerts(result.alerts, knownAlerts)
                    },
                    onAirQuality = IgnoreAirQuality(),
                    onWeather = { result -> if (result is WeatherResult.Error) failed = true },
                )
            }
        }

        // This part runs even when the app is visible, using whatever weather is stored at that
        // moment.
        val units = weatherUnitsRepository.getUnitsOnce()
        // If there is no default location, or no stored weather for it, weather is null and the
        // three outputs below are skipped.
        val weather = weatherContextRepository.getDefaultLocation().first()
            ?.let { weatherContextRepository.getCachedWeather(it.id) }
        if (weather != null) {
            // A missing preference reads as null and counts as off.
            if (PreferencesHelper.getBool("isOnGoingNotificationEnabled") == true) {
                OnGoingNotification.update(weather, context, units)
            }
            if (PreferencesHelper.getBool("isSendDataToGadgetbridge") == true) {
                sendWeatherToGadgetbridge(context, weather)
            }
            // Widgets are redrawn on every run that has stored weather; no setting controls this.
            WeatherWidgetUpdater(context).updateWidgets(weather, units)
        }

        showError(context, failed)
        // A run while the app is visible fetches nothing, yet it still records a successful run
        // time.
        if (!failed) PreferencesHelper.setLong(LAST_SUCCESSFUL_RUN_KEY, System.currentTimeMillis())
        // For periodic work, a failure ends only this run; the next period still runs.
        return if (failed) Result.failure() else Result.success()
    }

    /**
     * Does nothing when alert notifications are off. Otherwise each alert with a new key gets its
     * own notification and a fresh id. Duplicates within one result are shown once: two copies
     * with the same event, issuer and times give one notification.
     */
    private fun notifyNewAlerts(alerts: List<Alert>, knownAlerts: Set<List<Any?>>) {
        if (!AppPrefs.current.isAlertNotificationEnabled) return
        val alertNotification = AlertNotification(applicationContext)
        alerts.filter { it.key() !in knownAlerts }.distinctBy { it.key() }.forEach {
            alertNotification.show(alert = it, notificationId = AlertNotificationIdHelper.getNextId())
        }
    }

    /** An alert is the same one again when it has the same event, issuer and validity. */
    private fun Alert.key(): List<Any?> = listOf(event, source, effective, expires)

    /** Posts the failure notification after a failed run and takes it away after a good one. */
    private fun showError(context: Context, failed: Boolean) {
        // On success the notification is cancelled, even without notification permission.
        val manager = NotificationManagerCompat.from(context)
        if (!failed) {
            manager.cancel(BackgroundUpdateNotificationConfig.ERROR_NOTIFICATION_ID)
            return
        }
        if (!isNotificationPermissionGranted(context)) return
        val title = context.getString(R.string.error_failed_background_updates)
        // The channel is created before posting, because on Android 8 and later a notification
        // posted to a missing channel is not shown.
        createChannel(context, BackgroundUpdateNotificationConfig.ERROR_CHANNEL_ID, title)
        val notification = NotificationCompat.Builder(context, BackgroundUpdateNotificationConfig.ERROR_CHANNEL_ID)
            .setSmallIcon(R.drawable.warning_24px)
            .setContentTitle(title)
            .setAutoCancel(true)
            .build()
        manager.notify(BackgroundUpdateNotificationConfig.ERROR_NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * This name is separate from the periodic work name, so starting a run now never replaces
         * the periodic schedule.
         */
        private const val START_NOW_WORK_NAME = "weather_worker_start_now"

        /** When the worker last ran without a failed fetch, shown on the worker info screen. */
        const val LAST_SUCCESSFUL_RUN_KEY = "worker_last_successful_run"

        /** Runs the worker once as soon as the network allows, e.g. when a widget is placed. */
        fun startNow(context: Context) {
            // REPLACE cancels an earlier one-off run that is still queued or running and enqueues
            // this one, so at most one one-off run is pending.
            val request = OneTimeWorkRequestBuilder<WeatherWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(START_NOW_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
