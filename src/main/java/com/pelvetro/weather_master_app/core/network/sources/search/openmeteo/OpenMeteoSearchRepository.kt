/*
 * Searches Open-Meteo geocoding and converts each result into a Location tagged Source.OPEN_METEO.
 * Results without an id, a name or coordinates are dropped by toLocation, and a failed call stays
 * inside the Result.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.openmeteo

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.search.MAX_SEARCH_RESULTS
import com.pelvetro.weather_master_app.core.network.sources.search.SearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.json.OpenMeteoSearchResultJson

class OpenMeteoSearchRepository(private val api: OpenMeteoSearchApi) : SearchRepository {

    override suspend fun search(query: String, apiKey: String?, language: String): Result<List<Location>> {
        // A blank query returns an empty success with no request.
        if (query.isBlank()) return Result.success(emptyList())
        // The trimmed query and the shared cap of 20 go out as name and count, and a response with
        // no results list maps to an empty list.
        return safeApiCall { api.search(query.trim(), MAX_SEARCH_RESULTS, language) }
            .map { json -> json.results.orEmpty().mapNotNull { it.toLocation() } }
    }
}

// Results without an id, a name or coordinates can't be saved and are dropped.
private fun OpenMeteoSearchResultJson.toLocation(): Location? = Location(
    id = id?.toString() ?: return null,
    name = name ?: return null,
    country = country.orEmpty(),
    latitude = latitude ?: return null,
    longitude = longitude ?: return null,
    timezone = timezone.orEmpty(),
    source = Source.OPEN_METEO,
    state = admin1.orEmpty(),
    countryCode = countryCode
)
