package com.pelvetro.weather_master_app.core.network.sources.weather.jma.json

/**
 * One ten-minute AMeDAS observation; each value is [value, quality flag], a missing element is
 * not measured at the station. windDirection is 1..16 clockwise from NNE (16 is N, 0 calm), wind
 * in m/s, normalPressure the sea-level pressure in hPa, visibility in metres.
 */
data class JmaAmedasObservationJson(
    val temp: List<Double?>?,
    val humidity: List<Double?>?,
    val normalPressure: List<Double?>?,
    val wind: List<Double?>?,
    val windDirection: List<Double?>?,
    val visibility: List<Double?>?
)
