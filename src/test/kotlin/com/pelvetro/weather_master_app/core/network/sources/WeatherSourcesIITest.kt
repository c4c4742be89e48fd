/*
 * Integration tests that build each weather repository through WeatherRepositoryModule and
 * ApiModule, fetch from the StubServer and compare the results with modelTemperature and with what
 * Room stored. The companion object starts StubServer once before the first test and stops it
 * after the last. A database is opened before each test and closed after it. place writes a
 * location row and returns its domain form. fetch resolves the cache the way the app does, calls
 * getWeather and checks the result against the Room hours, and fetchBoth runs it for two places
 * whose forecasts must differ.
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
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.mapper.locations.toDomain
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
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Weather sources II (AccuWeather, Meteo-France, China, BMKG, Meteoam, IPMA, Gismeteo, Meteofor):
 * each repository, built as WeatherRepositoryModule provides it, fetches from the stand-in through
 * the app's cache resolver and stores what it got in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherSourcesIITest {
    /**
     * Reassigned by openDatabase before every test and closed by closeDatabase after it, so each
     * test works on its own handle.
     */
    private lateinit var db: WeatherMasterDatabase

    @Before
    fun openDatabase() {
        // AppModule builds the app's own database from the Robolectric application context.
        db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * Writes a location row whose id is also its name and returns the domain Location that
     * repositories and resolvers take. Alert and air quality sources default to Source.NONE unless
     * a test sets them.
     */
    private suspend fun place(
        id: String, lat: Double, lon: Double, zone: String, source: Source,
        alertSource: Source = Source.NONE, airQualitySource: Source = Source.NONE
    ): Location {
        // Only the id, coordinates, zone and the three sources vary. Every other constructor
        // argument is fixed to empty, null or false.
        val entity = WeatherLocationEntity(id, id, "", lat, lon, zone, source, null, false, false, null, false,
            false, alertSource, airQualitySource, null)
        // The row is written before any fetch, so the cache resolver and the repository find the
        // location in Room.
        db.weatherContextDao().insertWeatherLocation(entity)
        return entity.toDomain()
    }

    /** stubs/weather_model.py's temperature at a place and hour (epoch seconds). */
    private fun modelTemperature(lat: Double, lon: Double, time: Long): Double {
        // Integer division drops the seconds within the hour, so every time in one hour gives the
        // same value. For example, 7,300 becomes 7,200.
        val t = time / 3600 * 3600
        // This is days since the epoch taken modulo 365, not the calendar day of the year.
        val dayOfYear = (t / 86400) % 365
        // Shifts UTC hours by longitude at 15 degrees per hour, so longitude 30 at 10:00 UTC gives
        // 12.0. The value can pass 24, which the periodic sine below absorbs.
        val solarHour = (t % 86400) / 3600.0 + lon / 15.0
        // The cosine peaks at day 196 of the cycle and is negated for southern latitudes, so the
        // two hemispheres have opposite seasons.
        val season = cos(2 * PI * (dayOfYear - 196) / 365.0) * (if (lat >= 0) 1 else -1)
        // A sine with a 61-hour period whose phase depends on the coordinates, so two places
        // differ even in the same hour.
        val wave = sin(lat * 0.37 + lon * 0.23 + 1.0 + 2 * PI * t / (61 * 3600.0))
        // The daily term peaks at solar hour 15 and bottoms out at 3. The latitude terms lower the
        // base and widen the seasonal swing away from the equator.
        return 28 - 0.40 * abs(lat) + (3 + 0.12 * abs(lat)) * season + 5 * sin(2 * PI * (solarHour - 9) / 24) + 2 * wave
    }

    /**
     * Fetches the location's weather as the app does and checks it: the current temperature is the
     * model's for this hour (within [tolerance]), hours start now, days are whole, every condition
     * is known, and the hours are what Room now holds for the location.
     */
    private suspend fun fetch(repository: BaseRepository, location: Location, tolerance: Double = 0.06): Weather {
        // Resolves with neither a manual nor a forced refresh, and hands the resulting CacheModel
        // to getWeather just as the app does.
        val cache = CacheResolverForWeather(db.weatherContextDao(), db.weatherDao(), db.apiKeysDao())
            .resolve(location, false, false)
        // Epoch seconds are taken on both sides of the request, because the hour may change while
        // it runs.
        val before = System.currentTimeMillis() / 1000
        val result = repository.getWeather(location, false, false, cache)
        // Any result other than success fails the test and shows the result's text.
        val weather = (result as? WeatherResult.Success)?.weather ?: throw AssertionError("$result")
        val after = System.currentTimeMillis() / 1000
        // A null current temperature fails here with a NullPointerException.
        val temperature = weather.current.temperature!!
        // Passing at either bound accepts the model value of the hour the request started in or
        // the hour it ended in.
        assertTrue("$temperature", listOf(before, after).any {
            abs(modelTemperature(location.latitude, location.longitude, it) - temperature) <= tolerance
        })
        // Hour times are milliseconds, so they are divided by 1,000 before comparing with before.
        // The first hour must lie within three hours of the request.
        assertTrue(abs(weather.hourly.first().time / 1000 - before) <= 3 * 3600)
        // Needs at least three days, each with a minimum not above its maximum. A null minimum or
        // maximum fails with a NullPointerException.
        assertTrue(weather.daily.size >= 3 && weather.daily.all { it.temperatureMin!! <= it.temperatureMax!! })
        // The current condition is appended to the hourly ones, so one check covers both.
        assertTrue((weather.hourly.map { it.weatherCondition } + weather.current.weatherCondition)
            .none { it == WeatherCondition.NO_CONDITION_FOUND })
        // (+ 0.0: SQLite keeps -0.0 as 0.0)
        assertEquals(weather.hourly.map { it.time to it.temperature?.plus(0.0) },
            db.weatherDao().getHourlyDataForLocation(location.id, location.source).map { it.time to it.temperature })
        // Returned so each test can check fields particular to its source.
        return weather
    }

    /** fetch for two places of the source, whose forecasts must differ. */
    private suspend fun fetchBoth(
        repository: BaseRepository, first: Location, second: Location, tolerance: Double = 0.06
    ): List<Weather> {
        // The first place is fetched and fully checked before the second.
        val both = listOf(fetch(repository, first, tolerance), fetch(repository, second, tolerance))
        // The two places must give different hourly temperature lists. This catches a repository
        // that ignores the coordinates.
        assertNotEquals(both[0].hourly.map { it.temperature }, both[1].hourly.map { it.temperature })
        return both
    }

    /**
     * Covers the keyed path: a refusal without a key, then weather for two places, then alerts and
     * air quality once a key is stored.
     */
    @Test
    fun accuWeatherFetchesWeatherAlertsAndAirQualityWithTheUsersKey() = runBlocking {
        // Built with the weather, location key, air quality and alerts DAOs, which it writes to.
        val accu = WeatherRepositoryModule.provideAccuRepository(db.weatherContextDao(), ApiModule.provideAccuApi(),
            db.weatherDao(), db.locationKeysDao(), db.airQualityDao(), db.alertsDao(), db.weatherContextDao())
        // Bergen is created before any key is stored and has no alert or air quality source.
        val bergen = place("bergen", 60.39, 5.32, "Europe/Oslo", Source.ACCU_WEATHER)
        // Without a key AccuWeather refuses the request.
        val refused = accu.getWeather(bergen, false, false, CacheModel(null, emptyList(), CacheModelResultType.FETCH))
        // The cast fails the test unless the result is an error, and that error must be the
        // rejected-key kind.
        assertTrue((refused as WeatherResult.Error).exception is AppException.ApiKeyRejectedError)

        // Stored for ACCU_WEATHER, so the resolvers used in fetch find it from here on.
        db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.ACCU_WEATHER, apiKey = "user-key"))
        // Oslo uses ACCU_WEATHER for weather, alerts and air quality, so all three calls below go
        // to the same source.
        val oslo = place("oslo", 59.91, 10.75, "Europe/Oslo", Source.ACCU_WEATHER, Source.ACCU_WEATHER, Source.ACCU_WEATHER)
        // Bergen, refused earlier, must now succeed because the key is stored.
        fetchBoth(accu, oslo, bergen)
        // The location key found once is kept and reused for alerts and air quality.
        val key = db.locationKeysDao().getCityKeyForLocation("oslo")!!.cityKey

        // The alert resolver supplies the key and the cache decision. The cast fails unless alerts
        // come back.
        val alerts = accu.getAlerts(oslo, alertCacheModel = CacheResolverForAlerts(db.alertsDao(), db.apiKeysDao())
            .resolve(oslo, false, false)) as AlertResult.Success
        // The returned events must match, in order, the events Room now holds for oslo.
        assertEquals(alerts.alerts.map { it.event }, db.alertsDao().getAlertsForLocation("oslo").map { it.event })
        val air = accu.getAirQuality(oslo, airQualityCacheModel = CacheResolverForAirQuality(db.airQualityDao(),
            db.apiKeysDao()).resolve(oslo, false, false)) as AirQualityResult.Success
        // The AQI must lie between 1 and 500 inclusive.
        assertTrue(air.airQuality!!.aqi in 1..500)
        // Exactly 72 hourly air quality rows are stored for oslo.
        assertEquals(72, db.airQualityDao().getAirQualityForLocation("oslo")!!.hourly.size)
        // The key equals the one read after the weather fetch, so neither the alert call nor the
        // air quality call replaced it.
        assertEquals(key, db.locationKeysDao().getCityKeyForLocation("oslo")!!.cityKey)
    }

    @Test
    fun bmkgAggregatesItsThreeHourlyStepsIntoLocalDays() = runBlocking {
        // Built with the weather context and weather DAOs only.
        val bmkg = WeatherRepositoryModule.provideBmkgRepository(db.weatherContextDao(), ApiModule.provideBmkgApi(), db.weatherDao())
        // BMKG gives whole degrees (of the model's tenths, so up to 0.55 off the model).
        val (jakarta, _) = fetchBoth(bmkg, place("jakarta", -6.2, 106.85, "Asia/Jakarta", Source.BMKG),
            place("makassar", -5.15, 119.43, "Asia/Makassar", Source.BMKG), tolerance = 0.56)
        // Adjacent steps are three hours apart, in milliseconds.
        assertEquals(3 * 3_600_000L, jakarta.hourly[1].time - jakarta.hourly[0].time)
        // Each day's range holds every step of that day.
        val firstDay = jakarta.hourly.filter { it.time < jakarta.daily[1].time }.mapNotNull { it.temperature }
        // The first day's minimum and maximum must equal the lowest and highest step temperatures
        // before the second day's start.
        assertEquals(firstDay.min() to firstDay.max(), jakarta.daily[0].temperatureMin to jakarta.daily[0].temperatureMax)
        // Each day's rain is the total of its steps' rain.
        jakarta.hourly.groupBy { step -> jakarta.daily.last { it.time <= step.time } }.forEach { (day, steps) ->
            assertEquals(steps.sumOf { it.rain }, day.rainSum, 1e-9)
        }
    }

    @Test
    fun chinaFetchesFifteenDaysForTheLocationKeyOfItsCoordinates() = runBlocking {
        // Built without a location key DAO, unlike the sources that keep a place key.
        val china = WeatherRepositoryModule.provideChinaRepository(db.weatherContextDao(), ApiModule.provideChinaApi(), db.weatherDao())
        val (beijing, _) = fetchBoth(china, place("beijing", 39.9, 116.4, "Asia/Shanghai", Source.CHINA),
            place("shanghai", 31.23, 121.47, "Asia/Shanghai", Source.CHINA))
        // The result must hold exactly 15 daily entries.
        assertEquals(15, beijing.daily.size)
    }

    @Test
    fun gismeteoFindsTheNearestPlaceOnceAndReadsItsXmlForecast() = runBlocking {
        // Takes the location key DAO so the place it finds is kept.
        val gismeteo = WeatherRepositoryModule.provideGismeteoRepository(db.weatherContextDao(),
            ApiModule.provideGismeteoApi(), db.weatherDao(), db.locationKeysDao())
        // Kept in a variable because the same location is fetched again below.
        val moscow = place("moscow", 55.75, 37.62, "Europe/Moscow", Source.GISMETEO)
        val (weather, _) = fetchBoth(gismeteo, moscow, place("spb", 59.94, 30.31, "Europe/Moscow", Source.GISMETEO))
        // Steps are three hours apart.
        assertEquals(3 * 3_600_000L, weather.hourly[1].time - weather.hourly[0].time)
        // Sea-level pressure must be present and lie between 950 and 1060.
        assertTrue(weather.current.pressureMsl!! in 950.0..1060.0)
        // The place found is kept, and the next fetch asks for its forecast directly.
        val key = db.locationKeysDao().getCityKeyForLocation("moscow")!!.cityKey
        // Manual and forced refresh with a FETCH model and no cached weather, so the call must go
        // out again and still succeed.
        assertTrue(gismeteo.getWeather(moscow, true, true, CacheModel(null, emptyList(), CacheModelResultType.FETCH)) is WeatherResult.Success)
        // The stored key is unchanged by the second fetch.
        assertEquals(key, db.locationKeysDao().getCityKeyForLocation("moscow")!!.cityKey)
    }

    @Test
    fun meteoforFetchesThroughTheGismeteoService() = runBlocking {
        // Built from the Gismeteo API provider, together with the location key DAO.
        val meteofor = WeatherRepositoryModule.provideMeteoforRepository(db.weatherContextDao(),
            ApiModule.provideGismeteoApi(), db.weatherDao(), db.locationKeysDao())
        fetchBoth(meteofor, place("kyiv", 50.45, 30.52, "Europe/Kyiv", Source.METEOFOR),
            place("lviv", 49.84, 24.03, "Europe/Kyiv", Source.METEOFOR))
        // The stored key must parse as a positive number. toLong throws on anything else.
        assertTrue(db.locationKeysDao().getCityKeyForLocation("kyiv")!!.cityKey.toLong() > 0)
    }

    @Test
    fun meteoFranceTakesTheCurrentStepAndItsOwnDays() = runBlocking {
        // Built with the weather context and weather DAOs only.
        val meteoFrance = WeatherRepositoryModule.provideMeteoFranceRepository(db.weatherContextDao(),
            ApiModule.provideMeteoFranceApi(), db.weatherDao())
        val (paris, _) = fetchBoth(meteoFrance, place("paris", 48.85, 2.35, "Europe/Paris", Source.METEO_FRANCE),
            place("lyon", 45.76, 4.84, "Europe/Paris", Source.METEO_FRANCE))
        // The current temperature is the first hour's temperature.
        assertEquals(paris.hourly[0].temperature, paris.current.temperature)
        // The result must hold exactly ten days.
        assertEquals(10, paris.daily.size)
        // Every day must have valid sun data, with a sunrise no more than 24 hours after the day's
        // start time.
        assertTrue(paris.daily.all { it.isSunValid && it.sunrise!! - it.time in 0..86_400_000L })
    }

    @Test
    fun ipmaForecastsForItsNearestPlace() = runBlocking {
        // Takes the location key DAO to keep the nearest place it finds.
        val ipma = WeatherRepositoryModule.provideIpmaRepository(db.weatherContextDao(), ApiModule.provideIpmaApi(),
            db.weatherDao(), db.locationKeysDao())
        // IPMA's places lie on its own points, so the temperature is the nearest point's.
        val (lisbon, _) = fetchBoth(ipma, place("lisbon", 38.72, -9.14, "Europe/Lisbon", Source.IPMA),
            place("porto", 41.15, -8.61, "Europe/Lisbon", Source.IPMA), tolerance = 0.3)
        // The result must hold exactly ten days.
        assertEquals(10, lisbon.daily.size)
        // Every hour must carry a precipitation probability and a wind direction.
        assertTrue(lisbon.hourly.all { it.precipitationProbability != null && it.windDirection != null })
        // A key is stored for the second place too, not only for the first.
        assertTrue(db.locationKeysDao().getCityKeyForLocation("porto") != null)
    }

    @Test
    fun meteoamReadsTheStationAndTheMeteogramSeries() = runBlocking {
        // Built with the weather context and weather DAOs only.
        val meteoam = WeatherRepositoryModule.provideMeteoamRepository(db.weatherContextDao(), ApiModule.provideMeteoamApi(), db.weatherDao())
        val (rome, _) = fetchBoth(meteoam, place("rome", 41.9, 12.5, "Europe/Rome", Source.METEO_AM),
            place("milan", 45.46, 9.19, "Europe/Rome", Source.METEO_AM))
        // Hourly for two days, then every three hours.
        assertEquals(listOf(3_600_000L, 3 * 3_600_000L), listOf(rome.hourly[1].time - rome.hourly[0].time,
            rome.hourly.last().time - rome.hourly[rome.hourly.size - 2].time))
        // The current wind direction and every day's humidity must be present.
        assertTrue(rome.current.windDirection != null && rome.daily.all { it.humidity != null })
    }

    /**
     * Class-level fixtures, so StubServer runs once for the whole class instead of once per test.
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
