/*
 * Gson shape of the current air-quality block; each serialized name must match a name requested in
 * OpenMeteoAqiApi, and absent values stay null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.json

import com.google.gson.annotations.SerializedName

data class OpenMeteoAqiCurrentJson(
    @SerializedName("us_aqi") val usAqi: Int?,
    val pm10: Double?,
    @SerializedName("pm2_5") val pm25: Double?,
    @SerializedName("carbon_monoxide") val carbonMonoxide: Double?,
    @SerializedName("nitrogen_dioxide") val nitrogenDioxide: Double?,
    @SerializedName("sulphur_dioxide") val sulphurDioxide: Double?,
    val ozone: Double?
)
