/*
 * Holds the hourly wind entries as a list under one value field.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaHourlyForecastWindJson(
    val value: List<ChinaHourlyForecastWindValueJson>
)
