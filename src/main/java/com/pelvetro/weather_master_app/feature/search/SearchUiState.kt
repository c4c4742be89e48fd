/*
 * Holds the search screen's immutable state, with defaults giving an empty query, the OPEN_METEO
 * source, both sheets closed and no keys.
 */
package com.pelvetro.weather_master_app.feature.search

import com.pelvetro.weather_master_app.core.model.domain.weather.ApiKey
import com.pelvetro.weather_master_app.core.model.sources.SearchSource

data class SearchUiState(
    val query: String = "",
    val source: SearchSource = SearchSource.OPEN_METEO,
    val isSearchSourcePickerSheetOpen: Boolean = false,
    val isWeatherSourcesForLocationSheetOpen: Boolean = false,
    val apiKeys: List<ApiKey> = emptyList()
)
