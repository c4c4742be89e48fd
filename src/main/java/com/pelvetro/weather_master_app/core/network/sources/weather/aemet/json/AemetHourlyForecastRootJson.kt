/*
 * Data classes for AEMET's hourly forecast whose property names are the JSON keys. Each day holds
 * separate lists, one per quantity, and each list may be null. Hourly and six-hour lists differ in
 * length, so entries have to be matched by their periodo and not by position.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.aemet.json

/**
 * The hourly forecast for one municipality, grouped by local day. periodo is the local hour
 * ("07"), or for rain chances a six-hour window ("0107" is 01:00 to 07:00, "1901" runs past
 * midnight).
 */
data class AemetHourlyForecastRootJson(
    val prediccion: AemetHourlyPredictionJson?
)

/**
 * The dia list may be null, which leaves no days to read.
 */
data class AemetHourlyPredictionJson(val dia: List<AemetHourlyDayJson>?)

/** One day's hours: temperatures °C, precipitation and snow mm, humidity %, wind km/h. */
data class AemetHourlyDayJson(
    val fecha: String,
    val estadoCielo: List<AemetPeriodStringJson>?,
    val precipitacion: List<AemetPeriodStringJson>?,
    val probPrecipitacion: List<AemetPeriodStringJson>?,
    val nieve: List<AemetPeriodStringJson>?,
    val temperatura: List<AemetPeriodStringJson>?,
    val sensTermica: List<AemetPeriodStringJson>?,
    val humedadRelativa: List<AemetPeriodStringJson>?,
    val vientoAndRachaMax: List<AemetHourlyWindJson>?
)

/**
 * The list mixes two kinds per hour: wind (direccion and velocidad, one each) and the top gust
 * (value, not read).
 */
data class AemetHourlyWindJson(
    val direccion: List<String>?,
    val velocidad: List<String>?,
    val periodo: String?
)
