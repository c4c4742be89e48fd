/*
 * Gson shapes for the reverse answer, holding only the fields the repository reads; every field is
 * nullable because any may be missing.
 */
package com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json

import com.google.gson.annotations.SerializedName

/**
 * error is set instead of an address when the point cannot be geocoded (e.g. open sea).
 */
data class NominatimReverseJson(
    val name: String?,
    val address: NominatimAddressJson?,
    val error: String?
)

/**
 * country_code needs SerializedName to land in countryCode.
 */
data class NominatimAddressJson(
    val city: String?,
    val town: String?,
    val village: String?,
    val municipality: String?,
    val state: String?,
    val country: String?,
    @SerializedName("country_code") val countryCode: String?
)
