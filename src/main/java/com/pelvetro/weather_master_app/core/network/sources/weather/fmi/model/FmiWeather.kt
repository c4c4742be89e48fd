package com.pelvetro.weather_master_app.core.network.sources.weather.fmi.model

/**
 * The forecast and the station's observations as read from FMI's simple WFS answers: for each
 * time (epoch ms, ascending) the parameters that had a value, by their FMI names.
 */
data class FmiWeather(
    val forecast: Map<Long, Map<String, Double>>,
    val current: Map<Long, Map<String, Double>>
)
