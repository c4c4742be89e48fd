/*
 * Checks each key-free weather source end to end: a repository built by WeatherRepositoryModule
 * fetches two places from the stub server, and what it returns and stores is compared with the
 * companion's Kotlin copy of the stub's temperature and air-quality formulas. Each test registers
 * its places in Room through place, fetches through fetch with a cache model that asks for a
 * download, and hands both places to assertFollowsModel. The stub runs once per class; the
 * database is opened with each test instance and closed after each test.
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
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * The key-free national and global sources, each fetched through its repository from the stand-in
 * for two places and checked against the stand-in's weather model (stubs/weather_model.py).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicWeatherSourcesTest {
    /**
     * Initialised with the test instance; JUnit builds a new instance per test method, so each
     * test gets its own database handle, closed by closeDb.
     */
    private val db: WeatherMasterDatabase = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun closeDb() = db.close()

    /**
     * Stores the location row before returning the matching Location, so the repository works on a
     * place the database already holds and its forecast can be read back by id; the source also
     * serves as the air-quality source.
     */
    private suspend fun place(id: String, lat: Double, lon: Double, timezone: String, source: Source): Location {
        db.weatherContextDao().insertWeatherLocation(
            WeatherLocationEntity(id, id, "", lat, lon, timezone, source, null, false, false, null, false, false,
                Source.NONE, source, null)
        )
        return Location(id, id, "", lat, lon, timezone, source, airQualitySource = source)
    }

    private suspend fun fetch(repository: BaseRepository, location: Location): Weather {
        // An empty cache model of type FETCH, so there is no stored weather the repository could
        // hand back instead.
        val result = repository.getWeather(location, false, false, CacheModel(null, emptyList(), CacheModelResultType.FETCH))
        // Any result other than Success fails the test, naming the place and printing the result.
        return (result as? WeatherResult.Success)?.weather ?: throw AssertionError("${location.id}: $result")
    }

    /**
     * The current hour, the next hours and tomorrow's high follow the model's temperature (within the
     * source's rounding), the forecast is stored, and the two places differ.
     */
    private suspend fun assertFollowsModel(repository: BaseRepository, first: Location, second: Location) {
        val fetched = listOf(first, second).map { location ->
            val asked = System.currentTimeMillis() / HOUR * HOUR
            val weather = fetch(repository, location)
            val now = System.currentTimeMillis() / HOUR * HOUR
            // The stand-in answers for the hour it was asked in, which may just have turned.
            val current = weather.current.temperature!!
            // asked and now bracket the fetch, each floored to the hour in ms; if the hour turned
            // during the call, say asked at 10:00 and now at 11:00, the current temperature may
            // match either.
            assertTrue(location.id, setOf(asked, now).any { abs(temperature(location, it) - current) <= TOLERANCE })
            // Only hours from the current one on are compared, at most the first 24, and at least
            // 12 must be present; each must match the model at its own time.
            val next = weather.hourly.filter { it.time >= now }.take(24)
            assertTrue(location.id, next.size >= 12)
            next.forEach { assertEquals(location.id, temperature(location, it.time), it.temperature!!, TOLERANCE) }
            val tomorrow = weather.daily.first { it.time > now }
            // tomorrow is the first daily entry after the current hour, which skips today's; its
            // expected high is the largest of 24 hourly model values from its start time.
            val high = (0 until 24).maxOf { temperature(location, tomorrow.time + it * HOUR) }
            assertEquals(location.id, high, tomorrow.temperatureMax!!, TOLERANCE)
            // The low and sunrise get only a sanity check: the low not above the high, and a
            // sunrise present.
            assertTrue(tomorrow.temperatureMin!! <= tomorrow.temperatureMax!! && tomorrow.sunrise != null)

            val stored = db.weatherContextDao().getWeatherDataForLocation(location.id)!!
            // Tolerance 0.0: the stored current temperature must be exactly the returned one.
            assertEquals(weather.current.temperature!!, stored.current!!.temperature!!, 0.0)
            // (+ 0.0: the database gives -0.0 back as 0.0)
            assertEquals(weather.daily.map { it.temperatureMax?.plus(0.0) }, stored.daily.map { it.temperatureMax })
            // Storage may hold more hours than the 24 compared, so only containment is required.
            assertTrue(stored.hourly.map { it.time }.containsAll(next.map { it.time }))
            weather
        }
        // The two places' hourly temperatures must differ, which fails if the repository ignored
        // the coordinates or reused one answer for both.
        assertNotEquals(fetched[0].hourly.map { it.temperature }, fetched[1].hourly.map { it.temperature })
    }

    @Test
    fun openMeteoWeatherAndAirQualityFollowTheModel() = runBlocking {
        val repository = WeatherRepositoryModule.provideOpenMeteoRepository(
            db.weatherContextDao(), ApiModule.provideOpenMeteoApi(), db.weatherDao(), db.airQualityDao(),
            ApiModule.provideOpenMeteoAqiApi()
        )
        val oslo = place("oslo", 59.91, 10.75, "Europe/Oslo", Source.OPEN_METEO)
        assertFollowsModel(repository, oslo, place("sydney", -33.87, 151.21, "Australia/Sydney", Source.OPEN_METEO))

        val result = repository.getAirQuality(oslo, airQualityCacheModel = AirQualityCacheModel(null, AirQualityCacheModelResultType.FETCH))
        val air = (result as AirQualityResult.Success).airQuality!!
        // Air-quality times are epoch seconds here, so the hour is floored in seconds, unlike the
        // millisecond HOUR used for weather.
        val now = System.currentTimeMillis() / 1000 / 3600 * 3600
        // pm2.5 = 12 + 10·wave(47 h, phase 4) + |lat − 30|·0.1
        val pm25 = 12 + 10 * wave(oslo.latitude, oslo.longitude, now, 47, 4.0) + abs(oslo.latitude - 30) * 0.1
        // For Oslo the latitude term adds |59.91 − 30| · 0.1 = 2.991 and the wave moves the value
        // up to ±10 around 12; 0.06 allows rounding to one decimal.
        assertEquals(pm25, air.current!!.pm25!!, 0.06)
        // The index is only range-checked, and the current hour must be among the hourly entries.
        assertTrue(air.aqi in 1..500 && air.hourly.any { it.time == now })
        // The stored air-quality row must hold as many hours as were returned.
        assertEquals(air.hourly.size, db.airQualityDao().getAirQualityForLocation("oslo")!!.hourly.size)
    }

    @Test
    fun metNorwayFollowsTheModel() = runBlocking {
        val repository = WeatherRepositoryModule.provideMetNorwayRepository(
            db.weatherContextDao(), ApiModule.provideMetNorwayApi(), db.weatherDao()
        )
        assertFollowsModel(
            repository, place("bergen", 60.39, 5.32, "Europe/Oslo", Source.MET_NORWAY),
            place("trondheim", 63.43, 10.4, "Europe/Oslo", Source.MET_NORWAY)
        )
    }

    @Test
    fun nwsFollowsTheModelAndKeepsTheGridCellOfEachPlace() = runBlocking {
        val repository = WeatherRepositoryModule.provideNwsRepository(
            ApiModule.provideNwsApi(), db.weatherContextDao(), db.weatherDao(), db.nwsDao(), db.alertsDao()
        )
        // Places at grid cell centres (2.5 km cells), where the grid values are the place's own.
        val newYork = place("new-york", 40.7, -74.0, "America/New_York", Source.NWS)
        assertFollowsModel(repository, newYork, place("denver", 39.75, -105.0, "America/Denver", Source.NWS))
        val cell = db.nwsDao().getGridPointsForLocation("new-york")!!
        // The stored cell must be the one the stub's point lookup gives for New York's
        // coordinates.
        assertEquals(listOf(4240L, 5228L), listOf(cell.gridX, cell.gridY))
        // The next refresh starts from the stored cell and station.
        val again = fetch(repository, newYork).current.temperature!!
        // The second fetch starts from the stored cell and station; its current temperature may
        // belong to this hour or the previous one, hence offsets 0 and −HOUR, each floored to its
        // hour by temperature.
        assertTrue(listOf(0L, -HOUR).any { abs(temperature(newYork, System.currentTimeMillis() + it) - again) <= TOLERANCE })
        // Outside the US the point lookup fails.
        val paris = place("paris", 48.86, 2.35, "Europe/Paris", Source.NWS)
        // Any Error passes here; the exception type is not checked.
        assertTrue(repository.getWeather(paris, false, false, CacheModel(null, emptyList(), CacheModelResultType.FETCH)) is WeatherResult.Error)
    }

    @Test
    fun smhiFollowsTheModel() = runBlocking {
        val repository = WeatherRepositoryModule.provideSmhiRepository(db.weatherContextDao(), ApiModule.provideSmhiApi(), db.weatherDao())
        assertFollowsModel(
            repository, place("stockholm", 59.33, 18.07, "Europe/Stockholm", Source.SMHI),
            place("lulea", 65.58, 22.15, "Europe/Stockholm", Source.SMHI)
        )
    }

    @Test
    fun dwdFollowsTheModel() = runBlocking {
        val repository = WeatherRepositoryModule.provideDwdRepository(db.weatherContextDao(), ApiModule.provideDwdApi(), db.weatherDao())
        assertFollowsModel(
            repository, place("berlin", 52.52, 13.41, "Europe/Berlin", Source.DWD),
            place("munich", 48.14, 11.58, "Europe/Berlin", Source.DWD)
        )
    }

    @Test
    fun ecccFollowsTheModelInCanadaOnly() = runBlocking {
        val repository = WeatherRepositoryModule.provideEcccRepository(db.weatherContextDao(), ApiModule.provideEcccApi(), db.weatherDao())
        assertFollowsModel(
            repository, place("toronto", 43.65, -79.38, "America/Toronto", Source.ECCC),
            place("vancouver", 49.28, -123.12, "America/Vancouver", Source.ECCC)
        )
        // Outside Canada the answer holds no location.
        val paris = place("paris", 48.86, 2.35, "Europe/Paris", Source.ECCC)
        val outside = repository.getWeather(paris, false, false, CacheModel(null, emptyList(), CacheModelResultType.FETCH))
        // Unlike the NWS case, the failure type is checked and must be EmptyResponseBody.
        assertTrue((outside as WeatherResult.Error).exception is AppException.EmptyResponseBody)
    }

    @Test
    fun fmiFollowsTheModelWithTheNearestStationObserving() = runBlocking {
        val repository = WeatherRepositoryModule.provideFmiRepository(db.weatherContextDao(), ApiModule.provideFmiApi(), db.weatherDao())
        // Places at stations of the stand-in's network, so the observation is the place's own.
        assertFollowsModel(
            repository, place("vantaa", 60.3, 25.0, "Europe/Helsinki", Source.FMI),
            place("oulu", 64.8, 25.0, "Europe/Helsinki", Source.FMI)
        )
    }

    companion object {
        /**
         * One hour in milliseconds, used to floor epoch times to the hour.
         */
        private const val HOUR = 3_600_000L
        /**
         * Allows a source that rounds to whole degrees, at most 0.5 away from the model's
         * one-decimal value, plus some margin.
         */
        private const val TOLERANCE = 0.6

        /**
         * A sine with the given period in hours, shifted by latitude, longitude and phase so each
         * place has its own timing; t is epoch seconds.
         */
        private fun wave(lat: Double, lon: Double, t: Long, periodHours: Int, phase: Double) =
            sin(lat * 0.37 + lon * 0.23 + phase + 2 * PI * t / (periodHours * 3600.0))

        /** weather_model.hour()'s temperature at the hour holding time (epoch ms). */
        fun temperature(location: Location, time: Long): Double {
            val (lat, lon) = location.latitude to location.longitude
            // Floors to the hour in epoch seconds, so every time within one hour gives the same
            // value.
            val t = time / 1000 / 3600 * 3600
            // Local solar hour: the UTC hour plus one hour per 15° of longitude, wrapped into
            // 0–24; at 12:00 UTC Oslo's 10.75° gives 12.72.
            val solarHour = ((t % 86400) / 3600.0 + lon / 15.0).mod(24.0)
            // Days since the epoch modulo 365, peaking at day 196; the sign flips south of the
            // equator so the seasons are opposite.
            val season = cos(2 * PI * ((t / 86400) % 365 - 196) / 365.0) * (if (lat >= 0) 1 else -1)
            // The base falls 0.4 per degree of latitude while the seasonal swing grows with it: at
            // 59.91° the base is 4.04 and the swing ±10.19; the daily term peaks at solar hour 15,
            // plus a ±2 wave with a 61-hour period.
            val temp = 28 - 0.40 * abs(lat) + (3 + 0.12 * abs(lat)) * season +
                    5 * sin(2 * PI * (solarHour - 9) / 24) + 2 * wave(lat, lon, t, 61, 1.0)
            // Rounded to one decimal, so 4.036 becomes 4.0.
            return (temp * 10).roundToLong() / 10.0
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = StubServer.stop()
    }
}
