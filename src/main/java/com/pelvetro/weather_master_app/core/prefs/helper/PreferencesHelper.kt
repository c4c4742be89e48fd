/*
 * A thin wrapper over one private SharedPreferences file. Getters return null for a key never
 * written by checking contains first, so callers such as AppPrefs can apply their own defaults.
 */
package com.pelvetro.weather_master_app.core.prefs.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's key-value settings file. A getter answers null for a key never written, so callers
 * choose their own default.
 */
object PreferencesHelper {
    private const val FILE_NAME = "weather_master_prefs"

    /**
     * init must run before any getter or setter, otherwise accessing this lateinit field throws.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The contains check is what separates "never written" (null) from a stored false.
     */
    fun getBool(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    fun setBool(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }

    fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    fun setLong(key: String, value: Long) = prefs.edit { putLong(key, value) }

    fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun setInt(key: String, value: Int) = prefs.edit { putInt(key, value) }

    /**
     * No contains check is needed, since the null default already means "never written".
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun setString(key: String, value: String) = prefs.edit { putString(key, value) }
}
