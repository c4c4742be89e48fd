/*
 * Holds hourly weather readings as a plain list of integers under value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaHourlyForecastWeatherJson(
    val value: List<Int>
)
