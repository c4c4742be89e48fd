/*
 * Converts a CWA weather code string into the app's WeatherCondition. The code is trimmed and
 * parsed as an integer, so null, blank or non-numeric input, and any number not listed, yield
 * NO_CONDITION_FOUND. Many codes share one condition.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.cwa

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object CwaWeatherConditionMap {
    fun getCondition(code: String?): WeatherCondition {
        // Example: " 08 " trims to "08", parses to 8 and gives LIGHT_RAIN; "abc" parses to null
        // and falls to else, as do unlisted numbers such as 0 or 43.
        return when (code?.trim()?.toIntOrNull()) {
            1          -> WeatherCondition.CLEAR_SKY
            2          -> WeatherCondition.MOSTLY_CLEAR
            3, 4       -> WeatherCondition.PARTLY_CLOUDY
            5, 6, 7    -> WeatherCondition.OVERCAST

            8, 9, 10   -> WeatherCondition.LIGHT_RAIN

            11, 12,
            13, 14     -> WeatherCondition.RAIN

            15, 16,
            17, 18     -> WeatherCondition.THUNDERSTORM

            19, 20     -> WeatherCondition.LIGHT_RAIN

            21, 22     -> WeatherCondition.THUNDERSTORM

            23         -> WeatherCondition.MIXED_PRECIPITATION

            24, 25, 26, 27, 28 -> WeatherCondition.FOG_HAZE

            29, 30     -> WeatherCondition.LIGHT_RAIN

            31, 32     -> WeatherCondition.LIGHT_RAIN

            33, 34     -> WeatherCondition.THUNDERSTORM

            35, 36, 41 -> WeatherCondition.THUNDERSTORM

            37         -> WeatherCondition.MIXED_PRECIPITATION

            38, 39     -> WeatherCondition.RAIN

            42         -> WeatherCondition.SNOW

            else       -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
