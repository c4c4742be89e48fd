/*
 * Maps Met Office significant weather codes to the app's WeatherCondition with a single when over
 * fixed groups.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * Met Office significant weather codes (-1 trace rain to 30 thunder; day and night variants share
 * a condition). 4 is unused and, like a missing code, has no condition.
 */
object MetOfficeWeatherConditionMap {
    /**
     * A null code falls to else, as do 4 and anything outside -1..30, and gives
     * NO_CONDITION_FOUND.
     */
    fun getCondition(code: Int?): WeatherCondition = when (code) {
        0, 1 -> WeatherCondition.CLEAR_SKY
        2, 3 -> WeatherCondition.PARTLY_CLOUDY
        5, 6 -> WeatherCondition.FOG_HAZE
        // 7 and 8 both give OVERCAST.
        7, 8 -> WeatherCondition.OVERCAST
        -1, 9, 10, 11, 12 -> WeatherCondition.LIGHT_RAIN
        13, 14 -> WeatherCondition.RAIN
        15 -> WeatherCondition.HEAVY_RAIN
        16, 17, 18 -> WeatherCondition.SLEET
        // 19 to 21 are the only codes that map to HAIL.
        19, 20, 21 -> WeatherCondition.HAIL
        22, 23, 24 -> WeatherCondition.LIGHT_SNOW
        25, 26 -> WeatherCondition.SNOW
        27 -> WeatherCondition.HEAVY_SNOW
        28, 29, 30 -> WeatherCondition.THUNDERSTORM
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
