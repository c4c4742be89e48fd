package com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.json

/**
 * The API leaves results out entirely when nothing matches, so the list is nullable.
 */
data class OpenMeteoSearchJson(
    val results: List<OpenMeteoSearchResultJson>?
)
