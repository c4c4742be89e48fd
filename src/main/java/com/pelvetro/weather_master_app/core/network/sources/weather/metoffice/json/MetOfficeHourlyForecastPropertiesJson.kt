/*
 * Holds a feature's hourly time series entries, which may be empty.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.json

data class MetOfficeHourlyForecastPropertiesJson(
    val timeSeries: List<MetOfficeHourlyForecastTimeSeriesJson>
)
