package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

/**
 * Current weather of the free plan; visibility in metres.
 */
data class OpenWeatherCurrentJson(
    val main: OpenWeatherMainJson,
    val wind: OpenWeatherForecastItemWindJson,
    val visibility: Double?,
    val weather: List<OpenWeatherForecastItemWeatherJson>,
)
