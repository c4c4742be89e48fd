/*
 * Turns an SMHI symbol code into a WeatherCondition with one when over fixed codes. Codes 8 to 17
 * and 18 to 27 are read alike, so each pair lands on the same condition; for example, 9 and 19
 * both give RAIN.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.smhi

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object SmhiWeatherConditionMap {
    /**
     * SMHI weather symbols (1 clear sky ... 27 heavy snowfall); null or unknown ones give
     * NO_CONDITION_FOUND.
     */
    fun getCondition(symbol: Int?): WeatherCondition {
        // Null and any code outside 1 to 27 both reach else. For example, 0 or 28 gives
        // NO_CONDITION_FOUND.
        return when (symbol) {
            1 -> WeatherCondition.CLEAR_SKY
            2 -> WeatherCondition.MOSTLY_CLEAR
            3, 4 -> WeatherCondition.PARTLY_CLOUDY
            5, 6 -> WeatherCondition.OVERCAST
            7 -> WeatherCondition.FOG_HAZE
            8, 18 -> WeatherCondition.LIGHT_RAIN
            9, 19 -> WeatherCondition.RAIN
            10, 20 -> WeatherCondition.HEAVY_RAIN
            11, 21 -> WeatherCondition.THUNDERSTORM
            12, 13, 14, 22, 23, 24 -> WeatherCondition.SLEET
            15, 25 -> WeatherCondition.LIGHT_SNOW
            16, 26 -> WeatherCondition.SNOW
            17, 27 -> WeatherCondition.HEAVY_SNOW
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
