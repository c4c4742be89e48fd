/*
 * Shows the app's language settings: one section opens an external translation page, and a second
 * lists the available locales and marks the active one with a check avatar. Tapping a locale
 * updates the local selection, then applies it through AppCompatDelegate and stores whether the
 * app follows the system language. That stored flag and the remembered tag together decide which
 * row is highlighted.
 */
package com.pelvetro.weather_master_app.feature.settings.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.components.AvatarCheck
import com.pelvetro.weather_master_app.core.ui.components.AvatarMonogram
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.utils.locale.getAppLocalLocales
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale

@Composable
fun LanguageScreen(navController: NavController) {

    val context = LocalContext.current

    val allLanguages =
        getAppLocalLocales(context)

    val uriHandler = LocalUriHandler.current


    // Starts from the current app locale's tag, for example "en-US", so that row is highlighted
    // only if an entry's value matches that exact tag.
    var selectedLange by remember { mutableStateOf(getCurrentAppLocale().toLanguageTag()) }

    // Read from preferences on each recomposition rather than held as state; when the flag was
    // never stored, the screen treats the app as following the system language.
    val isSystemLanguage = PreferencesHelper.getBool("isSystemLanguage") ?: true

    LargeTopBarScaffold(
        stringResource(R.string.setting_language),
        navIcon = { NavigateUpBtn(navController) }) { innerPadding ->

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding), verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            SettingSection(
                listOf(
                    SettingTile.ActionTile(
                        title = stringResource(R.string.setting_translate_app),
                        subtitle = stringResource(R.string.setting_translate_app_secondary),
                        onClick = remember(uriHandler) {
                            {
                                uriHandler.openUri("https://crowdin.com/project/weathermaster")
                            }
                        },

                        )
                )
            )

            SettingSection(
                allLanguages.map {
                    // When the system flag is set, only the entry whose value is "sys" is checked,
                    // whatever selectedLange holds; otherwise the remembered tag is compared to
                    // each entry's value.
                    val isSelected = it.value == (if (isSystemLanguage) "sys" else selectedLange)
                    SettingTile.ActionTile(

                        title = it.name,
                        subtitle = it.nativeName,
                        leading = {
                            if (isSelected) {
                                AvatarCheck(
                                    backgroundColor = MaterialTheme.colorScheme.secondary,
                                    tintColor = MaterialTheme.colorScheme.onSecondary
                                )
                            } else {
                                AvatarMonogram(it.code)
                            }
                        },
                        onClick = remember(it) {
                            {
                                // Updated before the locale is applied, so the highlight moves
                                // even before the preference write is seen.
                                selectedLange = it.value
                                // The "sys" value marks the follow-system entry; it is not a real
                                // language tag and must not reach setLanguage.
                                if (it.value == "sys") {
                                    setSystemLanguage()
                                } else {
                                    setLanguage(it.value)
                                }

                            }
                        },
                        titleColor = if (isSelected) {
                            MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.80f)
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        selected = isSelected
                    )
                }

            )

            // Bottom system-bar inset plus 30dp, so the last tile can scroll clear of the
            // navigation bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }

    }

}

private fun setLanguage(languageCode: String) {
    // Parses a comma-separated tag list; a single tag such as "de" gives a one-locale list.
    val appLocale = LocaleListCompat.forLanguageTags(languageCode)

    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(appLocale)
    // Cleared here so the next composition compares rows against the chosen tag instead of "sys".
    PreferencesHelper.setBool("isSystemLanguage", false)
}

private fun setSystemLanguage() {
    // An empty list makes AppCompat drop the app-specific locale and fall back to the device
    // locales.
    val deviceLocales = LocaleListCompat.getEmptyLocaleList()

    AppCompatDelegate.setApplicationLocales(deviceLocales)
    // Set so the "sys" row stays highlighted no matter which tag the current locale reports.
    PreferencesHelper.setBool("isSystemLanguage", true)

}
