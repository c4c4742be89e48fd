/*
 * Keeps one daily alarm per notification type, set again by hand each day instead of as a
 * repeating alarm. scheduleNotification turns the chosen time into the next matching wall-clock
 * moment with nextTriggerTime and registers a broadcast to ScheduledNotification, whose receiver
 * calls it again for the following day. cancelScheduledNotification rebuilds the same
 * PendingIntent from the type alone to drop that alarm, so pendingIntent's identity rules decide
 * which alarm is replaced or cancelled.
 */
package com.pelvetro.weather_master_app.feature.notifications.scheduled

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

/**
 * Daily forecast notifications by alarm: each type ("today_forecast", "next_day_forecast") has one
 * alarm at the wall-clock time of the chosen time, which ScheduledNotification sets again for the
 * next day when it fires.
 */
object NotificationScheduler {
    const val EXTRA_TYPE = "type"
    const val EXTRA_TIME = "time"

    fun scheduleNotification(context: Context, time: Long, type: String) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        // Only the hour and minute of time count here; the full value still travels in the extras,
        // so the next run can repeat the same calculation.
        val trigger = nextTriggerTime(time, System.currentTimeMillis())
        val pendingIntent = pendingIntent(context, type, time)
        // Before Android 12 exact alarms need no grant; from then on, without the grant, the alarm
        // falls back to an inexact one that the system may deliver late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pendingIntent)
        }
    }

    fun cancelScheduledNotification(key: String, context: Context) {
        // The time passed here has no effect on which alarm matches; only the type does.
        context.getSystemService(AlarmManager::class.java)?.cancel(pendingIntent(context, key, 0L))
    }

    /** The next moment after now at the hour and minute that time has on the device clock. */
    internal fun nextTriggerTime(time: Long, now: Long): Long {
        val chosen = Calendar.getInstance().apply { timeInMillis = time }
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, chosen.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, chosen.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: chosen 07:30 and now 08:00, so today's 07:30 has passed and the result is
        // tomorrow 07:30; with now 06:00 it is today 07:30. An alarm handled at or after 07:30
        // always moves to the next day, and adding a day keeps the wall-clock hour across a
        // daylight-saving change.
        if (next.timeInMillis <= now) next.add(Calendar.DAY_OF_YEAR, 1)
        return next.timeInMillis
    }

    /** One alarm per type: the request code and data tell the types apart, the extras do not. */
    private fun pendingIntent(context: Context, type: String, time: Long): PendingIntent {
        val intent = Intent(context, ScheduledNotification::class.java)
            .setAction(type)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_TIME, time)
        // FLAG_UPDATE_CURRENT puts the newest extras on an existing matching intent; a mutability
        // flag is required for PendingIntents from Android 12.
        return PendingIntent.getBroadcast(
            context, type.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
