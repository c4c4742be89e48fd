/*
 * Turns DWD icon id strings into the app's WeatherCondition values, with several ids sharing one
 * condition.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.dwd

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object DwdWeatherConditionMap {
    /**
     * Matching is exact and case-sensitive. Day and night variants map to the same condition, and
     * a null id or any unlisted string falls through to NO_CONDITION_FOUND.
     */
    fun getCondition(id: String?): WeatherCondition {
        return when (id) {
            "clear-day" -> WeatherCondition.CLEAR_SKY
            "clear-night" -> WeatherCondition.CLEAR_SKY
            "partly-cloudy-day" -> WeatherCondition.PARTLY_CLOUDY
            "partly-cloudy-night" -> WeatherCondition.PARTLY_CLOUDY
            "cloudy" -> WeatherCondition.OVERCAST
            "fog" -> WeatherCondition.FOG_HAZE
            "hail" -> WeatherCondition.SNOW
            "rain" -> WeatherCondition.RAIN
            "sleet" -> WeatherCondition.SNOW
            "snow" -> WeatherCondition.SNOW
            "thunderstorm" -> WeatherCondition.THUNDERSTORM
            "wind" -> WeatherCondition.CLEAR_SKY


            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
