/*
 * Turns a reverse-geocoding answer into a NominatimPlace. The call runs through safeApiCall and
 * the mapping runs inside mapCatching, so a NotFound thrown there comes back as a failed Result,
 * not an exception.
 */
package com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json

import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.network.calls.safeApiCall
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import java.util.Locale

/**
 * The named place at a point, as reverse geocoding gives it; countryCode is upper case.
 */
data class NominatimPlace(
    val name: String,
    val state: String?,
    val country: String,
    val countryCode: String?
)

class NominatimRepository(private val api: NominatimApi) {

    /**
     * Names the place at the coordinates (city, else town, village or municipality); a point
     * Nominatim can't place (open sea) fails with NotFound.
     */
    suspend fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        language: String = getCurrentAppLocale().language
    ): Result<NominatimPlace> = safeApiCall { api.reverse(latitude, longitude, language) }.mapCatching { json ->
        val address = json.address
        // json.name is the last fallback, used only when the address has none of the four place
        // fields.
        val name = address?.city ?: address?.town ?: address?.village ?: address?.municipality ?: json.name
        // A set error field fails even when a name was found, and so does a blank name.
        if (json.error != null || name.isNullOrBlank()) throw AppException.NotFound()
        NominatimPlace(
            name = name,
            state = address?.state,
            country = address?.country.orEmpty(),
            countryCode = address?.countryCode?.uppercase(Locale.ROOT)
        )
    }
}
