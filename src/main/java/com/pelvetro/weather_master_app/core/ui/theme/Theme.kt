/*
 * Builds the app's Material theme from its parameters and the app preferences, then wraps the
 * given content in it. Colors come from the device wallpaper when dynamic theming is on and the
 * device supports it; otherwise they are generated from a seed color in the chosen palette style.
 * AMOLED mode then blackens the main surfaces, and the status bar icon tone is set to match. The
 * font comes from a preference, and `isThemeDark` turns the theme preference into the dark flag a
 * caller can pass in.
 */
package com.pelvetro.weather_master_app.core.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.materialkolor.rememberDynamicColorScheme
import com.materialkolor.dynamiccolor.ColorSpec
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs

@Composable
fun WeatherMasterTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    seedColor: Color = Color.Green,
    dynamicTheme: Boolean = false,
    themeVariantType: ThemeVariantType,
    applySystemUi: Boolean = true,
    content: @Composable () -> Unit
) {
    val state = LocalAppPrefs.current
    // Wallpaper colors need Android 12 (S) or newer; on older devices `dynamicTheme` is ignored
    // and the seed path runs.
    var colorScheme = if (dynamicTheme && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        // `themeVariantType` and `seedColor` only affect this branch; for example, VIBRANT yields
        // `PaletteStyle.Vibrant` colors built from `seedColor`.
        rememberDynamicColorScheme(
            seedColor = seedColor,
            isDark = darkTheme,
            style = themeVariantType.toPaletteStyle(),
            specVersion = ColorSpec.SpecVersion.SPEC_2025
        )
    }

    // AMOLED mode: pure black backgrounds in dark theme
    if (darkTheme && state.isAmoledTheme) {
        // Only these three roles become black; the other surface container roles keep their
        // generated tones.
        colorScheme = colorScheme.copy(
            background = Color.Black,
            surface = Color.Black,
            surfaceContainer = Color.Black
        )
    }

    val view = LocalView.current
    // The window is reached by casting the view's context to `Activity`, so this is skipped in
    // edit mode such as IDE previews.
    if (!view.isInEditMode) {
        if (applySystemUi == true) {
            // Runs after each successful composition, so icons follow `darkTheme`; a light theme
            // gives dark icons over light backgrounds.
            SideEffect {
                val window = (view.context as Activity).window
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                    !darkTheme
            }
        }
    }

    val appTypo = getAppTypography(state.isGoogleSansFlex)



    MaterialExpressiveTheme(
        colorScheme = colorScheme,
        motionScheme = MotionScheme.expressive(),
        typography = appTypo,
        content = content
    )

}

@Composable
fun isThemeDark(): Boolean {
    val state = LocalAppPrefs.current
    // An unrecognised preference value falls back to the system setting, just like "System".
    return when (state.appTheme) {
        "System" -> isSystemInDarkTheme()
        "Dark" -> true
        "Light" -> false
        else -> isSystemInDarkTheme()
    }
}
