package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * The hourly forecast: periods of one hour from the current hour, with dew point and humidity.
 */
data class NwsHourlyForecastJson(
    val properties: NwsForecastPropertiesJson
)
