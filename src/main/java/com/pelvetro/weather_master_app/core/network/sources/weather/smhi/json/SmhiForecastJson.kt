/*
 * Models a forecast as a list of time series entries.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.smhi.json

data class SmhiForecastJson(
    val timeSeries: List<SmhiForecastTimeSeriesJson>
)
