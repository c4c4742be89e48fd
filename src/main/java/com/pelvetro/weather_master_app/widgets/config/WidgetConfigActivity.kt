/*
 * Configuration screen the launcher opens when a widget is placed: it reads the widget id from the
 * launching intent, looks up which receiver class provides that widget, and shows that widget's
 * Compose settings screen. Every settings screen reports its choice through saveAndFinish, which
 * stores the WidgetConfig with WeatherWidgetUpdater and only then returns RESULT_OK with the id.
 * Until that happens the activity's result stays cancelled. The app theme preference decides the
 * navigation bar style, while the Compose theme reads its dark flag from isThemeDark().
 */
package com.pelvetro.weather_master_app.widgets.config

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import com.pelvetro.weather_master_app.core.ui.theme.WeatherMasterTheme
import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark
import com.pelvetro.weather_master_app.data.worker.widgets.WeatherWidgetUpdater
import com.pelvetro.weather_master_app.widgets.froggy.FroggyWidgetReceiver
import com.pelvetro.weather_master_app.widgets.froggy.ui.FroggyWidgetConfig
import com.pelvetro.weather_master_app.widgets.glance.GlanceWidgetReceiver
import com.pelvetro.weather_master_app.widgets.glance.ui.GlanceWidgetConfig
import com.pelvetro.weather_master_app.widgets.hourly.WidgetHourlyReceiver
import com.pelvetro.weather_master_app.widgets.hourly.ui.HourlyWidgetConfig
import com.pelvetro.weather_master_app.widgets.pill.WidgetPillReceiver
import com.pelvetro.weather_master_app.widgets.pill.ui.WeatherPillWidgetConfig
import com.pelvetro.weather_master_app.widgets.uvindex.UvIndexWidgetReceiver
import com.pelvetro.weather_master_app.widgets.uvindex.ui.UvIndexWidgetConfig
import com.pelvetro.weather_master_app.widgets.weather.WeatherWidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather.ui.WeatherWidgetConfig
import com.pelvetro.weather_master_app.widgets.weather3.Weather3WidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather3.ui.Weather3WidgetConfig
import com.pelvetro.weather_master_app.widgets.weather4.Weather4WidgerReceiver
import com.pelvetro.weather_master_app.widgets.weather4.ui.Weather4Config
import com.pelvetro.weather_master_app.widgets.weather5.Weather5WidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather5.ui.Weather5WidgetConfig
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.WeatherHorizontalWidgetReceiver
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.ui.WeatherHorizontalConfig
import kotlinx.coroutines.launch

class WidgetConfigActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialised before anything reads preferences, including AppPrefs.state() inside
        // setContent.
        AppPrefs.initPrefs(this@WidgetConfigActivity)

        enableEdgeToEdge()

        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

        // Without a real widget id there is nothing to configure or report back, so the activity
        // closes at once.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val info = AppWidgetManager.getInstance(this)
            .getAppWidgetInfo(appWidgetId)
        // getAppWidgetInfo can return null for an id the manager doesn't know; componentName is
        // then null and no settings screen matches below.
        val componentName = info?.provider

        // Cancelled unless the user confirms a configuration
        setResult(RESULT_CANCELED)

        val widgetUpdater = WeatherWidgetUpdater(this)

        // A local function, so it captures appWidgetId and can be handed to each settings screen
        // as a function reference. The result is set only after saveWidgetConfig returns inside
        // the coroutine, so RESULT_OK is never reported before the config is stored.
        // lifecycleScope is cancelled on destroy, so if the activity dies mid-save the cancelled
        // result remains.
        fun saveAndFinish(config: WidgetConfig) {
            lifecycleScope.launch {
                widgetUpdater.saveWidgetConfig(this@WidgetConfigActivity, appWidgetId, config)

                // The AppWidget configuration contract expects the same EXTRA_APPWIDGET_ID in the
                // result intent.
                val resultValue = Intent().putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }

        // A missing preference falls back to "Dark".
        val appThemeString = PreferencesHelper.getString("app_theme") ?: "Dark"

        // Only the night bits of uiMode are compared, so other uiMode flags don't affect the
        // check.
        val systemInDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Used only for the navigation bar; the composed theme takes its own dark flag from
        // isThemeDark().
        val useDarkMode = resolveThemeDark(appThemeString, systemInDarkMode)

        // SystemBarStyle.dark gives light bar icons for a dark background and light gives dark
        // icons; both keep the bar itself transparent.
        enableEdgeToEdge(
            navigationBarStyle = if (useDarkMode) {
                SystemBarStyle.dark(Color.TRANSPARENT)
            } else {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            }
        )

        setContent {
            CompositionLocalProvider(LocalAppPrefs provides AppPrefs.state()) {

                WeatherMasterTheme(
                    darkTheme = isThemeDark(),
                    dynamicTheme = true,
                    themeVariantType = ThemeVariantType.EXPRESSIVE
                ) {

                    // Matched on the provider's fully qualified class name. A null componentName,
                    // or a provider not listed here, leaves the screen empty, and the user can
                    // only back out with the cancelled result.
                    when (componentName?.className) {
                        GlanceWidgetReceiver::class.java.name -> GlanceWidgetConfig(
                            onConfirm = ::saveAndFinish
                        )

                        Weather3WidgetReceiver::class.java.name -> Weather3WidgetConfig(
                            onDone = ::saveAndFinish
                        )

                        WeatherWidgetReceiver::class.java.name -> WeatherWidgetConfig(
                            onDone = ::saveAndFinish
                        )

                        WeatherHorizontalWidgetReceiver::class.java.name -> WeatherHorizontalConfig(
                            onDone = ::saveAndFinish
                        )

                        Weather4WidgerReceiver::class.java.name -> Weather4Config(
                            onConfirm = ::saveAndFinish
                        )

                        WidgetHourlyReceiver::class.java.name -> HourlyWidgetConfig(
                            onConfirm = ::saveAndFinish
                        )

                        UvIndexWidgetReceiver::class.java.name -> UvIndexWidgetConfig(
                            onConfirm = ::saveAndFinish
                        )

                        Weather5WidgetReceiver::class.java.name -> Weather5WidgetConfig(
                            onConfirm = ::saveAndFinish
                        )

                        WidgetPillReceiver::class.java.name -> WeatherPillWidgetConfig(
                            onDone = ::saveAndFinish
                        )

                        FroggyWidgetReceiver::class.java.name -> FroggyWidgetConfig(
                            onDone = ::saveAndFinish
                        )

                    }
                }
            }
        }
    }

    /**
     * "Dark" and "Light" override the system setting. "System" and any other string follow it, so
     * an unknown value with systemDark = true yields true.
     */
    private fun resolveThemeDark(appTheme: String, systemDark: Boolean): Boolean {
        return when (appTheme) {
            "Dark" -> true
            "Light" -> false
            "System" -> systemDark
            else -> systemDark
        }
    }

}
