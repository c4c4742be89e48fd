package com.pelvetro.weather_master_app.core.network.sources.search

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import java.util.Locale

/**
 * A place search: the query becomes the places to add, named in the given language. apiKey is the
 * user's key for keyed searches and is ignored by the others.
 */
interface SearchRepository {
    suspend fun search(
        query: String,
        apiKey: String? = null,
        language: String = Locale.getDefault().language
    ): Result<List<Location>>
}

/** The most results a search asks for. */
internal const val MAX_SEARCH_RESULTS = 20
