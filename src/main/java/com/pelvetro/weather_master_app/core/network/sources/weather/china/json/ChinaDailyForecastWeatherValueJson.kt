/*
 * One day's weather pair; either side stays null if absent.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaDailyForecastWeatherValueJson(
    val from: String?,
    val to: String?
)
