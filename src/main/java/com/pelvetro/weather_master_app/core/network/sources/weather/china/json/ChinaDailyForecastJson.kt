/*
 * Daily forecast model for Gson; property names match JSON keys, and nested objects wrap per-day
 * value lists.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastJson(
    val precipitationProbability: ChinaDailyForecastPrecipitationProbabilityJson,
    val pubTime: String,
    val temperature: ChinaDailyForecastTemperatureJson,
    val weather: ChinaDailyForecastWeatherJson,
    val wind: ChinaDailyForecastWindJson
)
