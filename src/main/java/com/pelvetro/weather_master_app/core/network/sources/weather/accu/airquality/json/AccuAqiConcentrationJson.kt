/*
 * Holds a pollutant's concentration; value is nullable, so a reading may be absent.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

data class AccuAqiConcentrationJson(
    val value: Double?
)
