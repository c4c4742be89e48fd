/*
 * Top-level forecast response: Gson fills datasets by its field name and timeSeries from the
 * "timeseries" key.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

data class MeteoamForecastWeatherJson(
    val datasets: MeteoamForecastWeatherDatasetsJson,
    @SerializedName("timeseries") val timeSeries: List<String>,
)
