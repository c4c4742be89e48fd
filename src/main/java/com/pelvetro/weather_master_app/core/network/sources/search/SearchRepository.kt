/*
 * Common contract for the place-search backends, plus the result cap that the GeoNames and
 * Open-Meteo searches send.
 */
package com.pelvetro.weather_master_app.core.network.sources.search

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale

/**
 * A place search: the query becomes the places to add, named in the given language. apiKey is the
 * user's key for keyed searches and is ignored by the others; the language is the app's by default.
 */
interface SearchRepository {
    /**
     * The language default is evaluated at each call, so a change of app locale applies to the
     * next search.
     */
    suspend fun search(
        query: String,
        apiKey: String? = null,
        language: String = getCurrentAppLocale().language
    ): Result<List<Location>>
}

/** The most results a search asks for. */
internal const val MAX_SEARCH_RESULTS = 20
