/*
 * Wraps per-day temperature ranges, one entry per list element, in JSON order.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastTemperatureJson(
    val value: List<ChinaDailyForecastTemperatureValueJson>
)
