/*
 * Streams FMI's WFS XML answers and builds their request windows. A shared pull-parser loop turns
 * a document into start, text and end callbacks keyed by local tag name. fmiStationXml uses that
 * loop to pick the nearest station's fmisid, and fmiXml uses it to collect values by time and
 * parameter. The two window builders produce the ISO 8601 UTC strings that the FmiApi calls take.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.fmi

import android.util.Xml
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.iso8601TimestampToMilliseconds
import com.pelvetro.weather_master_app.core.utils.formatters.safeZoneId
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.cos

/**
 * Added to today's local date rather than to the present moment, so the window's length varies
 * with the hour of the call.
 */
private const val FORECAST_DAYS = 7L
/**
 * fmiXml keeps every time step within this look-back, sorted, not only the latest.
 */
private const val OBSERVATION_HOURS = 2L

/** Calls onStart/onText with each element's local name (prefix dropped) and its attributes' parser. */
private fun InputStream.readXml(onStart: (String, XmlPullParser) -> Unit, onText: (String, String) -> Unit, onEnd: (String) -> Unit) {
    // Each call makes a fresh parser; passing a null encoding lets the parser detect the encoding
    // the document declares.
    val parser = Xml.newPullParser()
    parser.setInput(this, null)
    var tag = ""
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> {
                // tag holds the latest start tag's local name, so text is credited to the
                // innermost open element; for example, gml:pos becomes pos.
                tag = parser.name.substringAfter(':')
                onStart(tag, parser)
            }

            // Whitespace-only text between elements is skipped, and any other text is trimmed
            // before it reaches onText.
            XmlPullParser.TEXT -> if (!parser.isWhitespace) onText(tag, parser.text.trim())
            XmlPullParser.END_TAG -> {
                onEnd(parser.name.substringAfter(':'))
                // Because tag is cleared at each end tag, text that follows a closing tag arrives
                // with an empty name and matches no handler.
                tag = ""
            }
        }
    }
}

/**
 * The fmisid of the station in a station list (fmi::ef::stations) nearest to the location, or
 * null when the list has none.
 */
fun InputStream.fmiStationXml(location: Location): String? {
    // best and bestDistance carry the running minimum across all facilities; starting at MAX_VALUE
    // lets the first complete facility win.
    var best: String? = null
    var bestDistance = Double.MAX_VALUE
    // id and position belong to one facility and are reset at its start tag, so a station without
    // a pos cannot reuse its predecessor's.
    var id: String? = null
    // Set at each identifier element; only an identifier whose codeSpace ends with fmisid supplies
    // the id, and other identifier schemes are ignored.
    var isFmisid = false
    var position: List<Double>? = null
    // A degree of longitude shrinks by the cosine of the latitude; scaling dLon by it makes the
    // flat distance fair in both directions, e.g. the factor is 0.5 at 60°N.
    val shrink = cos(Math.toRadians(location.latitude))
    readXml(
        onStart = { tag, parser ->
            when (tag) {
                "EnvironmentalMonitoringFacility" -> { id = null; position = null }
                "identifier" -> isFmisid = parser.getAttributeValue(null, "codeSpace")?.endsWith("fmisid") == true
            }
        },
        onText = { tag, text ->
            when (tag) {
                "identifier" -> if (isFmisid) id = text
                "pos" -> position = text.split(Regex("\\s+")).mapNotNull { it.toDoubleOrNull() }
            }
        },
        onEnd = { tag ->
            val lat = position?.getOrNull(0)
            val lon = position?.getOrNull(1)
            if (tag == "EnvironmentalMonitoringFacility" && id != null && lat != null && lon != null) {
                // pos is read as latitude first and longitude second.
                val dLat = lat - location.latitude
                val dLon = (lon - location.longitude) * shrink
                // The squared distance only ranks candidates, so no square root is taken.
                val distance = dLat * dLat + dLon * dLon
                // Strict less-than keeps the earlier station when two are equally near.
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = id
                }
            }
        }
    )
    // Null when no facility had both an fmisid and a two-number pos.
    return best
}

/**
 * Reads a simple WFS answer (BsWfsElement: Time, ParameterName, ParameterValue) into values by
 * time and parameter; NaN (no value) is left out.
 */
fun InputStream.fmiXml(): Map<Long, Map<String, Double>> {
    // A sorted map, so iteration runs in ascending time; the inner maps stay mutable while they
    // fill.
    val values = sortedMapOf<Long, MutableMap<String, Double>>()
    // time and name hold the current BsWfsElement's fields until its ParameterValue arrives, so
    // Time and ParameterName must come before the value. Both are cleared when each element ends,
    // so they never leak into the next element.
    var time: Long? = null
    var name: String? = null
    readXml(
        onStart = { _, _ -> },
        onText = { tag, text ->
            when (tag) {
                "Time" -> time = iso8601TimestampToMilliseconds(text)
                "ParameterName" -> name = text
                "ParameterValue" -> {
                    // Unparseable text and NaN are both dropped; for example, NaN parses to
                    // Double.NaN and is skipped. A parameter missing from an inner map therefore
                    // means it had no value.
                    val value = text.toDoubleOrNull()
                    val at = time
                    val parameter = name
                    if (value != null && !value.isNaN() && at != null && parameter != null) {
                        // Several elements share one time, so getOrPut gathers their parameters
                        // into one inner map; a repeated parameter at the same time overwrites the
                        // earlier value.
                        values.getOrPut(at) { mutableMapOf() }[parameter] = value
                    }
                }
            }
        },
        onEnd = { tag -> if (tag == "BsWfsElement") { time = null; name = null } }
    )
    // Returned as a read-only Map, still in ascending time order.
    return values
}

/**
 * The forecast window: from the current hour to the end of the sixth day after today, local to
 * the location; ISO 8601 UTC.
 */
fun Location.getStartEndTimeForecast(): Pair<String, String> {
    // The start is cut to the current UTC hour, e.g. 12:47:10Z becomes 12:00:00Z, so the current
    // hour's forecast is included.
    val start = Instant.now().truncatedTo(ChronoUnit.HOURS)
    // safeZoneId turns the location's timezone text into a zone for the local date below.
    val zone = safeZoneId(timezone)
    // Local midnight seven days ahead, converted to an instant; for a zone at UTC+3, that midnight
    // becomes 21:00Z on the previous UTC day.
    val end = LocalDate.now(zone).plusDays(FORECAST_DAYS).atStartOfDay(zone).toInstant()
    // Instant.toString gives ISO 8601 text ending in Z.
    return start.toString() to end.toString()
}

/**
 * The observation window: the last two hours up to now, ISO 8601 UTC.
 */
fun getStartEndTime(): Pair<String, String> {
    // Cut to the minute, so the window runs, for example, from 10:47:00Z to 12:47:00Z when called
    // at 12:47:10Z.
    val end = Instant.now().truncatedTo(ChronoUnit.MINUTES)
    return end.minus(OBSERVATION_HOURS, ChronoUnit.HOURS).toString() to end.toString()
}
