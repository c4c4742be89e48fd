/*
 * Top-level forecast model joining current, hourly and daily sections, none of them nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaForecastJson(
    val current: ChinaCurrentForecastJson,
    val forecastHourly: ChinaHourlyForecastJson,
    val forecastDaily: ChinaDailyForecastJson
)
