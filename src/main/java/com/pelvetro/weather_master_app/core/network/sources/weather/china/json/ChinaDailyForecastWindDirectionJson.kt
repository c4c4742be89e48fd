/*
 * Wraps per-day wind direction pairs, kept in JSON list order.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWindDirectionJson(
    val value: List<ChinaDailyForecastWindDirectionValueJson>
)
