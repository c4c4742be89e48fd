/*
 * Wraps the Locationforecast answer; the steps sit under properties.timeseries, which is renamed
 * to data.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.json

import com.google.gson.annotations.SerializedName

data class MetNorwayForecastJson(
    val properties: MetNorwayForecastPropertiesJson
)

/**
 * The forecast steps, oldest first.
 */
data class MetNorwayForecastPropertiesJson(
    @SerializedName("timeseries")
    val data: List<MetNorwayForecastTimeSeriesJson>
)
