/*
 * Names one current pollutant by type and carries its concentration, with the same shape as the
 * forecast pollutant.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

data class AccuAqiPollutantJson(
    val type: String,
    val concentration: AccuAqiConcentrationJson
)
