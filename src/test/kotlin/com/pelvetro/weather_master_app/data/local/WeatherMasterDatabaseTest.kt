/*
 * Writes a full weather record for one location into the app's Room database and reads it back
 * through the DAOs and the domain mappers. storeAll inserts the location first, then current,
 * hourly and daily rows, alerts and air quality, all keyed by the location id. One test checks the
 * round trip, the schema version and the per-source hourly query. The other checks that storing
 * again replaces rows instead of adding them, and that deleting the location removes every row
 * keyed to it.
 */
package com.pelvetro.weather_master_app.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.airquality.HourlyAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.local.mapper.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.alerts.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherMasterDatabaseTest {
    private lateinit var db: WeatherMasterDatabase

    /**
     * Fixed day start. The hourly times and the daily sun and moon times are offsets from it, so
     * assertions can compare exact values.
     */
    private val dayStart = 1_700_000_000_000L
    private val location = WeatherLocationEntity(
        id = "oslo", name = "Oslo", country = "Norway", lat = 59.91, lon = 10.75,
        timezone = "Europe/Oslo", source = Source.MET_NORWAY, state = null, isFavorite = false,
        isPinned = false, countryCode = "NO", isDefault = true, isDeviceLocation = false,
        alertSource = Source.NONE, airQualitySource = Source.OPEN_METEO, customName = null
    )
    private val current = CurrentWeatherEntity(
        "oslo", 4.5, 80.0, 3.0, WindDirection.SW, 1012.0, 10000, 75.0, 1.0,
        WeatherCondition.OVERCAST, 2.0, 1.2, 3600, 1_700_000_000_000
    )
    /**
     * Builds hours that differ only in time and source. The source decides which ones
     * getHourlyDataForLocation returns.
     */
    private fun hour(time: Long, source: Source) = HourlyWeatherEntity(
        "oslo", 4.0, 3.0, WindDirection.S, 0.2, null, 0.5, WeatherCondition.LIGHT_RAIN,
        1011.0, 9000, 85.0, 1.5, time, 60, source
    )
    private val day = DailyWeatherEntity(
        "oslo", 1.0, 6.0, 4.0, WindDirection.W, 2.5, null, 1.5, WeatherCondition.RAIN,
        dayStart, 70, 1010.0, 8000, 82.0, 1.0, dayStart + 28_000_000, dayStart + 55_000_000, null, null,
        MoonPhase.FULL_MOON, dayStart + 26_000_000, dayStart + 57_000_000
    )
    /**
     * Leaves the id to its default; the database assigns it, which is why the read-back is
     * compared with copy(id = 1).
     */
    private fun alert(event: String) = AlertEntity(
        locationId = "oslo", event = event, severity = AlertSeverity.HIGH, effective = 1L,
        expires = 2L, description = "Strong wind", source = "MET", lastUpdatedInMilli = 3L
    )

    @Before
    fun open() {
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = db.close()

    /**
     * The location goes in first, as everything else refers to it by id. insertAlerts and
     * insertAirQuality also take the location id, and the second test shows a new call replacing
     * that location's earlier rows.
     */
    private fun storeAll() = runBlocking {
        db.weatherContextDao().insertWeatherLocation(location)
        db.weatherDao().insertWeather(
            current,
            listOf(hour(dayStart, Source.MET_NORWAY), hour(dayStart + 3_600_000, Source.OPEN_METEO)),
            listOf(day)
        )
        db.alertsDao().insertAlerts(listOf(alert("Wind")), "oslo")
        db.airQualityDao().insertAirQuality(
            CurrentAirQualityEntity("oslo", 42, 10.0, 5.0, 200.0, 12.0, 1.0, 60.0, 4L),
            listOf(HourlyAirQualityEntity(0, "oslo", 9.0, 4.0, null, null, null, 55.0, dayStart)),
            "oslo"
        )
    }

    @Test
    fun storesAndReadsBackALocationWithItsWeatherAlertsAndAirQuality() = runBlocking {
        // Pins the schema version, so raising the database version without updating this number
        // fails the test.
        assertEquals(60, db.openHelper.readableDatabase.version)
        storeAll()

        val stored = db.weatherContextDao().getWeatherDataForLocation("oslo")!!
        assertEquals(location, stored.location)
        assertEquals(current, stored.current)
        assertEquals(listOf(day), stored.daily)
        // The full read returns both hours whatever their source, unlike the filtered query below.
        assertEquals(2, stored.hourly.size)
        // Only the hours that the location's own source stored count as its cache.
        assertEquals(
            listOf(hour(dayStart, Source.MET_NORWAY)),
            db.weatherDao().getHourlyDataForLocation("oslo", Source.MET_NORWAY)
        )
        // The first alert in a fresh in-memory set gets id 1.
        assertEquals(listOf(alert("Wind").copy(id = 1)), db.alertsDao().getAlertsForLocation("oslo"))

        // The mappers give the app's own model of what was stored.
        val weather = stored.toDomain()!!
        // Mapping the stored location alone gives the same Location that the mapped Weather
        // carries.
        assertEquals(location.toDomain(), weather.location)
        assertEquals(4.5, weather.current.temperature)
        // The mapped hourly order is not asserted, hence sorted() before comparing.
        assertEquals(listOf(dayStart, dayStart + 3_600_000), weather.hourly.map { it.time }.sorted())
        assertEquals(dayStart + 28_000_000, weather.daily.single().sunrise)
        assertEquals("Wind", db.alertsDao().getAlertsForLocation("oslo").single().toDomain().event)
        val airQuality = toDomain(db.airQualityDao().getAirQualityForLocation("oslo"))!!
        assertEquals(42, airQuality.aqi)
        assertEquals(listOf(55.0), airQuality.hourly.map { it.ozone })
    }

    @Test
    fun savingAgainReplacesRowsAndDeletingALocationCascades() = runBlocking {
        // Storing the same record twice must not duplicate it. The counts below stay at one
        // air-quality hour and two weather hours.
        storeAll()
        storeAll()
        // A new alert list for the location replaces the earlier one, so only "Storm" remains.
        db.alertsDao().insertAlerts(listOf(alert("Storm")), "oslo")
        assertEquals(listOf("Storm"), db.alertsDao().getAlertsForLocation("oslo").map { it.event })
        assertEquals(1, db.airQualityDao().getAirQualityForLocation("oslo")!!.hourly.size)
        assertEquals(2, db.weatherContextDao().getWeatherDataForLocation("oslo")!!.hourly.size)

        // Only the location row is deleted; its weather, hours, alerts and air quality disappear
        // with it.
        db.weatherContextDao().deleteLocation("oslo")
        assertNull(db.weatherContextDao().getWeatherDataForLocation("oslo"))
        assertTrue(db.weatherDao().getHourlyDataForLocation("oslo", Source.MET_NORWAY).isEmpty())
        assertTrue(db.alertsDao().getAlertsForLocation("oslo").isEmpty())
        assertNull(db.airQualityDao().getAirQualityForLocation("oslo"))
    }
}
