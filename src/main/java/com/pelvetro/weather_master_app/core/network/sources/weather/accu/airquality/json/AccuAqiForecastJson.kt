/*
 * Top-level forecast response: a list of time steps, each carrying its own pollutants.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

data class AccuAqiForecastJson(
    val data: List<AccuAqiForecastDataJson>
)
