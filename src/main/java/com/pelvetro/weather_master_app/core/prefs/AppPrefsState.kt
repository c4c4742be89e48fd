/*
 * An immutable snapshot of all settings with their defaults, which also carries the setters
 * screens call. A setter does not change this instance: it writes through AppPrefs, which
 * publishes a new snapshot, so code holding the old one keeps seeing old values until it reads
 * again or recomposes.
 */
package com.pelvetro.weather_master_app.core.prefs

import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType

/**
 * One snapshot of the user's settings, handed down through LocalAppPrefs. The setters write the
 * setting and publish a new snapshot through AppPrefs, so every screen reading it recomposes.
 */
data class AppPrefsState(
    val appTheme: String = "System",
    val isAmoledTheme: Boolean = false,
    val isDynamicColor: Boolean = false,
    val isGoogleSansFlex: Boolean = true,
    val customThemeColor: String = "#4CAF50",
    val is24HrTimeFormat: Boolean = true,
    val dateFormat: String = AppPrefs.DATE_FORMAT_SYSTEM,
    val isShowSummary: Boolean = true,
    val isFroggyLayout: Boolean = true,
    val isWeatherAnimations: Boolean = true,
    val searchSource: SearchSource = SearchSource.OPEN_METEO,
    val backgroundUpdatesEnabled: Boolean = false,
    val backgroundUpdatesInterval: Int = 60,
    val isNewVersionMessageEnabled: Boolean = true,
    val isAlertNotificationEnabled: Boolean = false,
    val isTodayForecastNotificationEnabled: Boolean = false,
    val isNextDayForecastNotificationEnabled: Boolean = false,
    val themeVariant: ThemeVariantType = ThemeVariantType.TONAL_SPOT,
) {
    /**
     * The property is24HrTimeFormat already compiles to a JVM getter with this name, so the
     * function needs its own JVM name to avoid a clash. In Kotlin, is24HrTimeFormat() and the
     * property give the same value.
     */
    @JvmName("is24HrTimeFormatNow")
    fun is24HrTimeFormat(): Boolean = is24HrTimeFormat

    /**
     * Every setter takes a value and picks the key; the value is never checked, so any string,
     * including an unknown theme name, is stored as given.
     */
    fun setAppTheme(value: String) = AppPrefs.setString(AppPrefs.APP_THEME, value)
    fun setAmoledTheme(value: Boolean) = AppPrefs.setBool(AppPrefs.AMOLED_THEME, value)
    fun setDynamicColor(value: Boolean) = AppPrefs.setBool(AppPrefs.DYNAMIC_COLOR, value)
    fun setGoogleSansFlex(value: Boolean) = AppPrefs.setBool(AppPrefs.GOOGLE_SANS_FLEX, value)
    fun setCustomThemeColor(value: String) = AppPrefs.setString(AppPrefs.CUSTOM_THEME_COLOR, value)
    fun set24HrTimeFormat(value: Boolean) = AppPrefs.setBool(AppPrefs.TIME_FORMAT_24H, value)
    fun setDateFormat(value: String) = AppPrefs.setString(AppPrefs.DATE_FORMAT, value)
    fun setShowSummary(value: Boolean) = AppPrefs.setBool(AppPrefs.SHOW_SUMMARY, value)
    fun setFroggyLayout(value: Boolean) = AppPrefs.setBool(AppPrefs.FROGGY_LAYOUT, value)
    fun setWeatherAnimations(value: Boolean) = AppPrefs.setBool(AppPrefs.WEATHER_ANIMATIONS, value)
    /**
     * Stored by name, which read() turns back into an entry, falling back to OPEN_METEO if none
     * matches.
     */
    fun setSearchSource(value: SearchSource) = AppPrefs.setString(AppPrefs.SEARCH_SOURCE, value.name)
    fun setBackgroundUpdates(value: Boolean) = AppPrefs.setBool(AppPrefs.BACKGROUND_UPDATES, value)
    /**
     * Stored as an Int with no range check; the default is 60.
     */
    fun setBackgroundUpdatesInterval(value: Int) =
        AppPrefs.setInt(AppPrefs.BACKGROUND_UPDATES_INTERVAL, value)

    fun setNewVersionMessageEnabled(value: Boolean) =
        AppPrefs.setBool(AppPrefs.NEW_VERSION_MESSAGE, value)

    fun setAlertNotificationEnabled(value: Boolean) =
        AppPrefs.setBool(AppPrefs.ALERT_NOTIFICATION, value)

    fun setTodayForecastNotificationEnabled(value: Boolean) =
        AppPrefs.setBool(AppPrefs.TODAY_FORECAST_NOTIFICATION, value)

    fun setNextDayForecastNotificationEnabled(value: Boolean) =
        AppPrefs.setBool(AppPrefs.NEXT_DAY_FORECAST_NOTIFICATION, value)

    fun setThemeVariant(value: ThemeVariantType) = AppPrefs.setString(AppPrefs.THEME_VARIANT, value.name)
}
