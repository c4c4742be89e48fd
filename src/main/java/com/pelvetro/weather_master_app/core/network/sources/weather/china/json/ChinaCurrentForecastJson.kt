/*
 * Data shapes for a current-conditions answer; each reading is wrapped in an object holding one
 * nullable text value, so a reader must parse and null-check every number itself.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

/**
 * The current reading; every value is text (°C, %, hPa, km, km/h, degrees), and weather is the
 * weather phenomenon code.
 */
data class ChinaCurrentForecastJson(
    val feelsLike: ChinaCurrentForecastValueJson,
    val humidity: ChinaCurrentForecastValueJson,
    val pressure: ChinaCurrentForecastValueJson,
    val temperature: ChinaCurrentForecastValueJson,
    val uvIndex: String?,
    val visibility: ChinaCurrentForecastValueJson,
    val weather: String?,
    val wind: ChinaCurrentForecastWindJson
)

/**
 * Shared by every reading and by the wind direction; value is null when the reading is absent.
 */
data class ChinaCurrentForecastValueJson(
    val value: String?
)

/**
 * Direction reuses the plain text wrapper, while speed has its own type.
 */
data class ChinaCurrentForecastWindJson(
    val direction: ChinaCurrentForecastValueJson,
    val speed: ChinaCurrentForecastWindSpeedJson
)
