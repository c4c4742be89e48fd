/*
 * Holds constant channel and notification IDs for background update notifications.
 */
package com.pelvetro.weather_master_app.data.worker.notification

object BackgroundUpdateNotificationConfig {

    const val CHANNEL_ID = "@sampledev_weather_master_updates_notification"
    const val ERROR_CHANNEL_ID = "@sampledev_weather_master_updates_error_notification"
    /**
     * Distinct IDs keep the error notification from replacing the regular update notification.
     */
    const val NOTIFICATION_ID = 1001
    const val ERROR_NOTIFICATION_ID = 1005

}
