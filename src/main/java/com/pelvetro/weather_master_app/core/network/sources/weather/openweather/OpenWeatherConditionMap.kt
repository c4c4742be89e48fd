/*
 * Maps an OpenWeather icon code to a WeatherCondition by its first two characters.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * Example: "10n" takes "10" and gives RAIN, the same as "10d"; a one-character icon such as "1"
 * matches no branch and falls to the else branch.
 */
object OpenWeatherConditionMap {
    /**
     * The condition of an OpenWeather icon ("01d", "10n"); the day/night letter is ignored, unknown
     * or missing icons give NO_CONDITION_FOUND.
     */
    fun getCondition(icon: String?): WeatherCondition = when (icon?.take(2)) {
        "01" -> WeatherCondition.CLEAR_SKY
        "02" -> WeatherCondition.MOSTLY_CLEAR
        "03" -> WeatherCondition.PARTLY_CLOUDY
        "04" -> WeatherCondition.OVERCAST
        "09" -> WeatherCondition.LIGHT_RAIN
        "10" -> WeatherCondition.RAIN
        "11" -> WeatherCondition.THUNDERSTORM
        "13" -> WeatherCondition.SNOW
        "50" -> WeatherCondition.FOG_HAZE
        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
