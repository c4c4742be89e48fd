/*
 * Turns a Pirate Weather icon name into the app's WeatherCondition. Day and night variants
 * collapse into one condition, and any icon not listed, including null, falls through to a
 * cloud-cover scale instead.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition

/**
 * Pirate Weather icons (the classic set and the extended "pirate" one). An icon naming no sky
 * (wind, breezy, dangerous-wind) or none at all is read from the cloud cover (0 to 1) instead.
 */
object PirateWeatherConditionMap {
    /**
     * Icon strings are matched exactly and case-sensitively. For example, "Rain" is not listed, so
     * it falls through to the cloud-cover branch rather than giving RAIN.
     */
    fun getCondition(icon: String?, cloudCover: Double?): WeatherCondition = when (icon) {
        "clear-day", "clear-night" -> WeatherCondition.CLEAR_SKY
        "mostly-clear-day", "mostly-clear-night" -> WeatherCondition.MOSTLY_CLEAR
        "partly-cloudy-day", "partly-cloudy-night" -> WeatherCondition.PARTLY_CLOUDY
        "mostly-cloudy-day", "mostly-cloudy-night", "cloudy" -> WeatherCondition.OVERCAST
        "fog", "mist", "haze", "smoke" -> WeatherCondition.FOG_HAZE
        "drizzle", "light-rain", "possible-rain-day", "possible-rain-night" -> WeatherCondition.LIGHT_RAIN
        "rain", "precipitation" -> WeatherCondition.RAIN
        "heavy-rain" -> WeatherCondition.HEAVY_RAIN
        "flurries", "light-snow", "possible-snow-day", "possible-snow-night" -> WeatherCondition.LIGHT_SNOW
        "snow" -> WeatherCondition.SNOW
        "heavy-snow" -> WeatherCondition.HEAVY_SNOW
        "sleet", "very-light-sleet", "light-sleet", "heavy-sleet",
        "possible-sleet-day", "possible-sleet-night" -> WeatherCondition.SLEET
        "possible-precipitation-day", "possible-precipitation-night" -> WeatherCondition.MIXED_PRECIPITATION
        "thunderstorm", "possible-thunderstorm-day", "possible-thunderstorm-night" -> WeatherCondition.THUNDERSTORM
        "hail" -> WeatherCondition.HAIL
        else -> when {
            // An unmatched icon with no cloud cover has nothing left to go on, so the result is
            // NO_CONDITION_FOUND.
            cloudCover == null -> WeatherCondition.NO_CONDITION_FOUND
            // The bounds are checked from the lowest up and each is exclusive. For example, 0.3
            // gives MOSTLY_CLEAR, 0.6 gives PARTLY_CLOUDY, and exactly 0.75 gives OVERCAST.
            cloudCover < 0.125 -> WeatherCondition.CLEAR_SKY
            cloudCover < 0.375 -> WeatherCondition.MOSTLY_CLEAR
            cloudCover < 0.75 -> WeatherCondition.PARTLY_CLOUDY
            else -> WeatherCondition.OVERCAST
        }
    }
}
