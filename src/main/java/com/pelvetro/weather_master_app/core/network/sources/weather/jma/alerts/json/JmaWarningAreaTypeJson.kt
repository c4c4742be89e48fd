/*
 * A group of JMA warning areas, whose list may be null.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.jma.alerts.json

data class JmaWarningAreaTypeJson(
    val areas: List<JmaWarningAreaJson>?
)
