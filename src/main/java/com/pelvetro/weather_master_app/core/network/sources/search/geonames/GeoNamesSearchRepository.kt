/*
 * Searches GeoNames with the app's account name and the shared row cap, then turns each place into
 * a Location. Places missing an id, a name or parseable coordinates are dropped. A failed call
 * stays inside the returned Result.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames

import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.search.MAX_SEARCH_RESULTS
import com.pelvetro.weather_master_app.core.network.sources.search.SearchRepository
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.json.GeoNamesPlaceJson

/** The app's GeoNames account; GeoNames refuses requests without one. */
internal const val GEONAMES_USERNAME = "weathermaster"

/**
 * GeoNames search results carry no time zone: it is left empty here and looked up with
 * GeoNamesTimezoneRepository once a place is picked.
 */
class GeoNamesSearchRepository(private val api: GeoNamesSearchApi) : SearchRepository {

    override suspend fun search(query: String, apiKey: String?, language: String): Result<List<Location>> {
        // A blank query short-circuits to an empty success.
        if (query.isBlank()) return Result.success(emptyList())
        // The account name always goes in the username parameter whatever apiKey holds, and a
        // response without a geonames list maps to an empty result.
        return safeApiCall { api.search(query.trim(), MAX_SEARCH_RESULTS, language, GEONAMES_USERNAME) }
            .map { json -> json.geonames.orEmpty().mapNotNull { it.toLocation() } }
    }
}

private fun GeoNamesPlaceJson.toLocation(): Location? = Location(
    id = geonameId?.toString() ?: return null,
    name = name ?: return null,
    country = countryName.orEmpty(),
    latitude = lat?.toDoubleOrNull() ?: return null,
    longitude = lng?.toDoubleOrNull() ?: return null,
    timezone = "",
    source = Source.OPEN_METEO,
    state = adminName1.orEmpty(),
    countryCode = countryCode
)
