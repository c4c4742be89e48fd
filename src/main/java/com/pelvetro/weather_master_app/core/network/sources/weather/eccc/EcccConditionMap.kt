/*
 * Maps an ECCC icon code to the app's WeatherCondition by exact string comparison; several
 * scattered codes share one condition, and any code not listed falls through to
 * NO_CONDITION_FOUND.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object EcccConditionMap {
    /**
     * A null icon matches no branch, so it returns NO_CONDITION_FOUND instead of throwing.
     */
    fun getCondition(icon: String?): WeatherCondition {
        // Matching is on the whole string, so codes need their leading zero: "06" gives RAIN but
        // "6" gives NO_CONDITION_FOUND, while "22" gives PARTLY_CLOUDY and "30" gives CLEAR_SKY.
        return when (icon) {
            "00", "01" -> WeatherCondition.CLEAR_SKY

            "02", "03", "04", "05" -> WeatherCondition.PARTLY_CLOUDY
            "22" -> WeatherCondition.PARTLY_CLOUDY

            "06" -> WeatherCondition.RAIN
            "11", "12", "13" -> WeatherCondition.RAIN
            "28" -> WeatherCondition.RAIN
            "36" -> WeatherCondition.RAIN

            "07", "08" -> WeatherCondition.SNOW
            "14", "15", "16", "17", "18" -> WeatherCondition.SNOW
            "26", "27" -> WeatherCondition.SNOW
            "37", "38" -> WeatherCondition.SNOW

            "09" -> WeatherCondition.THUNDERSTORM
            "19" -> WeatherCondition.THUNDERSTORM
            "39" -> WeatherCondition.THUNDERSTORM
            "46", "47" -> WeatherCondition.THUNDERSTORM

            "10" -> WeatherCondition.OVERCAST
            "20", "21" -> WeatherCondition.OVERCAST

            "23", "24" -> WeatherCondition.FOG_HAZE
            "44", "45" -> WeatherCondition.FOG_HAZE

            "25", "40", "41", "42", "43", "48" -> WeatherCondition.CLEAR_SKY
            "30", "31" -> WeatherCondition.CLEAR_SKY
            "32", "33", "34", "35" -> WeatherCondition.PARTLY_CLOUDY

            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
