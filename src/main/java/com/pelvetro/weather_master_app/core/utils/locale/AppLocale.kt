/*
 * Reads the language the app shows and builds the list a language picker displays, with a
 * device-language entry ahead of the supported languages.
 */
package com.pelvetro.weather_master_app.core.utils.locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import com.pelvetro.weather_master_app.R
import java.util.Locale

/**
 * The locale the app shows: the one picked in the app's language setting, else the device's.
 */
fun getCurrentAppLocale(): Locale =
    AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()

/**
 * Without the JvmName, this property's getter would be named getCurrentAppLocale(), the same JVM
 * name as the function above.
 */
@get:JvmName("currentAppLocaleValue")
val currentAppLocale: Locale
    get() = getCurrentAppLocale()

/**
 * One entry of the language list; value is the language tag to apply, or "sys" for the device
 * language.
 */
data class AppLanguage(
    val value: String,
    val name: String,
    val nativeName: String,
    val code: String
)

// Languages the app has strings for
private val APP_LANGUAGE_TAGS = listOf("en")

/**
 * The device-language entry first, named after the device's own locale (not the one the app
 * shows), then every language the app has strings for, named in the current app language and in
 * its own.
 */
fun getAppLocalLocales(context: Context): List<AppLanguage> {
    val appLocale = getCurrentAppLocale()
    // Reads the device's own locales, independent of the app's language override. An empty list
    // falls back to the default locale.
    val device = LocaleManagerCompat.getSystemLocales(context)[0] ?: Locale.getDefault()
    val system = AppLanguage(
        value = "sys",
        name = context.getString(R.string.settings_your_device_language),
        nativeName = device.getDisplayName(device),
        code = device.language.uppercase()
    )
    // The device entry always comes first. Each supported tag follows in list order.
    return listOf(system) + APP_LANGUAGE_TAGS.map { tag ->
        val locale = Locale.forLanguageTag(tag)
        // With the app shown in German, "en" gets name "Englisch" and nativeName "English". code
        // is the uppercase language, "EN".
        AppLanguage(
            value = tag,
            name = locale.getDisplayName(appLocale),
            nativeName = locale.getDisplayName(locale),
            code = locale.language.uppercase()
        )
    }
}
