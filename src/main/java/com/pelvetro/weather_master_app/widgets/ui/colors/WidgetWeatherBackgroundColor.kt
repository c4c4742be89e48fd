/*
 * Picks a fixed widget background colour from the weather condition alone, ignoring the theme
 * settings. Several conditions share one value. These groups are all rain kinds plus hail and
 * sleet, all snow kinds plus mixed precipitation, and partly cloudy together with mostly clear.
 */
package com.pelvetro.weather_master_app.widgets.ui.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

@Composable
fun getWidgetWeatherBackground(weatherCondition: WeatherCondition): ColorProvider {
    // Each listed condition maps to a literal ARGB colour. The else branch catches any condition
    // not listed and returns the same value as CLEAR_SKY, so unlisted conditions still render and
    // simply share that colour.
    return when (weatherCondition) {
        WeatherCondition.CLEAR_SKY ->  ColorProvider(Color(0xFF04008E))
        WeatherCondition.PARTLY_CLOUDY -> ColorProvider(Color(0xFF404558))
        WeatherCondition.MOSTLY_CLEAR -> ColorProvider(Color(0xFF404558))
        WeatherCondition.RAIN -> ColorProvider(Color(0xFF1E2C3A))
        WeatherCondition.LIGHT_RAIN -> ColorProvider(Color(0xFF1E2C3A))
        WeatherCondition.HEAVY_RAIN -> ColorProvider(Color(0xFF1E2C3A))
        WeatherCondition.LIGHT_SNOW -> ColorProvider(Color(0xFF171717))
        WeatherCondition.HEAVY_SNOW -> ColorProvider(Color(0xFF171717))
        WeatherCondition.SNOW -> ColorProvider(Color(0xFF171717))
        WeatherCondition.MIXED_PRECIPITATION -> ColorProvider(Color(0xFF171717))
        WeatherCondition.THUNDERSTORM -> ColorProvider(Color(0xFF4C2858))
        WeatherCondition.OVERCAST -> ColorProvider(Color(0xFF2F2F34))
        WeatherCondition.HAIL -> ColorProvider(Color(0xFF1E2C3A))
        WeatherCondition.SLEET -> ColorProvider(Color(0xFF1E2C3A))
        WeatherCondition.FOG_HAZE -> ColorProvider(Color(0xFF352603))
        else ->  ColorProvider(Color(0xFF04008E))
    }
}
