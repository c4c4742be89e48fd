/*
 * Describes one forecast time step and the pollutant readings for it.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.accu.airquality.json

import com.google.gson.annotations.SerializedName

data class AccuAqiForecastDataJson(
    @SerializedName("epochDate")
    val timeSeconds: Long,

    val pollutants: List<AccuAqiForecastPollutantJson>
)
