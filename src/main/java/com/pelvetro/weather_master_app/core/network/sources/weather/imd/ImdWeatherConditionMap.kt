/*
 * Sorts IMD's free-text sky descriptions into WeatherCondition values with case-insensitive
 * substring tests, in order of priority.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.imd

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * IMD describes the sky in words ("Partly cloudy sky", "Thunderstorm with rain", "Haze"); the
 * strongest phenomenon named wins, so "Generally cloudy sky with light rain" is light rain.
 */
object ImdWeatherConditionMap {
    fun getCondition(text: String?): WeatherCondition {
        // Lowercased once, so every test below ignores case; null text returns at once, and empty
        // text falls through to the same result.
        val sky = text?.lowercase() ?: return WeatherCondition.NO_CONDITION_FOUND
        // Plain substring matching, so rain also matches inside longer words such as rainfall.
        fun has(vararg words: String) = words.any { it in sky }
        return when {
            has("thunder") -> WeatherCondition.THUNDERSTORM
            has("hail") -> WeatherCondition.HAIL
            has("sleet") -> WeatherCondition.SLEET
            // light is tested before heavy, so text that names both gives LIGHT_SNOW.
            has("snow") -> when {
                has("light") -> WeatherCondition.LIGHT_SNOW
                has("heavy") -> WeatherCondition.HEAVY_SNOW
                else -> WeatherCondition.SNOW
            }
            has("rain", "shower", "drizzle") -> when {
                has("heavy") -> WeatherCondition.HEAVY_RAIN
                // Drizzle counts as light even without the word light, e.g. Drizzle gives
                // LIGHT_RAIN; heavy is tested first, so heavy drizzle gives HEAVY_RAIN.
                has("light", "drizzle") -> WeatherCondition.LIGHT_RAIN
                else -> WeatherCondition.RAIN
            }
            has("fog", "mist", "haze", "smoke", "dust") -> WeatherCondition.FOG_HAZE
            // partly cloudy must come before the bare cloudy test, which would otherwise make it
            // OVERCAST; for the same reason, mainly clear comes before clear.
            has("partly cloudy") -> WeatherCondition.PARTLY_CLOUDY
            has("mainly clear") -> WeatherCondition.MOSTLY_CLEAR
            has("clear") -> WeatherCondition.CLEAR_SKY
            has("cloudy", "overcast") -> WeatherCondition.OVERCAST
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
