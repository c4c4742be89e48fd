/*
 * Describes the office forecast report as parsed from JSON. A report holds time series, and each
 * series pairs its timeDefines with per-area lists whose entries line up index for index with
 * those times.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma.json

/**
 * One report of an office forecast. Each time series carries some of the per-area lists:
 * weatherCodes (3-digit telop codes), pops (% per step, "" when none), tempsMin and tempsMax
 * (°C per day at AMeDAS points, "" when none); an empty value is sent as "".
 */
data class JmaForecastReportJson(
    val timeSeries: List<JmaTimeSeriesJson>?
)

data class JmaTimeSeriesJson(
    val timeDefines: List<String>?,
    val areas: List<JmaAreaSeriesJson>?
)

/**
 * A series carries only some of these lists, so the lists it lacks stay null and must be read as
 * optional.
 */
data class JmaAreaSeriesJson(
    val area: JmaAreaJson?,
    val weatherCodes: List<String>?,
    val pops: List<String>?,
    val tempsMin: List<String>?,
    val tempsMax: List<String>?
)

data class JmaAreaJson(
    val code: String?
)
