/*
 * Counts alert notification ids upward in preferences. Each call reads the last id, adds one and
 * stores the result before returning it.
 */
package com.pelvetro.weather_master_app.feature.notifications.alert

import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper

/**
 * Hands out a new id for each alert notification, so a new alert never replaces one on screen.
 * The counter is stored, so ids go on rising across restarts; it starts above the fixed ids of the
 * other notifications.
 */
object AlertNotificationIdHelper {
    private const val KEY = "alert_notification_last_id"
    private const val FIRST_ID = 2000

    /**
     * Synchronized so two callers in this process cannot read the same last id and hand out the
     * same next one.
     */
    @Synchronized
    fun getNextId(): Int {
        // With nothing stored, the last id counts as 1999, so the first id handed out is 2000.
        val last = PreferencesHelper.getInt(KEY) ?: (FIRST_ID - 1)
        // Once last reaches Int.MAX_VALUE - 1, the count starts again at 2000, so last + 1 never
        // overflows.
        val next = if (last >= Int.MAX_VALUE - 1) FIRST_ID else last + 1
        PreferencesHelper.setInt(KEY, next)
        return next
    }
}
