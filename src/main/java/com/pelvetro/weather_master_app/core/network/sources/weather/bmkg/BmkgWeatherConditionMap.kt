/*
 * Maps a BMKG weather code to a WeatherCondition through one stateless when table.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object BmkgWeatherConditionMap {

    /**
     * BMKG weather codes (100-104 are the night forms of 0-4); null and codes not listed fall to
     * NO_CONDITION_FOUND.
     */
    fun getCondition(code: Int?): WeatherCondition = when (code) {
        // Only 100-104 have night twins here. Listed codes such as 45 or 95 have none, so 145
        // falls to the else case.
        0, 100 -> WeatherCondition.CLEAR_SKY
        1, 2, 101, 102 -> WeatherCondition.MOSTLY_CLEAR
        3, 103 -> WeatherCondition.PARTLY_CLOUDY
        4, 104 -> WeatherCondition.OVERCAST
        5, 10, 45 -> WeatherCondition.FOG_HAZE
        60, 80 -> WeatherCondition.LIGHT_RAIN
        61 -> WeatherCondition.RAIN
        63 -> WeatherCondition.HEAVY_RAIN
        95, 97 -> WeatherCondition.THUNDERSTORM
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
