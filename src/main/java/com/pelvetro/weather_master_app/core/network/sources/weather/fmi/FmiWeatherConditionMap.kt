/*
 * Maps FMI weather symbol numbers to the app's WeatherCondition values and flags the snowfall
 * symbols; isSnow covers only 41-43 and 51-53, so the sleet symbols 71-83 do not count as snow.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.fmi

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object FmiWeatherConditionMap {
    /**
     * FMI's WeatherSymbol3 (1 clear ... 92 fog); null or unknown symbols give NO_CONDITION_FOUND.
     */
    fun getCondition(symbol: Int?): WeatherCondition {
        // Within the rain and snow groups the last digit sets the strength, e.g. 32 gives RAIN and
        // 43 gives HEAVY_SNOW; the groups 21-23 and 31-33 map alike, as do 41-43 and 51-53.
        return when (symbol) {
            1 -> WeatherCondition.CLEAR_SKY
            2 -> WeatherCondition.PARTLY_CLOUDY
            3 -> WeatherCondition.OVERCAST
            21, 31 -> WeatherCondition.LIGHT_RAIN
            22, 32 -> WeatherCondition.RAIN
            23, 33 -> WeatherCondition.HEAVY_RAIN
            41, 51 -> WeatherCondition.LIGHT_SNOW
            42, 52 -> WeatherCondition.SNOW
            43, 53 -> WeatherCondition.HEAVY_SNOW
            61, 62, 63, 64 -> WeatherCondition.THUNDERSTORM
            71, 72, 73, 81, 82, 83 -> WeatherCondition.SLEET
            91, 92 -> WeatherCondition.FOG_HAZE
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }

    /** The symbols of snowfall, whose precipitation is snow. */
    fun isSnow(symbol: Int?): Boolean = symbol in 41..43 || symbol in 51..53
}
