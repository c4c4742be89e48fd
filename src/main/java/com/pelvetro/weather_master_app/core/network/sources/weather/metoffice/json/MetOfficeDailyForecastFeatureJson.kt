/*
 * Wraps one feature's properties, the level between the features list and its time series.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

data class MetOfficeDailyForecastFeatureJson(
    val properties: MetOfficeDailyForecastPropertiesJson
)
