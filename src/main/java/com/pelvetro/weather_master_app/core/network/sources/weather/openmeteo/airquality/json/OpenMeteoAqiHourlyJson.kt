package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.json

import com.google.gson.annotations.SerializedName

/**
 * Hourly series of time's length; time is unix seconds.
 */
data class OpenMeteoAqiHourlyJson(
    val time: List<Long>,
    val pm10: List<Double?>,
    @SerializedName("pm2_5") val pm25: List<Double?>,
    @SerializedName("carbon_monoxide") val carbonMonoxide: List<Double?>,
    @SerializedName("nitrogen_dioxide") val nitrogenDioxide: List<Double?>,
    @SerializedName("sulphur_dioxide") val sulphurDioxide: List<Double?>,
    val ozone: List<Double?>
)
