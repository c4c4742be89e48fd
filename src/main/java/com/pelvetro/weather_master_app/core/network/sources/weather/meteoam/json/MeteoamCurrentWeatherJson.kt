/*
 * Top-level current-weather reply: readings come from "datasets", and "timeseries" is parsed as
 * lists of string lists.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

data class MeteoamCurrentWeatherJson(
    val datasets: MeteoamCurrentWeatherDatasetsJson,
    @SerializedName("timeseries") val timeSeries: List<List<String>>,
)
