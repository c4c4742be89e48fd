/*
 * Pins the country-to-source table and the global list. A country code selects its own sources in
 * a fixed order, while null or an unknown code yields none. The global list excludes NWS and NONE.
 * Filtering by capability keeps list order.
 */
package com.pelvetro.weather_master_app.core.model

import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.sources.getSourcesForCountry
import com.pelvetro.weather_master_app.core.model.sources.getSourcesGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SourcesTest {
    @Test
    fun sourcesByCountryAndCapability() {
        assertEquals(listOf(Source.DWD), getSourcesForCountry("DE"))
        assertEquals(listOf(Source.CWA, Source.MOENV), getSourcesForCountry("TW"))
        assertTrue(getSourcesForCountry(null).isEmpty())
        assertTrue(getSourcesForCountry("ZZ").isEmpty())

        val global = getSourcesGlobal()
        assertTrue(Source.OPEN_METEO in global && Source.GISMETEO in global)
        assertFalse(Source.NWS in global || Source.NONE in global)
        // List equality compares order too, so reordering the global sources would fail this
        // check.
        assertEquals(
            listOf(Source.OPEN_METEO, Source.ACCU_WEATHER, Source.OPEN_WEATHER),
            global.filter { it.capabilities.contains(Capability.AIR_QUALITY) }
        )
        assertEquals(listOf(Source.JMA), getSourcesForCountry("JP").filter { Capability.ALERTS in it.capabilities })
    }
}
