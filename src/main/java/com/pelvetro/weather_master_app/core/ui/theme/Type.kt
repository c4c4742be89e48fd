/*
 * Builds the Material 3 Typography: either the library default, or the same scale with every style
 * switched to one bundled font family.
 */
package com.pelvetro.weather_master_app.core.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle
import com.pelvetro.weather_master_app.R

/**
 * A family made of a single Font resource, shared by every text style below.
 */
private val googleSansFlex = FontFamily(Font(R.font.google_sans_flex))

/** The Material type scale, in the app's own font or, when that is off, the system font. */
fun getAppTypography(isGoogleSansFlex: Boolean): Typography {
    val base = Typography()
    // When the bundled font is off, the default Typography is returned unchanged.
    if (!isGoogleSansFlex) return base
    // copy keeps each style's size, weight, line height and spacing, and changes only the font
    // family.
    fun TextStyle.app() = copy(fontFamily = googleSansFlex)
    // All fifteen styles are listed, so a style left out here would keep the default font.
    return Typography(
        displayLarge = base.displayLarge.app(),
        displayMedium = base.displayMedium.app(),
        displaySmall = base.displaySmall.app(),
        headlineLarge = base.headlineLarge.app(),
        headlineMedium = base.headlineMedium.app(),
        headlineSmall = base.headlineSmall.app(),
        titleLarge = base.titleLarge.app(),
        titleMedium = base.titleMedium.app(),
        titleSmall = base.titleSmall.app(),
        bodyLarge = base.bodyLarge.app(),
        bodyMedium = base.bodyMedium.app(),
        bodySmall = base.bodySmall.app(),
        labelLarge = base.labelLarge.app(),
        labelMedium = base.labelMedium.app(),
        labelSmall = base.labelSmall.app(),
    )
}
