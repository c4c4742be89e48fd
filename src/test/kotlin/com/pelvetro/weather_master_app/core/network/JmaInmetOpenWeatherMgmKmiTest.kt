/*
 * Runs the JMA, INMET, OpenWeather, MGM and KMI repositories end to end. Each test builds one
 * repository from WeatherRepositoryModule with real DAOs and ApiModule clients and fetches two
 * places while StubServer runs. It then checks the result both as returned and as read back from
 * Room. place() must come first, since it writes the location row that every fetch, key lookup and
 * alert save is tied to. weather() forces a refresh through CacheResolverForWeather so that every
 * call reaches the server, and fetchBoth() applies the common plausibility checks. City keys found
 * during a fetch are stored in locationKeysDao; the JMA, INMET and MGM tests pin their values, and
 * the MGM test shows that a stored key overrides the lookup.
 */
package com.pelvetro.weather_master_app.core.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.di.network.ApiModule
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Capability
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather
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
import kotlin.math.PI
import kotlin.math.sin

/** JMA, INMET, OpenWeather, MGM and KMI: each fetched through its repository from the stand-in, on Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JmaInmetOpenWeatherMgmKmiTest {
    /**
     * Fresh for each test and closed after it, so city keys and API keys never carry over between
     * tests.
     */
    private lateinit var db: WeatherMasterDatabase

    @Before
    fun openDatabase() {
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Writes the location row and returns a matching Location; the optional state defaults to
     * empty.
     */
    private suspend fun place(name: String, lat: Double, lon: Double, timezone: String, source: Source, state: String = ""): Location {
        // Alerts are turned on only for sources declaring the ALERTS capability, so alerts() below
        // suits only those.
        val alertSource = if (Capability.ALERTS in source.capabilities) source else Source.NONE
        db.weatherContextDao().insertWeatherLocation(
            WeatherLocationEntity(name, name, "", lat, lon, timezone, source, state, false, false, null, false,
                false, alertSource, Source.NONE, null)
        )
        // Built by hand rather than mapped from the row, so its fields must be kept in step with
        // the entity above.
        return Location(name, name, "", lat, lon, timezone, source, state = state, alertSource = alertSource)
    }

    /** A forced refresh, so every call asks the stand-in. */
    private suspend fun weather(repository: BaseRepository, location: Location): WeatherResult =
        repository.getWeather(location, false, true,
            CacheResolverForWeather(db.weatherContextDao(), db.weatherDao(), db.apiKeysDao()).resolve(location, false, true))

    /**
     * Fetches both places, checks the forecast is whole and plausible, differs between them and is
     * what Room now holds; gives the first place's weather.
     */
    private suspend fun fetchBoth(repository: BaseRepository, first: Location, second: Location, minHours: Int = 24): Weather {
        // Fetched in order, first then second; any non-Success result fails on the cast.
        val (a, b) = listOf(first, second).map { (weather(repository, it) as WeatherResult.Success).weather }
        for (w in listOf(a, b)) {
            // Taken after both fetches, so the first hourly entry may start up to an hour after
            // this time but no later.
            val now = System.currentTimeMillis()
            // The current temperature must lie between −40 and 50 °C, and the condition must be
            // one the source actually mapped.
            assertTrue(w.current.temperature!! in -40.0..50.0 && w.current.weatherCondition != WeatherCondition.NO_CONDITION_FOUND)
            // minHours defaults to 24; every hourly entry must carry a temperature.
            assertTrue(w.hourly.size >= minHours && w.hourly.first().time <= now + 3_600_000 && w.hourly.all { it.temperature != null })
            // Today's low or high may already be gone from a forecast issued late in the local day.
            assertTrue(w.daily.size >= 3 && w.daily.all { it.sunrise != null } && w.daily.drop(1).all { it.temperatureMin!! <= it.temperatureMax!! })
            // Reads the stored weather back and maps it; the double !! fails if either the row or
            // its mapping is missing.
            val stored = db.weatherContextDao().getWeatherDataForLocation(w.location.id)!!.toDomain()!!
            // A delta of 0.0 demands the stored current temperature be exactly the returned one.
            assertEquals(w.current.temperature!!, stored.current.temperature!!, 0.0)
            // (+ 0.0: the database gives -0.0 back as 0.0)
            assertEquals(w.daily.map { it.time to it.temperatureMax?.plus(0.0) }, stored.daily.map { it.time to it.temperatureMax })
        }
        // Different hourly temperatures show that the two places were fetched separately and not
        // served one response.
        assertNotEquals(a.hourly.map { it.temperature }, b.hourly.map { it.temperature })
        return a
    }

    /**
     * Resolves the cache decision with both refresh flags false, then fetches the alerts.
     */
    private suspend fun alerts(repository: BaseRepository, location: Location): List<Alert> {
        val result = repository.getAlerts(location,
            alertCacheModel = CacheResolverForAlerts(db.alertsDao(), db.apiKeysDao()).resolve(location, false, false))
        val alerts = (result as AlertResult.Success).alerts
        // Only sorted event names are compared, so order and other fields may differ between the
        // result and the stored rows.
        assertEquals(alerts.map { it.event }.sorted(), db.alertsDao().getAlertsForLocation(location.id).map { it.event }.sorted())
        return alerts
    }

    /**
     * Checks the forecast, the current observation, the stored area and station keys, and the
     * warnings.
     */
    @Test
    fun jmaForecastObservationAndWarnings() = runBlocking {
        val repository = WeatherRepositoryModule.provideJmaRepository(db.weatherContextDao(), db.weatherDao(),
            ApiModule.provideJmaApi(), db.locationKeysDao(), db.alertsDao())
        // Tokyo and Sapporo share a timezone but lie far apart, so their hourly temperatures
        // should differ.
        val tokyo = place("tokyo", 35.6895, 139.69171, "Asia/Tokyo", Source.JMA)
        val sapporo = place("sapporo", 43.06, 141.35, "Asia/Tokyo", Source.JMA)
        // Runs the common checks with the default 24-hour minimum.
        val weather = fetchBoth(repository, tokyo, sapporo)
        // The codes the lookup found: Tokyo's cell (11, 17) holds station 11117 and area 050840 of office 050800.
        assertEquals("050840|050800|11117", db.locationKeysDao().getCityKeyForLocation("tokyo")!!.cityKey)
        // Humidity and sea-level pressure come with the current observation.
        assertTrue(weather.current.humidity != null && weather.current.pressureMsl != null)

        // Some wind blows the gale advisory up every day; a lifted advisory is not shown.
        val warnings = alerts(repository, tokyo)
        // Every warning must name the agency as its source and have a severity, and no description
        // may contain the lifted marker.
        assertTrue(warnings.isNotEmpty() && warnings.all { it.source == "気象庁" && it.severity != null && "解除" !in it.description })
    }

    @Test
    fun inmetForecastObservationsAndWarningsByIbgeCode() = runBlocking {
        // INMET needs four clients: forecast, observations, the IBGE lookup and warnings.
        val repository = WeatherRepositoryModule.provideInmetRepository(db.weatherContextDao(), db.weatherDao(),
            ApiModule.provideInmetForecastApi(), ApiModule.provideInmetObservationApi(), ApiModule.provideIbgeApi(),
            ApiModule.provideInmetAvisosApi(), db.locationKeysDao(), db.alertsDao())
        // São Paulo is given its state; Rio is not, which covers the nearest-station path.
        val saoPaulo = place("São Paulo", -23.5475, -46.63611, "America/Sao_Paulo", Source.INMET, "São Paulo")
        // Without a state the nearest station's state is searched.
        val rio = place("Rio de Janeiro", -22.90642, -43.18223, "America/Sao_Paulo", Source.INMET)
        // The hourly minimum is lowered to one for INMET.
        fetchBoth(repository, saoPaulo, rio, minHours = 1)
        // The fetch leaves this exact city key for São Paulo in locationKeysDao.
        assertEquals("3550308", db.locationKeysDao().getCityKeyForLocation("São Paulo")!!.cityKey)
        // The gale warning covers every municipality today and tomorrow.
        assertEquals(listOf(AlertSeverity.MODERATE, AlertSeverity.MODERATE),
            alerts(repository, saoPaulo).filter { it.event == "Vendaval" }.map { it.severity })

        // No municipality is found for these coordinates and state, so the fetch fails with
        // NotFound instead of returning weather.
        val unknown = place("Atlantis", -23.0, -45.0, "America/Sao_Paulo", Source.INMET, "SP")
        assertTrue((weather(repository, unknown) as WeatherResult.Error).exception is AppException.NotFound)
    }

    /**
     * Covers missing and stored keys, the two plans a key selects, and air quality.
     */
    @Test
    fun openWeatherPlansByStoredKeyAndAirQuality() = runBlocking {
        val repository = WeatherRepositoryModule.provideOpenWeatherRepository(db.weatherContextDao(), db.weatherDao(),
            ApiModule.provideOpenWeatherApi(), db.airQualityDao(), db.apiKeysDao(), ApiModule.provideOpenWeatherOneCallApi())
        // London and Madrid are the two places fetched under both plans.
        val london = place("London", 51.50853, -0.12574, "Europe/London", Source.OPEN_WEATHER)
        val madrid = place("Madrid", 40.4165, -3.70256, "Europe/Madrid", Source.OPEN_WEATHER)
        // No stored key: no request. An empty key sent: refused by OpenWeather.
        assertTrue((weather(repository, london) as WeatherResult.Error).exception is AppException.NoApiKeyError)
        // Skips the resolver with a FETCH model carrying its own key, so a request is sent, and
        // the answer is ApiKeyRejectedError.
        val sent = repository.getWeather(london, false, false, CacheModel(null, emptyList(), CacheModelResultType.FETCH, ""))
        assertTrue((sent as WeatherResult.Error).exception is AppException.ApiKeyRejectedError)

        // A plain key uses the free plan (three-hour steps), "key&one_call_4" One Call (hours, UV).
        db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.OPEN_WEATHER, apiKey = "key"))
        // Under the plain key, hourly entries come three hours apart.
        val free = fetchBoth(repository, london, madrid)
        // The same row is updated, so the next forced fetch changes plan with no other change.
        db.apiKeysDao().updateApiKeyForSource(Source.OPEN_WEATHER, "key&one_call_4")
        val oneCall = fetchBoth(repository, london, madrid)
        // Worked: 3 × 3,600,000 = 10,800,000 ms between the first two free entries, 3,600,000 ms
        // for One Call.
        assertEquals(listOf(3 * 3_600_000L, 3_600_000L), listOf(free, oneCall).map { it.hourly[1].time - it.hourly[0].time })
        // Only One Call reports UV, and it gives exactly eight days.
        assertTrue(free.current.uvIndex == null && oneCall.current.uvIndex != null && oneCall.daily.size == 8)

        // PM2.5 of the hour: the stand-in's 12 + 10·sin(0.37·lat + 0.23·lon + 4 + 2πt/47 h) + |lat − 30|/10.
        val airLocation = london.copy(airQualitySource = Source.OPEN_WEATHER)
        // The resolver is given the copy that has an air quality source; the stored London row
        // still has NONE.
        val air = repository.getAirQuality(airLocation, airQualityCacheModel =
            CacheResolverForAirQuality(db.airQualityDao(), db.apiKeysDao()).resolve(airLocation, false, false))
        // A missing result, reading or value fails the test on the cast or on !!.
        val pm25 = (air as AirQualityResult.Success).airQuality!!.current!!.pm25!!
        // The start of the current hour in seconds, e.g. 7,200,500,000 ms / 3,600,000 = 2000, ×
        // 3600 = 7,200,000 s.
        val hour = System.currentTimeMillis() / 3_600_000 * 3_600L
        // For London, |51.50853 − 30| / 10 = 2.150853; rounding ×10 and /10 keeps one decimal, as
        // the stored value has.
        val expected = listOf(hour, hour - 3_600).map { t ->
            Math.round((12 + 10 * sin(51.50853 * 0.37 - 0.12574 * 0.23 + 4.0 + 2 * PI * t / (47 * 3600.0)) + 2.150853) * 10) / 10.0
        }
        // The hour before is also accepted, in case the hour turns between the fetch and this
        // check.
        assertTrue(pm25 in expected)
        // The stored reading for London holds the same PM2.5 as the result.
        assertEquals(pm25, db.airQualityDao().getAirQualityForLocation("London")!!.current!!.pm25)
    }

    @Test
    fun mgmStationsFromCoordinatesThenFromTheStoredKey() = runBlocking {
        // MGM also takes apiKeysDao; no key is stored in this test.
        val repository = WeatherRepositoryModule.provideMgmRepository(db.weatherContextDao(), db.weatherDao(),
            ApiModule.provideMgmApi(), db.apiKeysDao(), db.locationKeysDao(), db.alertsDao())
        val ankara = place("Ankara", 39.93, 32.86, "Europe/Istanbul", Source.MGM)
        val istanbul = place("Istanbul", 41.01384, 28.94966, "Europe/Istanbul", Source.MGM)
        // Ankara is fetched first, so the weather returned and the key checked below are Ankara's.
        val weather = fetchBoth(repository, ankara, istanbul)
        // MGM gives exactly five days.
        assertEquals(5, weather.daily.size)
        // Observation, hourly and daily stations: the stand-in's 0.25°, 0.5° and 1° cells of Ankara.
        assertEquals("11551, 17375, 90087", db.locationKeysDao().getCityKeyForLocation("Ankara")!!.cityKey)

        // A stored key wins over the lookup: one without an hourly station fails the fetch.
        db.locationKeysDao().insertCityKey(LocationKeyEntity("Istanbul", "11551"))
        // Only one station is in the stored key, and the fetch ends in EmptyResponseBody instead
        // of falling back to the lookup.
        assertTrue((weather(repository, istanbul) as WeatherResult.Error).exception is AppException.EmptyResponseBody)
    }

    @Test
    fun kmiForecast() = runBlocking {
        // The KMI repository is built with the same DAOs as the others, plus its own client.
        val repository = WeatherRepositoryModule.provideKmiRepository(db.weatherContextDao(), db.weatherDao(),
            ApiModule.provideKmiApi(), db.apiKeysDao(), db.locationKeysDao(), db.alertsDao())
        // Brussels and Liège lie close together but must still yield different hourly
        // temperatures.
        val brussels = place("Brussels", 50.85045, 4.34878, "Europe/Brussels", Source.KMI)
        val liege = place("Liège", 50.63373, 5.56749, "Europe/Brussels", Source.KMI)
        val weather = fetchBoth(repository, brussels, liege)
        // Today's halves (or tonight alone) make one day, then six whole days.
        assertEquals(7, weather.daily.size)
        // UV and sea-level pressure must both be present in the current conditions.
        assertTrue(weather.current.uvIndex != null && weather.current.pressureMsl != null)
    }

    /**
     * The server runs once for all five tests; each still gets its own database.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = StubServer.stop()
    }
}
