/*
 * Keeps the app settings in a StateFlow and mirrors them to PreferencesHelper. initPrefs must run
 * first: it opens the file and loads the first snapshot, and until then the flow holds
 * AppPrefsState defaults. Each setter writes one key and then rebuilds the whole snapshot from the
 * file, so the flow always matches what is stored. Compose reads it through state(), and other
 * code reads current.
 */
package com.pelvetro.weather_master_app.core.prefs

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The same composition local as LocalAppPrefs, under the name some screens use. */
val localAppPrefs: ProvidableCompositionLocal<AppPrefsState> get() = LocalAppPrefs

/**
 * Reads the settings once at start (initPrefs) and keeps the current snapshot; each write goes to
 * PreferencesHelper and replaces the snapshot.
 */
object AppPrefs {
    /**
     * These strings are the keys in the stored file. Renaming one makes earlier saved values
     * unreachable, so that setting falls back to its default.
     */
    const val APP_THEME = "app_theme"
    const val AMOLED_THEME = "isAmoledTheme"
    const val DYNAMIC_COLOR = "isDynamicColor"
    const val GOOGLE_SANS_FLEX = "isGoogleSansFlex"
    const val CUSTOM_THEME_COLOR = "customThemeColor"
    const val TIME_FORMAT_24H = "is24HrTimeFormat"

    /** The date pattern chosen in the appearance settings, or DATE_FORMAT_SYSTEM for the language's own. */
    const val DATE_FORMAT = "dateFormat"
    /**
     * Stored as the date format's value when the user keeps the language's own format; it is also
     * the default.
     */
    const val DATE_FORMAT_SYSTEM = "System"
    const val SHOW_SUMMARY = "isShowSummary"
    const val FROGGY_LAYOUT = "isFroggyLayout"
    const val WEATHER_ANIMATIONS = "isWeatherAnimations"
    /**
     * Stores an enum's name, not its ordinal, so reordering SearchSource entries keeps saved
     * choices intact.
     */
    const val SEARCH_SOURCE = "searchSource"
    const val BACKGROUND_UPDATES = "backgroundUpdatesEnabled"
    const val BACKGROUND_UPDATES_INTERVAL = "backgroundUpdatesInterval"
    const val NEW_VERSION_MESSAGE = "isNewVersionMessageEnabled"
    const val ALERT_NOTIFICATION = "isAlertNotificationEnabled"
    const val TODAY_FORECAST_NOTIFICATION = "isTodayForecastNotificationEnabled"
    const val NEXT_DAY_FORECAST_NOTIFICATION = "isNextDayForecastNotificationEnabled"
    const val THEME_VARIANT = "themeVariant"

    /**
     * Starts with the defaults, so anything read before initPrefs sees them.
     */
    private val _state = MutableStateFlow(AppPrefsState())

    /** The latest snapshot, for code outside composition. */
    val current: AppPrefsState get() = _state.value

    /**
     * Because a StateFlow skips values equal to the current one, writing a value that is already
     * stored rebuilds an equal snapshot and collectors are not notified.
     */
    val flow: StateFlow<AppPrefsState> = _state.asStateFlow()

    /**
     * PreferencesHelper.init must come before read(), or read() hits the uninitialised prefs field
     * and throws.
     */
    fun initPrefs(context: Context) {
        PreferencesHelper.init(context)
        _state.value = read()
    }

    /** The snapshot as Compose state, to provide as LocalAppPrefs. */
    @Composable
    fun state(): AppPrefsState = _state.collectAsState().value

    /**
     * Write first, then rebuild: a snapshot read before the write would miss the new value. The
     * three setters differ only in the stored type.
     */
    internal fun setBool(key: String, value: Boolean) {
        PreferencesHelper.setBool(key, value)
        _state.value = read()
    }

    internal fun setInt(key: String, value: Int) {
        PreferencesHelper.setInt(key, value)
        _state.value = read()
    }

    internal fun setString(key: String, value: String) {
        PreferencesHelper.setString(key, value)
        _state.value = read()
    }

    /**
     * Each key falls back to its AppPrefsState default when it was never written. An enum name
     * that matches no entry also falls back; for example, a stored themeVariant "X" gives
     * TONAL_SPOT.
     */
    private fun read(): AppPrefsState {
        val d = AppPrefsState()
        return AppPrefsState(
            appTheme = PreferencesHelper.getString(APP_THEME) ?: d.appTheme,
            isAmoledTheme = PreferencesHelper.getBool(AMOLED_THEME) ?: d.isAmoledTheme,
            isDynamicColor = PreferencesHelper.getBool(DYNAMIC_COLOR) ?: d.isDynamicColor,
            isGoogleSansFlex = PreferencesHelper.getBool(GOOGLE_SANS_FLEX) ?: d.isGoogleSansFlex,
            customThemeColor = PreferencesHelper.getString(CUSTOM_THEME_COLOR) ?: d.customThemeColor,
            is24HrTimeFormat = PreferencesHelper.getBool(TIME_FORMAT_24H) ?: d.is24HrTimeFormat,
            dateFormat = PreferencesHelper.getString(DATE_FORMAT) ?: d.dateFormat,
            isShowSummary = PreferencesHelper.getBool(SHOW_SUMMARY) ?: d.isShowSummary,
            isFroggyLayout = PreferencesHelper.getBool(FROGGY_LAYOUT) ?: d.isFroggyLayout,
            isWeatherAnimations = PreferencesHelper.getBool(WEATHER_ANIMATIONS) ?: d.isWeatherAnimations,
            searchSource = PreferencesHelper.getString(SEARCH_SOURCE)
                ?.let { name -> SearchSource.entries.firstOrNull { it.name == name } } ?: d.searchSource,
            backgroundUpdatesEnabled = PreferencesHelper.getBool(BACKGROUND_UPDATES)
                ?: d.backgroundUpdatesEnabled,
            backgroundUpdatesInterval = PreferencesHelper.getInt(BACKGROUND_UPDATES_INTERVAL)
                ?: d.backgroundUpdatesInterval,
            isNewVersionMessageEnabled = PreferencesHelper.getBool(NEW_VERSION_MESSAGE)
                ?: d.isNewVersionMessageEnabled,
            isAlertNotificationEnabled = PreferencesHelper.getBool(ALERT_NOTIFICATION)
                ?: d.isAlertNotificationEnabled,
            isTodayForecastNotificationEnabled = PreferencesHelper.getBool(TODAY_FORECAST_NOTIFICATION)
                ?: d.isTodayForecastNotificationEnabled,
            isNextDayForecastNotificationEnabled = PreferencesHelper.getBool(NEXT_DAY_FORECAST_NOTIFICATION)
                ?: d.isNextDayForecastNotificationEnabled,
            themeVariant = PreferencesHelper.getString(THEME_VARIANT)
                ?.let { name -> ThemeVariantType.entries.firstOrNull { it.name == name } } ?: d.themeVariant,
        )
    }
}
