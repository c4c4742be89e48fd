/*
 * Turns an NWS icon reference into the app's WeatherCondition by cutting out the icon code and
 * matching it against a fixed table.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

object NwsWeatherConditionMap {
    /**
     * Reads the condition from an NWS icon URL such as
     * "https://api.weather.gov/icons/land/day/tsra,40/ovc?size=medium": the first code after the
     * day/night part, without its probability. Null or unknown icons give NO_CONDITION_FOUND.
     */
    fun getCondition(icon: String?): WeatherCondition {
        // substringAfter returns the whole string when its delimiter is absent, so only the
        // matching day or night cut applies. For example, .../night/rain_showers,30?size=small
        // becomes rain_showers,30, then rain_showers, which gives LIGHT_RAIN. When neither part is
        // present, the text up to the first slash is kept and no code matches.
        val code = icon?.substringBefore('?')
            ?.substringAfter("/day/")?.substringAfter("/night/")
            ?.substringBefore('/')?.substringBefore(',')
        // Matching is exact and case-sensitive, so every wind_ and tsra variant has to be listed
        // separately.
        return when (code) {
            "skc", "wind_skc" -> WeatherCondition.CLEAR_SKY
            "few", "wind_few" -> WeatherCondition.MOSTLY_CLEAR
            "sct", "wind_sct" -> WeatherCondition.PARTLY_CLOUDY
            "bkn", "wind_bkn", "ovc", "wind_ovc" -> WeatherCondition.OVERCAST
            "fog", "haze", "smoke", "dust" -> WeatherCondition.FOG_HAZE
            "rain_showers", "rain_showers_hi" -> WeatherCondition.LIGHT_RAIN
            "rain" -> WeatherCondition.RAIN
            "snow" -> WeatherCondition.SNOW
            "blizzard" -> WeatherCondition.HEAVY_SNOW
            "rain_snow" -> WeatherCondition.MIXED_PRECIPITATION
            "rain_sleet", "snow_sleet", "sleet", "fzra", "rain_fzra", "snow_fzra" -> WeatherCondition.SLEET
            "tsra", "tsra_sct", "tsra_hi", "tornado", "hurricane", "tropical_storm" -> WeatherCondition.THUNDERSTORM
            "hot" -> WeatherCondition.VERY_HOT
            "cold" -> WeatherCondition.VERY_COLD
            else -> WeatherCondition.NO_CONDITION_FOUND
        }
    }
}
