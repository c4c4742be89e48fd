/*
 * One hourly wind entry: a required datetime string plus nullable direction and speed strings.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaHourlyForecastWindValueJson(
    val datetime: String,
    val direction: String?,
    val speed: String?
)
