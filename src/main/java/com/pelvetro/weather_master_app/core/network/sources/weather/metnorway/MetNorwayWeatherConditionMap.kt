/*
 * Maps a MET Norway symbol code to the app's WeatherCondition. The variant suffix is stripped
 * first, any thunder combination is caught by its ending, and the remaining base codes are looked
 * up in a fixed table.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metnorway

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object MetNorwayWeatherConditionMap {
    /**
     * MET Norway symbol codes, read without their _day/_night/_polartwilight variant; every
     * "...andthunder" code is a thunderstorm. Null or unknown codes give NO_CONDITION_FOUND.
     */
    fun getCondition(symbolCode: String?): WeatherCondition {
        // substringBefore('_') drops the variant: "rainshowers_day" becomes "rainshowers", and a
        // code without '_' stays whole.
        val code = symbolCode?.substringBefore('_') ?: return WeatherCondition.NO_CONDITION_FOUND
        // This check comes before the table so that every thunder combination, such as
        // "heavysleetshowersandthunder", maps to THUNDERSTORM without being listed.
        if (code.endsWith("andthunder")) return WeatherCondition.THUNDERSTORM
        // Showers fold into the steady rain and snow of the same strength, and sleet of every
        // strength maps to SLEET.
        return when (code) {
            "clearsky" -> WeatherCondition.CLEAR_SKY
            "fair" -> WeatherCondition.MOSTLY_CLEAR
            "partlycloudy" -> WeatherCondition.PARTLY_CLOUDY
            "cloudy" -> WeatherCondition.OVERCAST
            "fog" -> WeatherCondition.FOG_HAZE
            "lightrain", "lightrainshowers" -> WeatherCondition.LIGHT_RAIN
            "rain", "rainshowers" -> WeatherCondition.RAIN
            "heavyrain", "heavyrainshowers" -> WeatherCondition.HEAVY_RAIN
            "lightsleet", "sleet", "heavysleet",
            "lightsleetshowers", "sleetshowers", "heavysleetshowers" -> WeatherCondition.SLEET
            "lightsnow", "lightsnowshowers" -> WeatherCondition.LIGHT_SNOW
            "snow", "snowshowers" -> WeatherCondition.SNOW
            "heavysnow", "heavysnowshowers" -> WeatherCondition.HEAVY_SNOW
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
