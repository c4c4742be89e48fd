/*
 * Maps IPMA's numeric weather type to an app condition through a fixed table.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.ipma

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object IpmaWeatherConditionMap {

    /**
     * IPMA weather types (1 clear sky to 30 rain and snow); 0, -99, null and types not listed are
     * NO_CONDITION_FOUND.
     */
    fun getCondition(type: Int?): WeatherCondition = when (type) {
        1 -> WeatherCondition.CLEAR_SKY
        2 -> WeatherCondition.MOSTLY_CLEAR
        3, 25 -> WeatherCondition.PARTLY_CLOUDY
        // The table is many-to-one: several types share one condition, so a condition cannot be
        // mapped back to a single type.
        4, 5, 24, 27 -> WeatherCondition.OVERCAST
        6, 7, 10, 13, 15 -> WeatherCondition.LIGHT_RAIN
        9, 12 -> WeatherCondition.RAIN
        // Only types 8, 11 and 14 count as heavy rain; the other rain types split between
        // LIGHT_RAIN and RAIN.
        8, 11, 14 -> WeatherCondition.HEAVY_RAIN
        16, 17, 26 -> WeatherCondition.FOG_HAZE
        18, 28 -> WeatherCondition.SNOW
        19, 20, 23 -> WeatherCondition.THUNDERSTORM
        21 -> WeatherCondition.HAIL
        22 -> WeatherCondition.VERY_COLD
        29, 30 -> WeatherCondition.MIXED_PRECIPITATION
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
