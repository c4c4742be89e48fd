package com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.json

/**
 * One active alert; time and expires are epoch seconds, severity is "Extreme", "Severe",
 * "Moderate", "Minor" or an advisory.
 */
data class PirateWeatherAlertJson(
    val title: String,
    val severity: String?,
    val time: Long,
    val expires: Long,
    val description: String
)
