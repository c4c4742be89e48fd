/*
 * Data shapes for ECCC's day and night forecast periods, with every field nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json

/**
 * Day and night periods in order from the issue time (unix seconds as text): a day period carries
 * the day's high, a night period the night's low.
 */
data class EcccDailyForecastJson(
    val dailyIssuedTimeEpoch: String?,
    val daily: List<EcccDailyJson>?
)

/**
 * precip is kept as the text the service sends.
 */
data class EcccDailyJson(
    val iconCode: String?,
    val temperature: EcccDailyTemperatureJson?,
    val precip: String?
)

/**
 * Either value may be null; which one applies depends on the kind of period.
 */
data class EcccDailyTemperatureJson(
    val periodHigh: Int?,
    val periodLow: Int?
)
