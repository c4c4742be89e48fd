/*
 * Runs a place search against AccuWeather and converts each returned city into a Location,
 * dropping entries that lack a key, a name or coordinates. The call is wrapped in safeApiCall, so
 * a failure comes back inside the Result instead of being thrown.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.accu

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.search.SearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.accu.json.AccuSearchLocationJson

/**
 * Searches with the user's AccuWeather key; without one AccuWeather answers 401, which comes back
 * as ApiKeyRejectedError. The location id is AccuWeather's location key.
 */
class AccuSearchRepository(private val api: AccuSearchApi) : SearchRepository {

    override suspend fun search(query: String, apiKey: String?, language: String): Result<List<Location>> {
        // A blank query returns an empty success without any request.
        if (query.isBlank()) return Result.success(emptyList())
        // The query is trimmed, and a blank key becomes null, so the apikey parameter is left out
        // rather than sent empty.
        return safeApiCall { api.search(query.trim(), apiKey?.takeIf { it.isNotBlank() }, language) }
            .map { list -> list.mapNotNull { it.toLocation() } }
    }
}

/**
 * Each return null aborts the whole Location, so a single missing required field drops that
 * result, while country, time zone and state fall back to empty strings. geoPosition is non-null
 * on the longitude line because a null value has already returned on the latitude line.
 */
private fun AccuSearchLocationJson.toLocation(): Location? = Location(
    id = key ?: return null,
    name = localizedName ?: return null,
    country = country?.localizedName.orEmpty(),
    latitude = geoPosition?.latitude ?: return null,
    longitude = geoPosition.longitude ?: return null,
    timezone = timeZone?.name.orEmpty(),
    source = Source.OPEN_METEO,
    state = administrativeArea?.localizedName.orEmpty(),
    countryCode = country?.id
)
