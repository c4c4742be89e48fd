/*
 * Each palette supplies one Background per weather condition; only clear sky has separate day and
 * night entries.
 */
package com.pelvetro.weather_master_app.feature.main.ui

interface ColorPalette {
    val CLEAR_SKY_DAY: Background
    val CLEAR_SKY_NIGHT: Background
    val MOSTLY_CLEAR_PARTLY_CLOUDY: Background
    val OVERCAST: Background
    val SNOW: Background
    val RAIN: Background
    val FOG_HAZE: Background
    val THUNDERSTORM: Background
}
