package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

/**
 * One three-hour forecast step: dt in epoch seconds, visibility in metres, pop the chance of
 * precipitation as a fraction.
 */
data class OpenWeatherForecastItemJson(
    val dt: Long,
    val main: OpenWeatherMainJson,
    val wind: OpenWeatherForecastItemWindJson,
    val rain: OpenWeatherForecastItemRainJson?,
    val snow: OpenWeatherForecastItemSnowJson?,
    val weather: List<OpenWeatherForecastItemWeatherJson>,
    val visibility: Double?,
    val pop: Double?,
)
