/*
 * Builds the persistent weather notification from a Weather and the user's units. It posts it
 * under the fixed id from BackgroundUpdateNotificationConfig, so each update replaces the last
 * one. The collapsed and expanded views are two RemoteViews filled by the same local helper, and
 * the expanded one also gets up to six hourly rows from the current hour on. Icons for now and for
 * each hour are chosen with the daily entry findMatchingDaily picks for that moment in the
 * location's timezone.
 */
package com.pelvetro.weather_master_app.feature.notifications.ongoing

import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.data.worker.notification.BackgroundUpdateNotificationConfig
import com.pelvetro.weather_master_app.feature.notifications.appLaunchIntent
import com.pelvetro.weather_master_app.feature.notifications.createChannel
import com.pelvetro.weather_master_app.feature.notifications.formatTemperature
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted

/**
 * The silent, ongoing notification with a location's current weather: icon, temperature,
 * condition and place, and when expanded the next hours.
 */
object OnGoingNotification {
    /**
     * The expanded view lists at most this many hours, and fewer when the forecast has fewer left.
     */
    private const val HOURS_SHOWN = 6

    fun update(weather: Weather, context: Context, units: WeatherUnits) {
        // Without permission the call returns before the channel or the notification is touched.
        if (!isNotificationPermissionGranted(context)) return
        // Low importance means this channel makes no sound and does not pop up over other apps.
        createChannel(
            context, BackgroundUpdateNotificationConfig.CHANNEL_ID,
            context.getString(R.string.setting_on_going_notification), NotificationManager.IMPORTANCE_LOW
        )
        // One timestamp serves today's entry, the icon and the hourly start, so all three agree on
        // the moment.
        val now = System.currentTimeMillis()
        val timezone = weather.location.timezone
        val today = findMatchingDaily(now, weather.daily, timezone)
        val icon = weather.current.weatherCondition.toIcon(today, now)

        // A RemoteViews holds a single layout, so the small and big views each need their own copy
        // of these four fields. Both layouts must contain these view ids.
        fun current(layout: Int) = RemoteViews(context.packageName, layout).apply {
            setImageViewResource(R.id.currentIcon, icon)
            setTextViewText(R.id.currentTemp, formatTemperature(weather.current.temperature, units))
            setTextViewText(R.id.currentConditionLabel, weather.current.weatherCondition.toLabel(context))
            setTextViewText(R.id.location, getFullLocationName(weather.location))
        }

        val big = current(R.layout.notification_weather)
        // This is the index findHourlyIndexForTime matches to now, and the hours before it are
        // dropped.
        val start = findHourlyIndexForTime(weather.hourly.map { it.time }, now)
        weather.hourly.drop(start).take(HOURS_SHOWN).forEach { hour ->
            val item = RemoteViews(context.packageName, R.layout.notification_weather_hour)
            // The hour label follows the app's 12- or 24-hour preference and is formatted in the
            // location's timezone.
            item.setTextViewText(
                R.id.hour,
                if (AppPrefs.current.is24HrTimeFormat) to24HourTimeString(hour.time, timezone)
                else to12HourTimeString(hour.time, timezone)
            )
            // Each hour's icon uses the daily entry found for that hour's own time, not today's
            // entry.
            item.setImageViewResource(
                R.id.icon,
                hour.weatherCondition.toIcon(findMatchingDaily(hour.time, weather.daily, timezone), hour.time)
            )
            item.setTextViewText(R.id.temperature, formatTemperature(hour.temperature, units))
            // Rows are appended in forecast order into the big layout's container.
            big.addView(R.id.hourlyContainer, item)
        }

        // The title and text carry the temperature and place as plain text besides the custom
        // views. Ongoing, silent and only-alert-once keep each refresh from making noise or
        // alerting again.
        val notification = NotificationCompat.Builder(context, BackgroundUpdateNotificationConfig.CHANNEL_ID)
            .setSmallIcon(icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(current(R.layout.notification_weather_small))
            .setCustomBigContentView(big)
            .setContentTitle(formatTemperature(weather.current.temperature, units))
            .setContentText(getFullLocationName(weather.location))
            .setContentIntent(appLaunchIntent(context))
            .setOngoing(true)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .build()
        // The fixed id means every update replaces the previous notification instead of adding
        // one.
        NotificationManagerCompat.from(context).notify(BackgroundUpdateNotificationConfig.NOTIFICATION_ID, notification)
    }

    /**
     * Cancels by the same fixed id, whether or not the notification is showing.
     */
    fun remove(context: Context) {
        NotificationManagerCompat.from(context).cancel(BackgroundUpdateNotificationConfig.NOTIFICATION_ID)
    }
}
