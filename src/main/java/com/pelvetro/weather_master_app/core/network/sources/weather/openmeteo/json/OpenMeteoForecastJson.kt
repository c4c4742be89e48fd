package com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.json

import com.google.gson.annotations.SerializedName

/**
 * The forecast answer; each block holds the variables the request named (OpenMeteoApi).
 */
data class OpenMeteoForecastJson(
    @SerializedName("utc_offset_seconds")
    val utcOffsetSeconds: Long?,
    val current: OpenMeteoCurrentJson,
    val hourly: OpenMeteoHourlyJson,
    val daily: OpenMeteoDailyJson
)
