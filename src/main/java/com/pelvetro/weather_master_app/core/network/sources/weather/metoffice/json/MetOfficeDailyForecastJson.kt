/*
 * Top level of the daily forecast tree, holding a features list, each with properties and then a
 * timeSeries.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

data class MetOfficeDailyForecastJson(
    val features: List<MetOfficeDailyForecastFeatureJson>
)
