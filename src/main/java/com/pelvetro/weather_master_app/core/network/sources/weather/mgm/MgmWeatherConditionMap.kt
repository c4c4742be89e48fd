/*
 * Turns a short string code into the app's WeatherCondition with one exact-match lookup, so every
 * input, null included, yields some condition and never null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object MgmWeatherConditionMap {
    fun getCondition(code: String?): WeatherCondition {
        // Matching is exact and case-sensitive on the whole string. Null, lowercase or unlisted
        // codes fall through to NO_CONDITION_FOUND. Several codes share one condition: "KKR" gives
        // CLEAR_SKY, the same as "A".
        return when (code) {
            "A", "R" -> WeatherCondition.CLEAR_SKY
            "AB" -> WeatherCondition.MOSTLY_CLEAR
            "PB", "CB" -> WeatherCondition.PARTLY_CLOUDY

            "HY", "HSY" -> WeatherCondition.LIGHT_RAIN
            "SY", "Y", "MSY" -> WeatherCondition.RAIN
            "KSY", "KY" -> WeatherCondition.HEAVY_RAIN

            "HHY" -> WeatherCondition.RAIN
            "KKY" -> WeatherCondition.MIXED_PRECIPITATION

            "K" -> WeatherCondition.SNOW
            "KYK" -> WeatherCondition.HEAVY_SNOW

            "HKY" -> WeatherCondition.LIGHT_SNOW

            "DY" -> WeatherCondition.HAIL

            "KF", "KGY", "GSY" -> WeatherCondition.THUNDERSTORM

            "DNM" -> WeatherCondition.FOG_HAZE
            "PUS" -> WeatherCondition.FOG_HAZE
            "SIS" -> WeatherCondition.FOG_HAZE

            "SCK" -> WeatherCondition.VERY_HOT
            "SGK" -> WeatherCondition.VERY_COLD

            "KKR", "GKR" -> WeatherCondition.CLEAR_SKY

            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
