/*
 * Wraps the current readings, which Gson reads from key "0" of the "datasets" object.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.json

import com.google.gson.annotations.SerializedName

data class MeteoamCurrentWeatherDatasetsJson(
    @SerializedName("0") val current: MeteoamCurrentWeatherDatasetValueJson,
)
