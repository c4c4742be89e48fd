package com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.alerts.capSeverity
import com.pelvetro.weather_master_app.core.network.sources.alerts.capTimeToMilliseconds
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.json.WmoSevereWeatherItemJson
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.json.WmoSevereWeatherJson

/** The warnings whose area covers the location, as Alerts in the feed's order. */
fun WmoSevereWeatherJson.toDomain(location: Location): List<Alert> =
    items.orEmpty()
        .filter { item -> item.polygon.orEmpty().any { it.covers(location.latitude, location.longitude) } }
        .map { it.toDomain(location.id) }

/**
 * event falls back to headline when it is null or blank, and then to an empty string;
 * lastUpdatedInMilli is read separately for each item.
 */
private fun WmoSevereWeatherItemJson.toDomain(locationId: String) = Alert(
    locationId = locationId,
    event = event?.takeIf { it.isNotBlank() } ?: headline.orEmpty(),
    severity = capSeverity(severity),
    effective = capTimeToMilliseconds(effective),
    expires = capTimeToMilliseconds(expires),
    description = description.orEmpty(),
    source = senderName,
    lastUpdatedInMilli = System.currentTimeMillis()
)

/**
 * Whether a CAP polygon holds the point (even-odd rule over its edges); a polygon of fewer than
 * three readable points holds nothing.
 */
private fun String.covers(latitude: Double, longitude: Double): Boolean {
    // The string is split into whitespace-separated pairs, and only the first two comma parts of
    // each pair are read; a pair that doesn't parse is dropped, and a blank string yields no
    // points.
    val points = trim().split(Regex("\\s+")).mapNotNull { pair ->
        val parts = pair.split(",")
        val lat = parts.getOrNull(0)?.toDoubleOrNull()
        val lon = parts.getOrNull(1)?.toDoubleOrNull()
        if (lat != null && lon != null) lat to lon else null
    }
    if (points.size < 3) return false
    var inside = false
    // Starting from the last point makes the first edge run from the last point to the first; on
    // an already closed ring that edge has zero length and never counts.
    var previous = points.last()
    for (point in points) {
        val (lat1, lon1) = previous
        val (lat2, lon2) = point
        // An edge counts when its ends lie on opposite sides of the point's latitude and it
        // crosses east of the point; this also means lat2 - lat1 is never zero in the division.
        // Example: for square (0,0) (0,10) (10,10) (10,0) and point (5,5), only edge
        // (0,10)-(10,10) counts (crossing at lon 10 > 5), so the result is true.
        if ((lat1 > latitude) != (lat2 > latitude) &&
            longitude < lon1 + (latitude - lat1) * (lon2 - lon1) / (lat2 - lat1)
        ) inside = !inside
        previous = point
    }
    return inside
}
