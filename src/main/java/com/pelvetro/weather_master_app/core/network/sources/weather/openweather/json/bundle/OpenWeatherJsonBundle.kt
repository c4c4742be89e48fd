package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.bundle

import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherCurrentJson
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json.OpenWeatherForecastJson

/**
 * Current conditions and forecast responses kept together.
 */
data class OpenWeatherJsonBundle(
    val current: OpenWeatherCurrentJson,
    val forecast: OpenWeatherForecastJson,
)
