/*
 * Pairs one time string with its data for a forecast entry.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.smhi.json

data class SmhiForecastTimeSeriesJson(
    val time: String,
    val data: SmhiForecastTimeSeriesDataJson
)
