/*
 * Turns a Météo-France pictogram name into the app's WeatherCondition by its number alone. The
 * regex pulls out the digits, and a when over fixed groups picks the condition.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object MeteoFranceWeatherConditionMap {

    /**
     * Takes the digits after the first "p"; find matches anywhere in the name, so "p12bj" gives
     * 12.
     */
    private val PICTO = Regex("""p(\d+)""")

    /**
     * Météo-France pictograms by number (the j/n day or night suffix and any b variant do not
     * matter): 1 sunny, 2 few clouds, 3 veiled, 4-5 cloudy, 6-8 mist and fog, 9-15 rain (light,
     * showers, heavy), 16-20 storms, 21-26 snow, 27-32 rain and snow. Null and unknown pictograms
     * are NO_CONDITION_FOUND.
     */
    fun getCondition(icon: String?): WeatherCondition =
        when (icon?.let { PICTO.find(it) }?.groupValues?.get(1)?.toInt()) {
            // Example: "p1j" yields 1, which maps to CLEAR_SKY; a name with no "p" and digits
            // gives null and falls to else.
            1 -> WeatherCondition.CLEAR_SKY
            2 -> WeatherCondition.MOSTLY_CLEAR
            3 -> WeatherCondition.PARTLY_CLOUDY
            4, 5 -> WeatherCondition.OVERCAST
            6, 7, 8 -> WeatherCondition.FOG_HAZE
            // Light rain is not one contiguous range: 9, 12 and 13 belong together here.
            9, 12, 13 -> WeatherCondition.LIGHT_RAIN
            10, 14 -> WeatherCondition.RAIN
            11, 15 -> WeatherCondition.HEAVY_RAIN
            16, 17, 18, 19, 20 -> WeatherCondition.THUNDERSTORM
            21, 22 -> WeatherCondition.LIGHT_SNOW
            23, 24 -> WeatherCondition.SNOW
            25, 26 -> WeatherCondition.HEAVY_SNOW
            // 27 to 29 give SLEET, while 30 to 32 give MIXED_PRECIPITATION.
            27, 28, 29 -> WeatherCondition.SLEET
            30, 31, 32 -> WeatherCondition.MIXED_PRECIPITATION
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
}
