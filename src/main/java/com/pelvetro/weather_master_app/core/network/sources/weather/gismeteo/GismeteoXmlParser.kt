/*
 * Reads Gismeteo's two XML answers in a single pass that looks only at start tags and their
 * attributes. findClosestLocation scans the city list for the nearest item id. parseXml then reads
 * that city's forecast, tracking the section and the local time of each values tag and turning
 * them into epoch milliseconds.
 */
package com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo

import android.util.Xml
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.xml.GismeteoXml
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.xml.GismeteoXmlValues
import com.pelvetro.weather_master_app.core.utils.formatters.toSafeDouble
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.cos

/**
 * Attributes are read without a namespace.
 */
private fun XmlPullParser.attr(name: String): String? = getAttributeValue(null, name)

/** Calls onStart for every start tag of the document, in order. */
private fun InputStream.forEachStartTag(onStart: (XmlPullParser) -> Unit) {
    val parser = Xml.newPullParser()
    parser.setInput(this, null)
    // Text and end tags are ignored, because all the data of both documents sits in attributes.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) onStart(parser)
    }
}

/**
 * The id of the listed city (item id, lat, lng) nearest to the location, or null when the list
 * is empty. Distances are compared on a plane with longitude scaled by the latitude's cosine,
 * close enough for the few nearby cities the list holds.
 */
fun findClosestLocation(location: Location, stream: InputStream): Long? {
    // The cosine of the reference latitude, e.g. 0.5 at 60°, scales each longitude difference.
    val scale = cos(Math.toRadians(location.latitude))
    // Holds the best id together with its squared distance; it stays null until a complete item is
    // seen.
    var best: Pair<Long, Double>? = null
    stream.forEachStartTag { parser ->
        if (parser.name != "item") return@forEachStartTag
        val id = parser.attr("id")?.toLongOrNull() ?: return@forEachStartTag
        val lat = parser.attr("lat").toSafeDouble() ?: return@forEachStartTag
        val lng = parser.attr("lng").toSafeDouble() ?: return@forEachStartTag
        val dLat = lat - location.latitude
        val dLng = (lng - location.longitude) * scale
        val distance = dLat * dLat + dLng * dLng
        // best is a captured var, so the !! re-reads it after the null check; strict less-than
        // keeps the first of two equally near cities.
        if (best == null || distance < best!!.second) best = id to distance
    }
    return best?.first
}

/**
 * Reads a forecast document: location tzone (minutes east of UTC) turns the local "valid" times
 * into instants; fact holds the current reading, every forecast element a step. A document
 * without a fact is an empty answer.
 */
fun parseXml(stream: InputStream): GismeteoXml {
    // Stays UTC until a location tag supplies tzone; a location tag without tzone also gives UTC,
    // since the missing value becomes 0.
    var offset = ZoneOffset.UTC
    // valid and inFact remember the latest fact or forecast start tag, so each values tag belongs
    // to the section opened before it.
    var valid: String? = null
    var inFact = false
    var current: GismeteoXmlValues? = null
    val steps = mutableListOf<GismeteoXmlValues>()
    stream.forEachStartTag { parser ->
        when (parser.name) {
            "location" -> offset = ZoneOffset.ofTotalSeconds((parser.attr("tzone")?.toIntOrNull() ?: 0) * 60)
            "fact", "forecast" -> {
                inFact = parser.name == "fact"
                valid = parser.attr("valid")
            }

            "values" -> {
                // valid is a local time without an offset, e.g. 12:00 with tzone 180 becomes 09:00
                // UTC. Values under a section without valid are skipped, and malformed text throws
                // from LocalDateTime.parse.
                val time = valid?.let { LocalDateTime.parse(it).toInstant(offset).toEpochMilli() }
                    ?: return@forEachStartTag
                // tflt is preferred over t for the temperature; each other attribute maps one to
                // one, and missing or unparseable ones become null.
                val values = GismeteoXmlValues(
                    time = time,
                    temperature = parser.attr("tflt").toSafeDouble() ?: parser.attr("t").toSafeDouble(),
                    feelsLike = parser.attr("hi").toSafeDouble(),
                    humidity = parser.attr("hum").toSafeDouble(),
                    pressureMmHg = parser.attr("p").toSafeDouble(),
                    windSpeedMs = parser.attr("ws").toSafeDouble(),
                    windDirection = parser.attr("wd")?.toIntOrNull(),
                    precipitation = parser.attr("prflt").toSafeDouble(),
                    precipitationType = parser.attr("pt")?.toIntOrNull(),
                    icon = parser.attr("icon")
                )
                // A later fact replaces an earlier one; forecast values are appended in document
                // order.
                if (inFact) current = values else steps += values
            }
        }
    }
    // An answer without a usable values tag under fact throws EmptyResponseBody, even when it has
    // forecast steps.
    return GismeteoXml(current ?: throw AppException.EmptyResponseBody(), steps)
}
