/*
 * Turns a Meteoam condition code string into the app's WeatherCondition, with several codes
 * sharing one condition.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object MeteoamWeatherConditionMap {

    /**
     * Matching is exact on the string, so "08" gives LIGHT_RAIN while "8", null or any code not
     * listed gives NO_CONDITION_FOUND.
     */
    fun getCondition(id: String?): WeatherCondition = when (id) {

        "01", "17", "19", "31" -> WeatherCondition.CLEAR_SKY

        "02", "03", "04", "32", "33", "34" ->
            WeatherCondition.PARTLY_CLOUDY

        "05", "06", "07", "35" ->
            WeatherCondition.OVERCAST

        "08" -> WeatherCondition.LIGHT_RAIN

        "09" -> WeatherCondition.RAIN

        "10" -> WeatherCondition.THUNDERSTORM

        "11", "12", "15" -> WeatherCondition.LIGHT_SNOW

        "13", "14", "18", "36" ->
            WeatherCondition.FOG_HAZE

        "16" -> WeatherCondition.SNOW

        else -> WeatherCondition.NO_CONDITION_FOUND
    }
}
