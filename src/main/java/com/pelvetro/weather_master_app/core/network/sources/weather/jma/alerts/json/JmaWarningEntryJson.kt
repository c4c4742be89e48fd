/*
 * One warning in an area, holding its code and status, both nullable.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json

data class JmaWarningEntryJson(
    val code: String?,
    val status: String?
)
