/*
 * Groups the hourly temperature, weather and wind series into one hourly section.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.china.json

data class ChinaHourlyForecastJson(
    val temperature: ChinaHourlyForecastTemperatureJson,
    val weather: ChinaHourlyForecastWeatherJson,
    val wind: ChinaHourlyForecastWindJson
)
