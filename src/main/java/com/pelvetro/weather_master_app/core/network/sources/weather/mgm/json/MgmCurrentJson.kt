package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json

import com.google.gson.annotations.SerializedName

/**
 * The latest observation: °C, %, wind in km/h from degrees, sea-level pressure in hPa,
 * visibility in metres, cloud cover in eighths, weather code (hadise).
 */
data class MgmCurrentJson(
    @SerializedName("sicaklik") val temperature: Double?,
    @SerializedName("nem") val humidity: Double?,
    @SerializedName("ruzgarHiz") val windSpeed: Double?,
    @SerializedName("ruzgarYon") val windDirection: Double?,
    @SerializedName("denizeIndirgenmisBasinc") val pressure: Double?,
    @SerializedName("gorus") val visibility: Double?,
    @SerializedName("kapalilik") val cloudOktas: Double?,
    @SerializedName("hadiseKodu") val condition: String?
)
