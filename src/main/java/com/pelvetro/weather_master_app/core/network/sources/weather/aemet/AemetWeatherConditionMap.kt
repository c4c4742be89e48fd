/*
 * Turns an AEMET sky-state string into a WeatherCondition by normalising it to a number and then
 * matching that number.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * AEMET sky states (estadoCielo); a trailing "n" marks the night form of the same state.
 */
object AemetWeatherConditionMap {
    /**
     * Trimming and removing one trailing n happen before parsing, so "12n" becomes 12 and gives
     * MOSTLY_CLEAR. Null, blank or non-numeric text gives a null number, which falls to the else
     * branch.
     */
    fun getCondition(code: String?): WeatherCondition =
        when (code?.trim()?.removeSuffix("n")?.toIntOrNull()) {
            11 -> WeatherCondition.CLEAR_SKY
            12 -> WeatherCondition.MOSTLY_CLEAR
            13, 17 -> WeatherCondition.PARTLY_CLOUDY
            14, 15, 16 -> WeatherCondition.OVERCAST
            43, 44, 45, 46 -> WeatherCondition.LIGHT_RAIN
            23, 24, 25, 26 -> WeatherCondition.RAIN
            71, 72, 73, 74 -> WeatherCondition.LIGHT_SNOW
            33, 34, 35, 36 -> WeatherCondition.SNOW
            51, 52, 53, 54, 61, 62, 63, 64 -> WeatherCondition.THUNDERSTORM
            81, 82, 83 -> WeatherCondition.FOG_HAZE
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
}
