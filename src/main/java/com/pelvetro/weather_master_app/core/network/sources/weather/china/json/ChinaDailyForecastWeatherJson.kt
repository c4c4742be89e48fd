/*
 * Wraps per-day weather entries, each a from and to pair.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWeatherJson(
    val value: List<ChinaDailyForecastWeatherValueJson>
)
