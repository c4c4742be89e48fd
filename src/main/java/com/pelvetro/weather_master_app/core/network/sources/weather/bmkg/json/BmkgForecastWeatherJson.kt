package com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.json

import com.google.gson.annotations.SerializedName

/**
 * One forecast step: datetime is ISO 8601 UTC, t °C, ws km/h, windDegree degrees, tp mm, vs metres,
 * hu %, weather the BMKG weather code.
 */
data class BmkgForecastWeatherJson(
    val datetime: String,
    val t: Double?,
    val ws: Double?,
    @SerializedName("wd_deg") val windDegree: Double?,
    val tp: Double?,
    val vs: Double?,
    val hu: Double?,
    val weather: Int
)
