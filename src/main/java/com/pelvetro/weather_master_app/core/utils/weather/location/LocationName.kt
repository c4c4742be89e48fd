/*
 * Builds the display string for a location, preferring a non-blank custom name over its joined
 * name, region and country.
 */
package com.pelvetro.weather_master_app.core.utils.weather.location

import com.pelvetro.weather_master_app.core.model.domain.location.Location

/**
 * The name shown for a location: the user's own name for it if set, else "name, region, country"
 * without blank or repeated parts; empty for no location.
 */
fun getFullLocationName(location: Location?): String {
    if (location == null) return ""
    location.customName?.takeIf { it.isNotBlank() }?.let { return it }
    // distinct removes repeats, so a name, region and country of "X", "X" and "Y" give "X, Y".
    return listOf(location.name, location.state, location.country)
        .filter { it.isNotBlank() }
        .distinct()
        .joinToString(", ")
}
