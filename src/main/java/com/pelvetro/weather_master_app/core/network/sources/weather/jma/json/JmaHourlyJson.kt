/*
 * Holds the parsed time series of one class10 area in two parts, each with its own list of times:
 * the area part with weather text and wind, and the point part with temperatures at the AMeDAS
 * point.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma.json

/**
 * Time series forecast of one class10 area: the area's weather and wind per step, and the
 * temperature at its AMeDAS point. Times are ISO 8601 with offset.
 */
data class JmaHourlyJson(
    val areaTimeSeries: JmaAreaTimeSeriesJson?,
    val pointTimeSeries: JmaPointTimeSeriesJson?
)

/**
 * weather and wind follow timeDefines by index, and area.code names the class10 area.
 */
data class JmaAreaTimeSeriesJson(
    val area: JmaAreaJson?,
    val timeDefines: List<JmaTimeDefineJson>?,
    val weather: List<String>?,
    val wind: List<JmaWindJson>?
)

/**
 * temperature entries may be null one by one, and each lines up with the timeDefines entry at the
 * same index.
 */
data class JmaPointTimeSeriesJson(
    val point: JmaAreaJson?,
    val timeDefines: List<JmaTimeDefineJson>?,
    val temperature: List<Double?>?
)

data class JmaTimeDefineJson(val dateTime: String)

/**
 * Wind of one step: direction as a Japanese 16-point name (北, 北北東 ..), speed in m/s.
 */
data class JmaWindJson(
    val direction: String?,
    val speed: Double?
)
