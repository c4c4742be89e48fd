/*
 * Holds a feature's daily time series entries, which may be empty.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

data class MetOfficeDailyForecastPropertiesJson(
    val timeSeries: List<MetOfficeDailyForecastTimeSeriesJson>
)
