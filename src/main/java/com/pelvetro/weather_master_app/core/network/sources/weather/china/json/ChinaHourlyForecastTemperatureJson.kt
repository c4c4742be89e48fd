/*
 * Holds hourly temperatures as a plain list of integers under value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaHourlyForecastTemperatureJson(
    val value: List<Int>
)
