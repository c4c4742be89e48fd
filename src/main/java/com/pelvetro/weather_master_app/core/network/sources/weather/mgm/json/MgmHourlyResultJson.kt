/*
 * Gson models of the hourly response. Each station result wraps an optional list of forecast
 * steps, and every field is nullable, so a missing JSON key becomes null rather than causing a
 * failure.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json

import com.google.gson.annotations.SerializedName

/**
 * A station's hourly forecast (tahmin): steps with their time ISO 8601 (UTC), °C, %, wind in
 * km/h from degrees and weather code (hadise).
 */
data class MgmHourlyResultJson(
    @SerializedName("tahmin") val forecast: List<MgmHourlyForecastJson>?
)

/**
 * One hourly forecast step. The capability passes these through MgmBundle unchanged to the domain
 * mapper.
 */
data class MgmHourlyForecastJson(
    @SerializedName("tarih") val time: String?,
    @SerializedName("hadise") val condition: String?,
    @SerializedName("sicaklik") val temperature: Double?,
    @SerializedName("nem") val humidity: Double?,
    @SerializedName("ruzgarYonu") val windDirection: Double?,
    @SerializedName("ruzgarHizi") val windSpeed: Double?
)
