/*
 * Lists the palette styles a user can pick and maps each one one-to-one onto the matching
 * `materialkolor` style.
 */
package com.pelvetro.weather_master_app.core.ui.theme

import com.materialkolor.PaletteStyle

enum class ThemeVariantType {
    TONAL_SPOT,
    NEUTRAL,
    VIBRANT,
    EXPRESSIVE
}


/**
 * The `when` is exhaustive, so any new constant fails to compile until it is given a mapping here.
 */
fun ThemeVariantType.toPaletteStyle(): PaletteStyle = when (this) {
    ThemeVariantType.TONAL_SPOT -> PaletteStyle.TonalSpot
    ThemeVariantType.NEUTRAL -> PaletteStyle.Neutral
    ThemeVariantType.VIBRANT -> PaletteStyle.Vibrant
    ThemeVariantType.EXPRESSIVE -> PaletteStyle.Expressive
}
