/*
 * Gson model that holds only the zone id from the time-zone response; other keys are skipped.
 */
package com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone

data class GeoNamesTimezoneJson(
    val timezoneId: String?
)
