/*
 * Reverse-geocodes positions inside a latitude/longitude box with the platform Geocoder in the
 * Chinese locale, turning the first address found into a NominatimPlace. isInChina is the cheap
 * box test that reverseGeocode runs before anything else.
 */
package com.pelvetro.weather_master_app.data.provider.devicelocation

import android.content.Context
import android.location.Geocoder
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimPlace
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Names a device position in mainland China without Nominatim (not reachable there): the
 * platform's own geocoder, in Chinese. Null when the point is outside China or the platform has
 * no geocoder or no answer.
 */
@Singleton
class ChinaOfflineGeocoder @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /** A rough box around mainland China. */
    fun isInChina(latitude: Double, longitude: Double): Boolean =
        latitude in 18.0..53.6 && longitude in 73.5..135.1

    @Suppress("DEPRECATION")
    fun reverseGeocode(latitude: Double, longitude: Double): NominatimPlace? {
        // The box test comes before any geocoder work. The box also covers parts of neighbouring
        // countries, which the country-code check below filters out.
        if (!isInChina(latitude, longitude) || !Geocoder.isPresent()) return null
        // An exception from the geocoder, a null list and an empty list all end in null.
        val address = runCatching {
            Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        }.getOrNull() ?: return null
        // Only a known code other than CN rejects the address; a missing country code is accepted.
        if (address.countryCode?.equals("CN", ignoreCase = true) == false) return null
        // The name falls back from city to sub-region to region; with none of them there is no
        // usable name, so the result is null.
        val name = address.locality ?: address.subAdminArea ?: address.adminArea ?: return null
        return NominatimPlace(
            name = name,
            state = address.adminArea,
            country = address.countryName ?: "China",
            countryCode = address.countryCode?.uppercase(Locale.ROOT) ?: "CN"
        )
    }
}
