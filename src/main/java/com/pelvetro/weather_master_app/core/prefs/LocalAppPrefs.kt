/*
 * Shares AppPrefsState with Compose code through a static composition local.
 */
package com.pelvetro.weather_master_app.core.prefs

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppPrefs = staticCompositionLocalOf<AppPrefsState> {
    // Reading it without a provider above throws IllegalStateException.
    error("AppPrefsState not provided")
}
