package com.pelvetro.weather_master_app.core.network.sources.weather.cwa.json

/**
 * One value of an element: at DataTime (hourly elements) or over StartTime to EndTime (ISO 8601
 * with offset). ElementValue holds the values by name ("Temperature", "WeatherCode", ...), as text.
 */
data class CwaTimeEntryJson(
    val DataTime: String?,
    val StartTime: String?,
    val EndTime: String?,
    val ElementValue: List<Map<String, String>>?,
)
