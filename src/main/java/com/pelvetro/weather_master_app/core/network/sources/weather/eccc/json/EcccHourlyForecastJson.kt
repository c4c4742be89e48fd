/*
 * Data shapes for ECCC's hourly forecast entries.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json

/**
 * The next 24 hours; epochTime is unix seconds, precip the chance of precipitation in percent.
 */
data class EcccHourlyForecastJson(
    val hourly: List<EcccHourlyJson>?
)

/**
 * epochTime is the only non-null field; temperature reuses the metric text pair of EcccUnitJson.
 */
data class EcccHourlyJson(
    val epochTime: Long,
    val iconCode: String?,
    val temperature: EcccUnitJson?,
    val precip: String?,
    val wind: EcccWindJson?,
    val uv: EcccUvJson?
)

/**
 * speed reuses EcccUnitJson, and direction stays text.
 */
data class EcccWindJson(
    val direction: String?,
    val speed: EcccUnitJson?
)

data class EcccUvJson(
    val index: String?
)
