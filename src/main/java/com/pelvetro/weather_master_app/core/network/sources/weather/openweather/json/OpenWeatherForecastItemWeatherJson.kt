package com.pelvetro.weather_master_app.core.network.sources.weather.openweather.json

/**
 * Weather condition icon of a forecast item.
 */
data class OpenWeatherForecastItemWeatherJson(val icon: String?)
