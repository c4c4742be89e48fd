/*
 * The top-level shape of one ECCC location, grouping its observation, hourly and daily sections;
 * any section may be null, so readers check before descending.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.eccc.json

/**
 * One forecast location. Numbers come as text, in metric and imperial; icon codes are ECCC's
 * two-digit ones ("00" sunny ... "48").
 */
data class EcccWeatherJson(
    val observation: EcccObservationJson?,
    val hourlyFcst: EcccHourlyForecastJson?,
    val dailyFcst: EcccDailyForecastJson?
)

/**
 * Only the metric readings are mapped: metric is the rounded text and metricUnrounded the full
 * one, and either may be null.
 */
data class EcccUnitJson(
    val metric: String?,
    val metricUnrounded: String?
)

/**
 * The latest observation: pressure in kPa, visibility in km, wind in km/h from windBearing degrees.
 */
data class EcccObservationJson(
    val iconCode: String?,
    val temperature: EcccUnitJson?,
    val dewpoint: EcccUnitJson?,
    val feelsLike: EcccUnitJson?,
    val pressure: EcccUnitJson?,
    val visibility: EcccUnitJson?,
    val humidity: String?,
    val windSpeed: EcccUnitJson?,
    val windBearing: String?
)
