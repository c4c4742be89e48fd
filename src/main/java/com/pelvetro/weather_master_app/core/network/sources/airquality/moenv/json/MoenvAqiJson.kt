/*
 * Gson shapes for the dataset answer: records holds one entry per station, and SerializedName maps
 * keys such as pm2.5 that cannot be Kotlin names.
 */
package com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.json

import com.google.gson.annotations.SerializedName

/**
 * records may be null; MoenvRepository reads it with orEmpty, so a missing list ends as NotFound.
 */
data class MoenvAqiJson(
    @SerializedName("records") val records: List<MoenvStationJson>?
)

/**
 * One station's latest hour; every value is text (blank when the station has none). aqi is
 * Taiwan's AQI (the US EPA scale); pm10 and pm2.5 are µg/m³, so2, no2 and o3 ppb, co ppm.
 */
data class MoenvStationJson(
    @SerializedName("aqi") val aqi: String?,
    @SerializedName("so2") val so2: String?,
    @SerializedName("co") val co: String?,
    @SerializedName("o3") val o3: String?,
    @SerializedName("pm10") val pm10: String?,
    @SerializedName("pm2.5") val pm25: String?,
    @SerializedName("no2") val no2: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?
)
