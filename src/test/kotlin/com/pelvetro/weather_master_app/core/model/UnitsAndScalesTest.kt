/*
 * Checks unit conversions, the Beaufort scale, UV bands, compass sectors, US AQI from pollutant
 * concentrations, and apparent temperature against worked values. convert is called on the source
 * unit with the target unit as argument, and null input yields null.
 */
package com.pelvetro.weather_master_app.core.model

import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityCurrent
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityLevel
import com.pelvetro.weather_master_app.core.model.weather.uv.UvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.getUvIndex
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.utils.weather.calculations.computeApparentTemperature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UnitsAndScalesTest {

    @Test
    fun unitConversions() {
        // 100 °C is 212 °F. −40 is the one value where both scales agree, so the reverse call
        // returns it unchanged.
        assertEquals(212.0, TemperatureUnit.CELSIUS.convert(100.0, TemperatureUnit.FAHRENHEIT), 1e-9)
        assertEquals(-40.0, TemperatureUnit.FAHRENHEIT.convert(-40.0, TemperatureUnit.CELSIUS), 1e-9)
        assertNull(TemperatureUnit.CELSIUS.convert(null, TemperatureUnit.FAHRENHEIT))
        // 36 km/h ÷ 3.6 gives 10 m/s, and 1.852 km/h is exactly one knot.
        assertEquals(10.0, WindSpeedUnit.KPH.convert(36.0, WindSpeedUnit.MPS), 1e-9)
        assertEquals(1.0, WindSpeedUnit.KPH.convert(1.852, WindSpeedUnit.KT), 1e-9)
        // 1013.25 hPa is one standard atmosphere, which is 29.92 inHg and 760 mmHg. The looser
        // tolerances allow for rounded factors.
        assertEquals(29.92, PressureUnit.HPA.convert(1013.25, PressureUnit.INHG), 0.01)
        assertEquals(760.0, PressureUnit.HPA.convert(1013.25, PressureUnit.MMHG), 0.1)
        // The factors are 25.4 mm per inch, 10 mm per cm, 1000 m per km and 1609.344 m per statute
        // mile.
        assertEquals(1.0, PrecipitationUnit.MM.convert(25.4, PrecipitationUnit.INCH), 1e-9)
        assertEquals(30.0, PrecipitationUnit.CM.convert(3.0, PrecipitationUnit.MM), 1e-9)
        assertEquals(2500.0, DistanceUnit.KM.convert(2.5, DistanceUnit.M), 1e-9)
        assertEquals(1.0, DistanceUnit.M.convert(1609.344, DistanceUnit.MI), 1e-9)
    }

    @Test
    fun beaufortScaleEdges() {
        // force n holds speeds below the n-th limit (m/s): 0.5, 1.5, 3.3, ... 32.6
        assertEquals(0.0, WindSpeedUnit.MPS.convert(0.4, WindSpeedUnit.BFT), 0.0)
        // 0.5 m/s equals the first limit and is already force 1, so a limit belongs to the force
        // above it. 36 km/h is 10 m/s, inside force 5. 40 m/s is past the last limit, 32.6, so it
        // gives force 12.
        assertEquals(1.0, WindSpeedUnit.MPS.convert(0.5, WindSpeedUnit.BFT), 0.0)
        assertEquals(5.0, WindSpeedUnit.KPH.convert(36.0, WindSpeedUnit.BFT), 0.0)
        assertEquals(12.0, WindSpeedUnit.MPS.convert(40.0, WindSpeedUnit.BFT), 0.0)
        // and back to the force's mean speed
        assertEquals(5.0, WindSpeedUnit.KPH.convert(WindSpeedUnit.BFT.convert(5.0, WindSpeedUnit.KPH), WindSpeedUnit.BFT), 0.0)
    }

    @Test
    fun uvBandsAndWindSectors() {
        // The bands are 0–2 low, 3–5 moderate, 6–7 high, 8–10 very high and 11 and above extreme.
        // Each band's first and last value is tested.
        assertEquals(
            listOf(UvIndex.LOW, UvIndex.LOW, UvIndex.MODERATE, UvIndex.MODERATE, UvIndex.HIGH, UvIndex.HIGH,
                UvIndex.VERY_HIGH, UvIndex.VERY_HIGH, UvIndex.EXTREME),
            listOf(0, 2, 3, 5, 6, 7, 8, 10, 11).map { getUvIndex(it) }
        )
        // There are eight 45° sectors centred on the points. 22 is still N and 23 is already NE,
        // so the boundary lies between them at 22.5.
        assertEquals(WindDirection.N, WindDirection.toWindDirectionFromDegrees(22))
        assertEquals(WindDirection.NE, WindDirection.toWindDirectionFromDegrees(23))
        // Degrees wrap around: 350 falls back into N, −45 is treated as 315 (NW) and 630 as 270
        // (W).
        assertEquals(WindDirection.N, WindDirection.toWindDirectionFromDegrees(350))
        assertEquals(WindDirection.NW, WindDirection.toWindDirectionFromDegrees(-45))
        assertEquals(WindDirection.W, WindDirection.toWindDirectionFromDegrees(630))
        assertNull(WindDirection.toWindDirectionFromDegrees(null))
        // Strings are trimmed and case-insensitive. A 16-point name like ENE falls into an 8-point
        // sector, and a word that is not a direction gives null.
        assertEquals(WindDirection.SW, WindDirection.toWindDirectionFromString(" sw "))
        assertEquals(WindDirection.NE, WindDirection.toWindDirectionFromString("ENE"))
        assertNull(WindDirection.toWindDirectionFromString("variable"))
        // toDegrees returns the sector's centre, 225 for SW.
        assertEquals(225, WindDirection.toDegrees(WindDirection.SW))
    }

    @Test
    fun usAqiFromConcentrations() {
        // No current reading and no forecast list are given. Only the calculation helpers are
        // used.
        val aq = AirQuality(null, emptyList())
        // PM2.5 band edges: 12 µg/m³ is 50, 35.4 is 100
        assertEquals(50, aq.getAqiFromValues(null, 12.0, null, null, null, null))
        assertEquals(100, aq.getAqiFromValues(null, 35.4, null, null, null, null))
        // the worst pollutant sets the index; 100 µg/m³ O3 is about 51 ppb
        assertEquals(152, aq.getAqiFromValues(200.0, 60.0, 10.0, 100.0, 20.0, 5.0))
        // With no concentrations the index is 0. 900 µg/m³ PM2.5 lies beyond the top band and is
        // capped at 500.
        assertEquals(0, aq.getAqiFromValues(null, null, null, null, null, null))
        assertEquals(500, aq.getAqiFromValues(null, 900.0, null, null, null, null))

        // Each upper value (50, 150, 300) stays in the lower level, and the next integer starts
        // the next level.
        assertEquals(listOf(AirQualityLevel.GOOD, AirQualityLevel.FAIR, AirQualityLevel.MODERATE,
            AirQualityLevel.POOR, AirQualityLevel.VERY_POOR, AirQualityLevel.HAZARDOUS),
            listOf(50, 51, 150, 151, 300, 301).map { aq.getAqiLevel(it) })
        // 250 fills half the bar. 800 lies past the 500 top of the scale and fills it fully.
        assertEquals(0.5f, aq.getAqiBarValue(250), 1e-6f)
        assertEquals(1f, aq.getAqiBarValue(800), 0f)

        // the source's own AQI wins over the computed one
        val current = AirQualityCurrent(42, null, 80.0, null, null, null, null, 0L)
        assertEquals(42, AirQuality(current, emptyList()).aqi)
        // With usAqi cleared, the index is computed from the concentrations instead, giving 163
        // here.
        assertEquals(163, AirQuality(current.copy(usAqi = null), emptyList()).aqi)
    }

    @Test
    fun apparentTemperature() {
        // 30 °C, 70 %, 2 m/s: e = 29.7 hPa, AT = 30 + 9.8 - 1.4 - 4 = 34.4
        assertEquals(34.4, computeApparentTemperature(30.0, 70.0, 2.0)!!, 0.1)
        // cold and windy feels colder
        assertEquals(-8.6, computeApparentTemperature(0.0, 50.0, 8.0)!!, 0.1)
        // Missing humidity gives null rather than a value computed without it.
        assertNull(computeApparentTemperature(20.0, null, 1.0))
    }
}
