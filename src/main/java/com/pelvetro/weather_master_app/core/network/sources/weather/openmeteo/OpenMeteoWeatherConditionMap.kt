/*
 * Maps an Open-Meteo weather code to a WeatherCondition through one when expression, with several
 * codes sharing a condition.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * Open-Meteo's WMO weather interpretation codes; null or unknown codes give NO_CONDITION_FOUND.
 */
object OpenMeteoWeatherConditionMap {
    fun getCondition(code: Int?): WeatherCondition {
        return when (code) {
            0 -> WeatherCondition.CLEAR_SKY
            1 -> WeatherCondition.MOSTLY_CLEAR
            2 -> WeatherCondition.PARTLY_CLOUDY
            3 -> WeatherCondition.OVERCAST
            45, 48 -> WeatherCondition.FOG_HAZE
            // The rain grades pair up: 61 and 80 are LIGHT_RAIN, 63 and 81 RAIN, 65 and 82
            // HEAVY_RAIN, while 51, 53 and 55 all count as light.
            51, 53, 55, 61, 80 -> WeatherCondition.LIGHT_RAIN
            63, 81 -> WeatherCondition.RAIN
            65, 82 -> WeatherCondition.HEAVY_RAIN
            56, 57, 66, 67 -> WeatherCondition.SLEET
            // Snow follows the same grading: 71, 77 and 85 are light, 73 plain, 75 and 86 heavy.
            71, 77, 85 -> WeatherCondition.LIGHT_SNOW
            73 -> WeatherCondition.SNOW
            75, 86 -> WeatherCondition.HEAVY_SNOW
            95 -> WeatherCondition.THUNDERSTORM
            96, 99 -> WeatherCondition.HAIL
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
