/*
 * Wraps the forecast dataset that Gson reads from the JSON key "0".
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

data class MeteoamForecastWeatherDatasetsJson(
    @SerializedName("0") val forecast: MeteoamForecastWeatherDataJson
)
