/*
 * Maps a Chinese weather phenomenon code to a WeatherCondition through one stateless when table,
 * with several codes sharing each branch.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object ChinaWeatherConditionMap {

    /**
     * Weather phenomenon codes (0 sunny to 31 sandstorm, 53 haze); null and codes not listed,
     * such as 99 (no data), fall to NO_CONDITION_FOUND.
     */
    fun getCondition(code: Int?): WeatherCondition = when (code) {
        // Code 0 is the only code that gives CLEAR_SKY. No branch gives MOSTLY_CLEAR, so this map
        // never returns it.
        0 -> WeatherCondition.CLEAR_SKY
        1 -> WeatherCondition.PARTLY_CLOUDY
        2 -> WeatherCondition.OVERCAST
        3, 7 -> WeatherCondition.LIGHT_RAIN
        8, 21 -> WeatherCondition.RAIN
        // Eight codes share HEAVY_RAIN, so 9 and 25 give the same result, while 8 and 21 stay
        // RAIN.
        9, 10, 11, 12, 22, 23, 24, 25 -> WeatherCondition.HEAVY_RAIN
        4 -> WeatherCondition.THUNDERSTORM
        5 -> WeatherCondition.HAIL
        6 -> WeatherCondition.SLEET
        19 -> WeatherCondition.MIXED_PRECIPITATION
        13, 14 -> WeatherCondition.LIGHT_SNOW
        15, 26 -> WeatherCondition.SNOW
        16, 17, 27, 28 -> WeatherCondition.HEAVY_SNOW
        18, 20, 29, 30, 31, 53 -> WeatherCondition.FOG_HAZE
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
