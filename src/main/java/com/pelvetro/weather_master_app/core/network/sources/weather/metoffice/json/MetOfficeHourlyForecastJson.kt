/*
 * Top level of the hourly forecast tree, holding a features list, each with properties and then a
 * timeSeries.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

data class MetOfficeHourlyForecastJson(
    val features: List<MetOfficeHourlyForecastFeatureJson>
)
