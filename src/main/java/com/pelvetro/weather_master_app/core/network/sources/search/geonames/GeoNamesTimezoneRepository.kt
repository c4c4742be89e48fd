/*
 * Looks up a point's time zone through GeoNames with the shared account name, and returns the zone
 * id inside a Result.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi

class GeoNamesTimezoneRepository(private val api: GeoNamesTimezoneApi) {

    /** The IANA zone id at the point, e.g. "Europe/Oslo". */
    suspend fun getTimezone(latitude: Double, longitude: Double): Result<String> =
        safeApiCall { api.getTimezone(latitude, longitude, GEONAMES_USERNAME) }.mapCatching {
            // mapCatching turns a missing or blank timezoneId into a failed Result carrying
            // EmptyResponseBody, so callers never receive an empty zone string.
            it.timezoneId?.takeIf { id -> id.isNotBlank() } ?: throw AppException.EmptyResponseBody()
        }
}
