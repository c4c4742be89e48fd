/*
 * Builds and posts one high-priority notification per weather alert on a dedicated alerts channel,
 * and tapping it opens the app. The caller picks notificationId, so reusing an id replaces that
 * alert while a fresh id adds another.
 */
package com.pelvetro.weather_master_app.feature.notifications.alert

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.feature.notifications.appLaunchIntent
import com.pelvetro.weather_master_app.feature.notifications.createChannel
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted

/**
 * Posts a weather warning as its own notification: the event as title, the severity and issuer
 * as summary, the description in full when expanded.
 */
class AlertNotification(private val context: Context) {

    fun show(alert: Alert, notificationId: Int) {
        // Without permission nothing is posted and no channel is created.
        if (!isNotificationPermissionGranted(context)) return
        createChannel(
            context, CHANNEL_ID, context.getString(R.string.weather_alerts),
            NotificationManager.IMPORTANCE_HIGH
        )
        // A null severity or source drops out. With neither, the summary is empty, and ifEmpty
        // below turns it into no subtext at all.
        val summary = listOfNotNull(alert.severity?.let { context.getString(it.label) }, alert.source)
            .joinToString(" · ")
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.round_notification_important_24)
            .setContentTitle(alert.event)
            .setContentText(alert.description)
            .setSubText(summary.ifEmpty { null })
            .setStyle(NotificationCompat.BigTextStyle().bigText(alert.description))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(appLaunchIntent(context))
            .setAutoCancel(true)
        // The accent colour comes from the severity's colour resource, and without a severity the
        // default colour stays.
        alert.severity?.let { builder.setColor(ContextCompat.getColor(context, it.colorRes)) }
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    companion object {
        /**
         * Both the channel creation and the builder use this id, so changing it registers a new
         * channel and leaves the old one in the system settings.
         */
        const val CHANNEL_ID = "@sampledev_weather_master_alerts_notification"
    }
}
