/*
 * Wraps the list of pollutant readings nested inside a current air-quality response.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

data class AccuAqiDataJson(
    val pollutants: List<AccuAqiPollutantJson>
)
