/*
 * Runs five national and commercial sources through the repositories WeatherRepositoryModule
 * builds, against the stub server, and checks what they return and store in Room. fetch drives one
 * download the way the app does: the location row and key are stored first,
 * CacheResolverForWeather turns them into a cache model, and the repository's answer is checked
 * for order, value ranges and storage. Further tests cover how CWA and AEMET resolve and keep a
 * per-place location key, Pirate Weather alerts and key rejection, and the condition maps, which
 * need neither server nor database.
 */
package com.pelvetro.weather_master_app.core.network.sources

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.di.network.ApiModule
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertSeverity
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.CLEAR_SKY
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.FOG_HAZE
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.HAIL
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.HEAVY_RAIN
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.HEAVY_SNOW
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.LIGHT_RAIN
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.MOSTLY_CLEAR
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.NO_CONDITION_FOUND
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.OVERCAST
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.PARTLY_CLOUDY
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.SLEET
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition.THUNDERSTORM
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeWeatherConditionMap
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherConditionMap
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.LocationKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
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

/**
 * Met Office, AEMET, IMD, Pirate Weather and CWA through their repositories, as
 * WeatherRepositoryModule builds them, against the stand-in's weather model, saving to Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherSourcesIIITest {
    /**
     * Assigned in openDatabase before each test and closed after it, so no test shares a handle
     * with another.
     */
    private lateinit var db: WeatherMasterDatabase

    @Before
    fun openDatabase() {
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Only builds the Location; save writes it to the database.
     */
    private fun place(id: String, lat: Double, lon: Double, timezone: String, source: Source) =
        Location(id, id, "", lat, lon, timezone, source)

    /**
     * Saves the place (and the source's key, as the settings do), lets the cache resolver decide as
     * the app does, fetches, and checks the values lie in the stand-in model's ranges in the app's
     * units (wind 2-8 m/s is 7.2-28.8 km/h, whole km/h for some, pressure about 1013 hPa) and were stored.
     */
    // Saved once: WeatherContextDao_Impl inserts with REPLACE, which would drop the stored key.
    private suspend fun save(location: Location) {
        // A place already stored is left as is, so a later fetch of the same id, or a save after
        // keys were inserted, rewrites nothing.
        if (db.weatherContextDao().getLocationsOnce().any { it.id == location.id }) return
        db.weatherContextDao().insertWeatherLocation(
            WeatherLocationEntity(location.id, location.name, "", location.latitude, location.longitude,
                location.timezone, location.source, null, false, false, null, false, false, Source.NONE, Source.NONE, null)
        )
    }

    /**
     * key defaults to a non-empty value; null stores no key, for a source that needs none, and the
     * key row is written before the resolver reads it.
     */
    private suspend fun fetch(repository: BaseRepository, location: Location, key: String? = "key"): Weather {
        save(location)
        key?.let { db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = location.source, apiKey = it)) }
        // The resolver reads the location, any stored weather and the key, and its cache model
        // goes unchanged to getWeather.
        val cache = CacheResolverForWeather(db.weatherContextDao(), db.weatherDao(), db.apiKeysDao())
            .resolve(location, isManualRefresh = false, isForceRefresh = false)
        val result = repository.getWeather(location, false, false, cache)
        // Any result other than Success fails with the result in the message.
        val weather = (result as? WeatherResult.Success)?.weather ?: throw AssertionError("$result")

        val hours = weather.hourly
        assertTrue(hours.isNotEmpty() && weather.daily.isNotEmpty())
        // Hours must already be in ascending time order.
        assertEquals(hours.sortedBy { it.time }, hours)
        // Bounds for the model's 2–8 m/s wind after conversion, with 0.3 km/h margin: a source
        // rounding to whole km/h gives 7 for 7.2 and 29 for 28.8.
        assertTrue(hours.all { it.temperature!! in -60.0..60.0 && it.windSpeed!! in 6.9..29.1 })
        // Humidity and pressure may be absent; a null counts as in range through the defaults 50
        // and 1013.
        assertTrue(hours.all { (it.humidity ?: 50.0) in 15.0..100.0 && (it.pressureMsl ?: 1013.0) in 990.0..1040.0 })
        assertTrue(weather.daily.all { it.temperatureMin!! <= it.temperatureMax!! && it.sunrise != null })
        assertTrue(weather.current.temperature!! in -60.0..60.0)

        val stored = db.weatherContextDao().getWeatherDataForLocation(location.id)!!
        assertEquals(weather.current.temperature!!, stored.current!!.temperature!!, 0.0)
        // Stored hours are sorted first because their order from the database is not relied on;
        // the lists must then be equal, so no hour is missing or extra.
        assertEquals(hours.map { it.time }, stored.hourly.map { it.time }.sorted())
        assertEquals(weather.daily.size, stored.daily.size)
        return weather
    }

    /**
     * Two places must not share one list of hourly temperatures.
     */
    private fun assertDiffer(a: Weather, b: Weather) =
        assertNotEquals(a.hourly.map { it.temperature }, b.hourly.map { it.temperature })

    @Test
    fun imdHoursInIndianTimeAndDaysFromToday() = runBlocking {
        val repository = WeatherRepositoryModule.provideImdRepository(
            db.weatherContextDao(), db.weatherDao(), ApiModule.provideImdApi()
        )
        // IMD is fetched without storing a key.
        val mumbai = fetch(repository, place("mumbai", 19.07, 72.88, "Asia/Kolkata", Source.IMD), key = null)
        assertDiffer(mumbai, fetch(repository, place("delhi", 28.61, 77.21, "Asia/Kolkata", Source.IMD), key = null))
        val hour = System.currentTimeMillis() / 3_600_000 * 3_600_000
        // The hourly list starts at the current hour, floored in ms, and holds 48 hours alongside
        // 7 days.
        assertEquals(hour, mumbai.hourly.first().time)
        assertEquals(listOf(7, 48), listOf(mumbai.daily.size, mumbai.hourly.size))
        // The first day starts within the 24 hours up to the current hour, so it is today rather
        // than yesterday or tomorrow.
        assertTrue(mumbai.daily.first().time in hour - 86_400_000..hour)
    }

    @Test
    fun metOfficeHoursStartNowAndDaysToday() = runBlocking {
        val repository = WeatherRepositoryModule.provideMetOfficeRepository(
            db.weatherContextDao(), ApiModule.provideMetOfficeApi(), db.weatherDao(), db.apiKeysDao()
        )
        // Uses the default key, stored for MET_OFFICE before resolving.
        val london = fetch(repository, place("london", 51.51, -0.13, "Europe/London", Source.MET_OFFICE))
        val edinburgh = fetch(repository, place("edinburgh", 55.95, -3.19, "Europe/London", Source.MET_OFFICE))
        assertDiffer(london, edinburgh)
        val hour = System.currentTimeMillis() / 3_600_000 * 3_600_000
        assertEquals(hour, london.hourly.first().time)
        assertEquals(48, london.hourly.size)
        assertTrue(london.daily.first().time in hour - 86_400_000..hour)
    }

    @Test
    fun pirateWeatherForecastAndAlertsWithAKeyAndRejectedWithout() = runBlocking {
        val repository = WeatherRepositoryModule.providePirateWeatherRepository(
            db.weatherContextDao(), ApiModule.providePirateWeatherApi(), db.weatherDao(), db.apiKeysDao(), db.alertsDao()
        )
        // The alert source is set on the Location only, so the alert resolver and getAlerts use
        // Pirate Weather for this place.
        val newYork = place("ny", 40.71, -74.01, "America/New_York", Source.PIRATE_WEATHER)
            .copy(alertSource = Source.PIRATE_WEATHER)
        assertDiffer(fetch(repository, newYork), fetch(repository, place("denver", 39.74, -104.98, "America/Denver", Source.PIRATE_WEATHER)))

        // Resolves the alert cache as the app would, with no manual or forced refresh, reading the
        // stored key.
        val alertCache = CacheResolverForAlerts(db.alertsDao(), db.apiKeysDao()).resolve(newYork, false, false)
        val alerts = (repository.getAlerts(newYork, alertCacheModel = alertCache) as AlertResult.Success).alerts
        // Every alert must start before it expires and name its source.
        assertTrue(alerts.isNotEmpty() && alerts.all { it.effective!! < it.expires!! && it.source == "Pirate Weather" })
        assertTrue(alerts.any { it.event == "Wind Advisory" && it.severity == AlertSeverity.MODERATE })
        // The stored alerts must have the same start times; both lists are sorted since order is
        // not part of the check.
        assertEquals(alerts.map { it.effective }.sortedBy { it }, db.alertsDao().getAlertsForLocation("ny").map { it.effective }.sortedBy { it })

        // A key that is sent but empty is refused by the service.
        val rejected = repository.getWeather(newYork, true, true, CacheModel(null, emptyList(), CacheModelResultType.FETCH, ""))
        // The error type must be ApiKeyRejectedError, not a generic failure.
        assertTrue((rejected as WeatherResult.Error).exception is AppException.ApiKeyRejectedError)
    }

    @Test
    fun cwaFindsTheNearestTownAndKeepsItsKey() = runBlocking {
        // The CWA repository also takes the location-key DAO, where it keeps each place's resolved
        // key.
        val repository = WeatherRepositoryModule.provideCwaRepository(
            db.weatherContextDao(), ApiModule.provideCwaApi(), db.weatherDao(), db.apiKeysDao(), db.locationKeysDao()
        )
        val daan = fetch(repository, place("daan", 25.027, 121.544, "Asia/Taipei", Source.CWA))
        assertDiffer(daan, fetch(repository, place("kaohsiung", 22.63, 120.35, "Asia/Taipei", Source.CWA)))
        // Each place keeps the key it was resolved to, two parts joined by '|', and the two places
        // get different keys.
        assertEquals("F-D0047-061|大安區", db.locationKeysDao().getCityKeyForLocation("daan")!!.cityKey)
        assertEquals("F-D0047-065|鳳山區", db.locationKeysDao().getCityKeyForLocation("kaohsiung")!!.cityKey)
        assertEquals(System.currentTimeMillis() / 3_600_000 * 3_600_000, daan.hourly.first().time)
    }

    @Test
    fun aemetFollowsTheEnvelopeToTheNearestMunicipality() = runBlocking {
        val repository = WeatherRepositoryModule.provideAemetRepository(
            db.weatherContextDao(), ApiModule.provideAemetApi(), db.weatherDao(), db.apiKeysDao(), db.locationKeysDao()
        )
        val getafe = fetch(repository, place("getafe", 40.31, -3.73, "Europe/Madrid", Source.AEMET))
        assertDiffer(getafe, fetch(repository, place("bilbao", 43.26, -2.93, "Europe/Madrid", Source.AEMET)))
        // Each place stores the municipality code it was resolved to, which later fetches read
        // instead of resolving again.
        assertEquals("28079", db.locationKeysDao().getCityKeyForLocation("getafe")!!.cityKey)
        assertEquals("48020", db.locationKeysDao().getCityKeyForLocation("bilbao")!!.cityKey)
        assertEquals(System.currentTimeMillis() / 3_600_000 * 3_600_000, getafe.hourly.first().time)
        // Seven days, and every hour carries a wind direction and a precipitation probability.
        assertEquals(7, getafe.daily.size)
        assertTrue(getafe.hourly.all { it.windDirection != null && it.precipitationProbability != null })
    }

    @Test
    fun storedLocationKeysAreUsedBeforeResolvingAgain() = runBlocking {
        val cwa = WeatherRepositoryModule.provideCwaRepository(
            db.weatherContextDao(), ApiModule.provideCwaApi(), db.weatherDao(), db.apiKeysDao(), db.locationKeysDao()
        )
        // lingya is fetched normally first, giving the forecast the keyed place must match.
        val lingya = fetch(cwa, place("lingya", 22.622, 120.312, "Asia/Taipei", Source.CWA))
        // A Taipei place whose stored key names Lingya gets Lingya's forecast; a key without the
        // separator is resolved again from the coordinates.
        val keyed = place("keyed", 25.03, 121.54, "Asia/Taipei", Source.CWA)
        val malformed = place("malformed", 25.03, 121.54, "Asia/Taipei", Source.CWA)
        // The location rows are saved before the keys, and save never rewrites them, so the
        // inserted keys survive the fetches.
        save(keyed)
        save(malformed)
        db.locationKeysDao().insertCityKey(LocationKeyEntity("keyed", "F-D0047-065|苓雅區"))
        db.locationKeysDao().insertCityKey(LocationKeyEntity("malformed", "F-D0047-065"))
        // keyed sits in Taipei, so only its stored key can make its temperatures equal lingya's.
        assertEquals(lingya.hourly.map { it.temperature }, fetch(cwa, keyed).hourly.map { it.temperature })
        fetch(cwa, malformed)
        // The key without '|' was replaced by one resolved from the coordinates, equal to the key
        // cwaFindsTheNearestTownAndKeepsItsKey sees for nearby Taipei coordinates.
        assertEquals("F-D0047-061|大安區", db.locationKeysDao().getCityKeyForLocation("malformed")!!.cityKey)

        val aemet = WeatherRepositoryModule.provideAemetRepository(
            db.weatherContextDao(), ApiModule.provideAemetApi(), db.weatherDao(), db.apiKeysDao(), db.locationKeysDao()
        )
        val sevilla = fetch(aemet, place("sevilla", 37.38, -5.97, "Europe/Madrid", Source.AEMET))
        val elsewhere = place("elsewhere", 40.42, -3.70, "Europe/Madrid", Source.AEMET)
        save(elsewhere)
        // elsewhere has Madrid coordinates but a stored code; temperatures equal to sevilla's show
        // that the code, not the coordinates, picked the municipality.
        db.locationKeysDao().insertCityKey(LocationKeyEntity("elsewhere", "41091"))
        assertEquals(sevilla.hourly.map { it.temperature }, fetch(aemet, elsewhere).hourly.map { it.temperature })
    }

    /**
     * The last input of each list must give NO_CONDITION_FOUND: an unmapped Met Office code, an
     * empty AEMET code, and null for Pirate Weather and IMD.
     */
    @Test
    fun conditionMapsReadEachSourcesCodes() {
        // Met Office codes are integers, read one to one.
        assertEquals(
            listOf(THUNDERSTORM, HEAVY_RAIN, SLEET, CLEAR_SKY, NO_CONDITION_FOUND),
            listOf(30, 15, 17, 0, 4).map { MetOfficeWeatherConditionMap.getCondition(it) }
        )
        // AEMET codes are strings; one with a trailing n is read as well.
        assertEquals(
            listOf(CLEAR_SKY, THUNDERSTORM, LIGHT_RAIN, FOG_HAZE, NO_CONDITION_FOUND),
            listOf("11n", "62", "44", "83", "").map { AemetWeatherConditionMap.getCondition(it) }
        )
        // An icon naming no sky is read from the cloud cover.
        assertEquals(
            listOf(PARTLY_CLOUDY, HAIL, OVERCAST, CLEAR_SKY, NO_CONDITION_FOUND),
            listOf("partly-cloudy-night" to null, "hail" to null, "wind" to 0.9, "breezy" to 0.05, null to null)
                .map { (icon, cloud) -> PirateWeatherConditionMap.getCondition(icon, cloud) }
        )
        // The strongest phenomenon named wins.
        assertEquals(
            listOf(LIGHT_RAIN, THUNDERSTORM, MOSTLY_CLEAR, FOG_HAZE, HEAVY_SNOW, NO_CONDITION_FOUND),
            listOf("Generally cloudy sky with light rain", "Thunderstorm with heavy rain", "Mainly clear sky",
                "Haze", "Heavy snow", null).map { ImdWeatherConditionMap.getCondition(it) }
        )
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = StubServer.stop()
    }
}
