/*
 * Names one forecast pollutant by its type string and carries its concentration.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

data class AccuAqiForecastPollutantJson(
    val type: String,
    val concentration: AccuAqiConcentrationJson
)
