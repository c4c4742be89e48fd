package com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json

/**
 * An office's warnings: the first area type lists its class10 areas, the next one smaller areas.
 */
data class JmaWarningJson(
    val publishingOffice: String?,
    val reportDatetime: String?,
    val areaTypes: List<JmaWarningAreaTypeJson>?
)
