package com.pelvetro.weather_master_app.feature.blocks

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.feature.blocks.screens.airquality.airQualityHoursFor
import com.pelvetro.weather_master_app.feature.blocks.screens.humidity.dewPointRangeLabel
import com.pelvetro.weather_master_app.feature.blocks.screens.humidity.dewPointScale
import com.pelvetro.weather_master_app.feature.blocks.screens.visibility.visibilityScaleInfo
import java.time.ZonedDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockScreenRulesTest {
    private val tz = "Asia/Tokyo"

    private fun at(day: Int, hour: Int, minute: Int = 0) =
        ZonedDateTime.of(2026, 12, day, hour, minute, 0, 0, ZoneId.of(tz)).toInstant().toEpochMilli()

    @Test
    fun airQualityHoursAreTheDayFromTheHourInProgress() {
        // Hourly from 22:00 on the 14th to 23:00 on the 16th (local), times in seconds.
        val hours = (0 until 50).map { i ->
            AirQualityHourly(null, i.toDouble(), null, null, null, null, at(14, 22) / 1000 + i * 3600L)
        }
        val today = airQualityHoursFor(hours, at(15, 9, 40), tz)
        assertEquals(at(15, 9), today.first().time * 1000)
        assertEquals(at(15, 23), today.last().time * 1000)
        // A day's own start gives the whole day, and nothing of the days around it.
        assertEquals(24, airQualityHoursFor(hours, at(16, 0), tz).size)
        // Before the first hour of the day there is no hour in progress: the day starts at its first.
        assertEquals(2, airQualityHoursFor(hours, at(14, 21), tz).size)
        assertEquals(emptyList<AirQualityHourly>(), airQualityHoursFor(hours, at(18, 0), tz))
    }

    @Test
    fun scalesAreWrittenInTheUsersUnits() {
        assertEquals(
            listOf("< 10°", "10 - 15°", "15 - 20°", "20 - 24°", "24°+"),
            dewPointScale.map { dewPointRangeLabel(it.second, TemperatureUnit.CELSIUS) }
        )
        assertEquals(
            listOf("< 50°", "50 - 59°", "59 - 68°", "68 - 75°", "75°+"),
            dewPointScale.map { dewPointRangeLabel(it.second, TemperatureUnit.FAHRENHEIT) }
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val km = visibilityScaleInfo(context, DistanceUnit.KM)
        val mi = visibilityScaleInfo(context, DistanceUnit.MI)
        assertEquals(7, km.size)
        assertEquals(km.map { it.headline }, mi.map { it.headline })
        assertEquals("Dense fog", km.first().headline)
        assertEquals("40+ km", km.last().scale)
        assertEquals("25+ mi", mi.last().scale)
    }
}
