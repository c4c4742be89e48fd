package com.pelvetro.weather_master_app.core.network.sources.weather.inmet.json

import com.google.gson.annotations.SerializedName

/**
 * One hour of station observations, values as text (null when not measured): DT_MEDICAO and
 * HR_MEDICAO (HHmm) are UTC; temperature and dew point in °C, humidity in %, wind in m/s from
 * VEN_DIR degrees, CHUVA the hour's rain in mm.
 */
data class InmetHourlyEntryJson(
    @SerializedName("DT_MEDICAO") val date: String?,
    @SerializedName("HR_MEDICAO") val hour: String?,
    @SerializedName("TEM_INS") val temperature: String?,
    @SerializedName("UMD_INS") val humidity: String?,
    @SerializedName("PTO_INS") val dewPoint: String?,
    @SerializedName("VEN_VEL") val windSpeed: String?,
    @SerializedName("VEN_DIR") val windDirection: String?,
    @SerializedName("CHUVA") val rain: String?
)
