/*
 * Forecast response whose list holds the individual forecast items.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

data class OpenWeatherForecastJson(val list: List<OpenWeatherForecastItemJson>)
