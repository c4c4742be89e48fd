/*
 * Gson model of a station's latest observation. The properties object is required in the type,
 * while every measurement is a nullable quantitative value.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.nws.json

/**
 * A station's latest observation: °C, km/h, degrees, Pa, metres, percent.
 */
data class NwsCurrentForecastJson(
    val properties: NwsCurrentForecastPropertiesJson
)

/**
 * Each measurement is a separate NwsQuantitativeValueJson, so one missing reading leaves the
 * others intact.
 */
data class NwsCurrentForecastPropertiesJson(
    val icon: String?,
    val temperature: NwsQuantitativeValueJson?,
    val dewpoint: NwsQuantitativeValueJson?,
    val windDirection: NwsQuantitativeValueJson?,
    val windSpeed: NwsQuantitativeValueJson?,
    val barometricPressure: NwsQuantitativeValueJson?,
    val seaLevelPressure: NwsQuantitativeValueJson?,
    val visibility: NwsQuantitativeValueJson?,
    val relativeHumidity: NwsQuantitativeValueJson?,
    val heatIndex: NwsQuantitativeValueJson?,
    val windChill: NwsQuantitativeValueJson?
)
