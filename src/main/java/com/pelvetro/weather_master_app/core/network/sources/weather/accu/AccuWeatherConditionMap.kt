/*
 * Translates an AccuWeather icon number into the app's shared WeatherCondition set with one when
 * lookup. It holds no state, so any caller may use it at any time.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object AccuWeatherConditionMap {

    /**
     * AccuWeather icon numbers (1-32 day, 33-44 night) to conditions; null and unknown numbers
     * fall to NO_CONDITION_FOUND.
     */
    fun getCondition(icon: Int?): WeatherCondition = when (icon) {
        // Day and night icons that share a condition sit in one branch, so icon 33 maps exactly
        // like icon 1. Numbers absent from every branch, such as 9, 10, 27 and 28, reach the else
        // case.
        1, 33 -> WeatherCondition.CLEAR_SKY
        2, 34 -> WeatherCondition.MOSTLY_CLEAR
        3, 4, 32, 35, 36 -> WeatherCondition.PARTLY_CLOUDY
        6, 7, 8, 38 -> WeatherCondition.OVERCAST
        5, 11, 37 -> WeatherCondition.FOG_HAZE
        12, 13, 14, 39, 40 -> WeatherCondition.LIGHT_RAIN
        18 -> WeatherCondition.RAIN
        15, 16, 17, 41, 42 -> WeatherCondition.THUNDERSTORM
        19, 20, 21, 43 -> WeatherCondition.LIGHT_SNOW
        22, 23, 44 -> WeatherCondition.SNOW
        24, 25 -> WeatherCondition.SLEET
        26, 29 -> WeatherCondition.MIXED_PRECIPITATION
        30 -> WeatherCondition.VERY_HOT
        31 -> WeatherCondition.VERY_COLD
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
