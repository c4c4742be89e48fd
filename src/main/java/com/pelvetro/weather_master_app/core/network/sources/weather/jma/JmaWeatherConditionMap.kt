/*
 * Translates JMA weather into app conditions in two ways. Numeric telop codes go through a lookup
 * table, with a fallback on the hundreds digit. Japanese time series names go through a keyword
 * search in a fixed order.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.*

object JmaWeatherConditionMap {
    // Telop codes: the first digit is the main weather (1 clear, 2 cloudy, 3 rain, 4 snow), x01-x09
    // add spells of another ("時々", "一時"), x10-x19 a change to another ("後").
    private val CODES = mapOf(
        100 to CLEAR_SKY, 101 to CLEAR_WITH_CLOUDY, 102 to CLEAR_WITH_RAIN, 103 to CLEAR_WITH_RAIN,
        104 to CLEAR_WITH_SNOW, 105 to CLEAR_WITH_SNOW, 106 to CLEAR_WITH_RAIN, 107 to CLEAR_WITH_RAIN,
        108 to CLEAR_WITH_RAIN, 110 to CLEAR_THEN_CLOUDY, 111 to CLEAR_THEN_CLOUDY,
        112 to CLEAR_THEN_RAIN, 113 to CLEAR_THEN_RAIN, 114 to CLEAR_THEN_RAIN,
        115 to CLEAR_THEN_SNOW, 116 to CLEAR_THEN_SNOW, 117 to CLEAR_THEN_SNOW,
        200 to OVERCAST, 201 to CLOUDY_WITH_CLEAR, 202 to CLOUDY_WITH_RAIN, 203 to CLOUDY_WITH_RAIN,
        204 to CLOUDY_WITH_SNOW, 205 to CLOUDY_WITH_SNOW, 206 to CLOUDY_WITH_RAIN, 207 to CLOUDY_WITH_RAIN,
        208 to CLOUDY_WITH_RAIN, 209 to FOG_HAZE, 210 to CLOUDY_THEN_CLEAR, 211 to CLOUDY_THEN_CLEAR,
        212 to CLOUDY_THEN_RAIN, 213 to CLOUDY_THEN_RAIN, 214 to CLOUDY_THEN_RAIN,
        215 to CLOUDY_THEN_SNOW, 216 to CLOUDY_THEN_SNOW, 217 to CLOUDY_THEN_SNOW,
        300 to RAIN, 301 to RAIN_WITH_CLEAR, 302 to RAIN, 303 to RAIN_WITH_SNOW, 308 to HEAVY_RAIN,
        311 to RAIN_THEN_CLEAR, 313 to RAIN_THEN_CLOUDY, 314 to RAIN_THEN_SNOW, 350 to THUNDERSTORM,
        400 to SNOW, 401 to SNOW_WITH_CLEAR, 402 to SNOW, 403 to SNOW_WITH_RAIN, 406 to HEAVY_SNOW,
        411 to SNOW_THEN_CLEAR, 413 to SNOW_THEN_CLOUDY, 414 to SNOW_THEN_RAIN
    )

    /**
     * A telop code such as "101"; a code missing from the table falls back to its main weather,
     * anything else gives NO_CONDITION_FOUND.
     */
    fun getCondition(code: String?): WeatherCondition {
        // Whitespace is trimmed first, so " 101 " becomes 101; a null or non-numeric code gives
        // NO_CONDITION_FOUND.
        val value = code?.trim()?.toIntOrNull() ?: return NO_CONDITION_FOUND
        // A code missing from the table falls back by its hundreds digit: 109 / 100 = 1 gives
        // CLEAR_SKY, while 509 gives 5 and NO_CONDITION_FOUND.
        return CODES[value] ?: when (value / 100) {
            1 -> CLEAR_SKY
            2 -> OVERCAST
            3 -> RAIN
            4 -> SNOW
            else -> NO_CONDITION_FOUND
        }
    }

    /**
     * A time series weather name (晴れ, くもり, 雨, 強い雨, 雨または雪, 雪, 霧, 雷雨).
     */
    fun getConditionFromText(text: String?): WeatherCondition {
        // A null name gives NO_CONDITION_FOUND, and so does an empty one, because it matches no
        // keyword.
        val name = text ?: return NO_CONDITION_FOUND
        // Order decides the result: thunder is checked first, rain with snow before either alone,
        // heavy rain before plain rain, and heavy snow before snow. So 雨または雪 gives SLEET and 強い雨
        // gives HEAVY_RAIN rather than RAIN.
        return when {
            "雷" in name -> THUNDERSTORM
            "雨" in name && "雪" in name -> SLEET
            "強い雨" in name || "大雨" in name -> HEAVY_RAIN
            "雨" in name -> RAIN
            "大雪" in name -> HEAVY_SNOW
            "雪" in name -> SNOW
            "霧" in name -> FOG_HAZE
            "くもり" in name || "曇" in name -> OVERCAST
            "晴" in name -> CLEAR_SKY
            else -> NO_CONDITION_FOUND
        }
    }
}
