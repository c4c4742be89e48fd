package com.pelvetro.weather_master_app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.toColorInt
import androidx.navigation.compose.rememberNavController
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.navigation.AppNavHost
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import com.pelvetro.weather_master_app.core.ui.theme.WeatherMasterTheme
import com.pelvetro.weather_master_app.core.ui.theme.isThemeDark
import com.pelvetro.weather_master_app.data.store.InitializationStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's one activity: AppNavHost shows the screens in the theme the settings pick, with
 * SnackbarManager's messages in its snackbar host. InitializationStore (injected) tells when the
 * locations and the first weather are loaded; no splash library is in the build, so it is not
 * waited on yet (open question for the start-up work after the merge).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var initializationStore: InitializationStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            CompositionLocalProvider(LocalAppPrefs provides AppPrefs.state()) {
                val prefs = LocalAppPrefs.current
                WeatherMasterTheme(
                    darkTheme = isThemeDark(),
                    seedColor = runCatching { Color(prefs.customThemeColor.toColorInt()) }.getOrDefault(Color.Green),
                    dynamicTheme = prefs.isDynamicColor,
                    themeVariantType = ThemeVariantType.TONAL_SPOT
                ) {
                    val navController = rememberNavController()
                    val snackbarHostState = remember { SnackbarHostState() }
                    val context = LocalContext.current
                    LaunchedEffect(Unit) {
                        SnackbarManager.messages.collect { snackbarHostState.showSnackbar(context.getString(it)) }
                    }
                    AppNavHost(navController, snackbarHostState)
                }
            }
        }
    }
}
