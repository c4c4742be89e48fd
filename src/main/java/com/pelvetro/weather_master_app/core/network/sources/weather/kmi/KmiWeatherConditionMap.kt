package com.pelvetro.weather_master_app.core.network.sources.weather.kmi

import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.*

object KmiWeatherConditionMap {
    // KMI's pictogram codes 0..27: sun and clouds, showers and thunder with sun, then with an overcast
    // sky, and fog.
    private val CODES = listOf(
        CLEAR_SKY, MOSTLY_CLEAR, PARTLY_CLOUDY, PARTLY_CLOUDY, LIGHT_RAIN, THUNDERSTORM, RAIN,
        THUNDERSTORM, SLEET, SLEET, THUNDERSTORM, LIGHT_SNOW, SNOW, THUNDERSTORM, OVERCAST, OVERCAST,
        HEAVY_RAIN, THUNDERSTORM, RAIN, HEAVY_RAIN, SLEET, LIGHT_RAIN, SNOW, HEAVY_SNOW, FOG_HAZE,
        FOG_HAZE, FOG_HAZE, FOG_HAZE
    )

    /** A code outside 0..27, or none, gives NO_CONDITION_FOUND. */
    fun getCondition(code: Int?): WeatherCondition = code?.let { CODES.getOrNull(it) } ?: NO_CONDITION_FOUND
}
