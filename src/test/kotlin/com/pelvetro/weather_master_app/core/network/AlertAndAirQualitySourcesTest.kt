/*
 * Exercises the alert repositories for three formats and the MOENV air quality repository end to
 * end, against a fresh Room database and with StubServer running for the whole class. Every fetch
 * goes the way the app goes. First a cache resolver makes a decision from what the DAOs hold. Then
 * the repository is called with that decision, and the test reads Room back to confirm the
 * returned data was stored. The database is opened before each test and closed after it, so no
 * rows carry over from one test to the next.
 */
package com.pelvetro.weather_master_app.core.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.di.network.ApiModule
import com.pelvetro.weather_master_app.core.di.weather.airquality.AirQualityRepositoryModule
import com.pelvetro.weather_master_app.core.di.weather.alerts.AlertsRepositoryModule
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.airquality.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.alerts.toDomain
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** WeatherAPI, WMO and FPAS alerts and MOENV air quality, through their repositories and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertAndAirQualitySourcesTest {
    /**
     * Opened fresh before each test and closed after it; every helper and DAO call in the class
     * reads this field, so nothing may touch it before open() has run.
     */
    private lateinit var db: WeatherMasterDatabase

    @Before
    fun open() {
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = db.close()

    /**
     * Inserts a location row whose id and name are both id and returns its domain form; alert and
     * air quality sources default to NONE, so each test opts in to the source it needs.
     */
    private fun place(id: String, lat: Double, lon: Double, alerts: Source = Source.NONE, air: Source = Source.NONE) =
        runBlocking {
            // Positional arguments: the weather source is fixed to OPEN_METEO and the timezone to
            // UTC, and only coordinates, alerts and air vary between places.
            val entity = WeatherLocationEntity(
                id, id, "", lat, lon, "UTC", Source.OPEN_METEO, null, false, false, null, false, false,
                alerts, air, null
            )
            db.weatherContextDao().insertWeatherLocation(entity)
            // The domain Location is mapped from the very entity just inserted, so its fields
            // match the stored row exactly.
            entity.toDomain()
        }

    // Fetches as the app does (cache decision first) and checks that what came back was stored.
    private fun alerts(repository: BaseRepository, location: Location): List<Alert> = runBlocking {
        // Only the in-memory copy gets the repository's own alert source, so resolver and
        // repository agree on it; the stored row keeps what place() wrote.
        val at = location.copy(alertSource = repository.alertSource)
        // Both refresh flags are false, so the resolver decides from the current contents of
        // alertsDao and apiKeysDao alone.
        val model = CacheResolverForAlerts(db.alertsDao(), db.apiKeysDao()).resolve(at, false, false)
        // The cast fails the test on any non-Success result, so a key or network error shows up as
        // a ClassCastException rather than an empty list.
        val alerts = (repository.getAlerts(at, alertCacheModel = model) as AlertResult.Success).alerts
        // Whole lists are compared, order included, which proves the repository persisted exactly
        // what it returned.
        assertEquals(alerts, db.alertsDao().getAlertsForLocation(at.id).map { it.toDomain() })
        alerts
    }

    /**
     * One warning for Oslo is read through three repositories, each of which parses its own
     * format; the WEATHER_API key is stored first so that the resolver can hand it on.
     */
    @Test
    fun eachFormatGivesTheWarningInForceAndWeatherApiNeedsAKey() = runBlocking {
        // One instance of each DAO is shared by all three repositories.
        val (alertsDao, contextDao) = db.alertsDao() to db.weatherContextDao()
        db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.WEATHER_API, apiKey = "key"))
        val repositories = listOf(
            AlertsRepositoryModule.provideWeatherApiAlertsRepository(ApiModule.provideAlertsWeatherApi(), alertsDao, contextDao),
            AlertsRepositoryModule.provideWmoSevereWeatherAlertsRepository(ApiModule.provideWmoSevereWeatherAlertsApi(), alertsDao, contextDao),
            AlertsRepositoryModule.provideFpasAlertsRepository(ApiModule.provideFpasAlertsApi(), alertsDao, contextDao),
        )
        // The same coordinates go to all three sources, so any difference in the parsed alert
        // comes from the format.
        val oslo = place("oslo", 59.91273, 10.74609)
        // Read once, before the fetches, and used as the instant at which every warning must be in
        // force.
        val now = System.currentTimeMillis()

        // single() fails unless each format yields exactly one alert for Oslo.
        val inOslo = repositories.map { alerts(it, oslo).single() }
        // effective counts as inclusive and expires as exclusive: a warning starting exactly now
        // passes, one expiring exactly now fails.
        inOslo.forEach { assertTrue(it.effective!! <= now && now < it.expires!!) }
        // One warning, read alike from the three formats (FPAS in the app's language, from its onset).
        assertEquals(1, inOslo.map { listOf(it.event, it.severity, it.effective, it.expires) }.distinct().size)
        // Only the first alert's description is checked to begin with its event name followed by
        // the Oslofjord area.
        assertTrue(inOslo[0].description.startsWith("${inOslo[0].event} for Oslofjord"))

        // A FETCH model is built here by hand instead of by the resolver, so the stored key does
        // not reach the WEATHER_API repository and it answers with an error.
        val noKey = repositories[0].getAlerts(oslo, alertCacheModel = AlertCacheModel(emptyList(), AlertCacheModelResultType.FETCH))
        // The key problem surfaces as ApiKeyRejectedError inside an AlertResult.Error, not as an
        // exception thrown from getAlerts.
        assertTrue((noKey as AlertResult.Error).exception is AppException.ApiKeyRejectedError)
    }

    /**
     * Two places in Taiwan must each get their own station's reading, and the reading must be
     * stored under that place's id.
     */
    @Test
    fun moenvGivesTheNearestStationsAirQualityAndStoresIt() = runBlocking {
        // The MOENV key goes in before any resolve, since the resolver reads apiKeysDao.
        db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.MOENV, apiKey = "key"))
        // One repository and one resolver serve both places; each place still gets its own resolve
        // call.
        val moenv = AirQualityRepositoryModule.provideMoenvRepository(ApiModule.provideMoenvApi(), db.airQualityDao())
        val resolver = CacheResolverForAirQuality(db.airQualityDao(), db.apiKeysDao())
        // Taipei and Kaohsiung lie far enough apart that the two places should be matched to
        // different stations.
        val readings = listOf(place("taipei", 25.04776, 121.53185, air = Source.MOENV), place("kaohsiung", 22.62, 120.30, air = Source.MOENV))
            .map { location ->
                val model = resolver.resolve(location, false, false)
                // A non-Success result fails the cast and so the test.
                val airQuality = (moenv.getAirQuality(location, airQualityCacheModel = model) as AirQualityResult.Success).airQuality
                assertEquals(airQuality, toDomain(db.airQualityDao().getAirQualityForLocation(location.id)))
                // The double !! fails the test if either the air quality or its current reading is
                // missing.
                airQuality!!.current!!
            }
        // The same plausibility checks are applied to both readings.
        readings.forEach {
            // The AQI must fall on the 1..500 scale, and PM10 must be strictly above PM2.5.
            assertTrue(it.usAqi!! in 1..500 && it.pm25!! > 0 && it.pm10!! > it.pm25!!)
            // Gases come in ppb / ppm and are kept in µg/m³.
            assertTrue(it.ozone!! in 20.0..200.0 && it.carbonMonoxide!! in 100.0..400.0)
        }
        // Unequal PM2.5 values show that the two places were served from different stations.
        assertNotEquals(readings[0].pm25, readings[1].pm25)
    }

    /**
     * Starting StubServer once per class, rather than once per test, keeps it up for every fetch
     * in both tests.
     */
    companion object {
        /**
         * Runs once before the first test; JvmStatic is needed because JUnit 4 calls class-level
         * hooks as static methods.
         */
        @BeforeClass
        @JvmStatic
        fun startStandIn() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = StubServer.stop()
    }
}
