/*
 * Wraps the list of daily wind speed entries in one value field.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWindSpeedJson(
    val value: List<ChinaDailyForecastWindSpeedValueJson>
)
