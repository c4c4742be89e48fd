/*
 * One JMA warning area, holding its code and its list of warning entries.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json

data class JmaWarningAreaJson(
    val code: String?,
    val warnings: List<JmaWarningEntryJson>?
)
