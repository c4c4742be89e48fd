/*
 * Gson models for the BMKG forecast. Reading one time series means going through places, then
 * days, then steps.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json

import com.google.gson.annotations.SerializedName

/** The forecast for a point: per place, its steps grouped by local day ("cuaca"). */
data class BmkgForecastJson(
    val data: List<BmkgForecastDataJson>
)

data class BmkgForecastDataJson(
    @SerializedName("cuaca") val weather: List<List<BmkgForecastWeatherJson>>
)
