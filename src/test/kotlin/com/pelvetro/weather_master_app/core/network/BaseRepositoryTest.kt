/*
 * Pins down how BaseRepository's getWeather turns each cache decision into a result, and what its
 * generic save helpers leave in Room. FakeSource implements only the weather capability and
 * records every hook it is asked to run. That lets the first test check both the returned
 * WeatherResult and which steps ran, in what order, without any network or database. The second
 * test opens a Room database and calls the generic save helpers twice in a row directly, to see
 * what the second save keeps from the first.
 */
package com.pelvetro.weather_master_app.core.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.AppException
import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherCurrent
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherDaily
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.FinishedWeatherResult
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherDataPack
import com.pelvetro.weather_master_app.core.model.weather.WeatherResult
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResult
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertsDataPack
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModel
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModel
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.capability.AirQualityCapability
import com.pelvetro.weather_master_app.data.repository.capability.AlertCapability
import com.pelvetro.weather_master_app.data.repository.capability.WeatherCapability
import com.pelvetro.weather_master_app.data.repository.data.BaseRepository
import com.pelvetro.weather_master_app.data.repository.weather.CacheModel
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric is needed only by the second test, which builds Room from the application context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {
    /**
     * One hour in milliseconds; every time in this class is in epoch milliseconds.
     */
    private val hour = 3_600_000L
    /**
     * A fixed instant, so the stored hours and their ordering do not depend on the clock.
     */
    private val now = 1_700_000_000_000L
    /**
     * MET_NORWAY matches FakeSource's weatherSource and the source of the row inserted in the
     * second test.
     */
    private val location = Location("oslo", "Oslo", "Norway", 59.91, 10.75, "Europe/Oslo", Source.MET_NORWAY)

    /**
     * Builds a Weather with one hourly entry per given time and always exactly one daily entry;
     * two of them differ only in their hourly times, which is what lets equality tell cached from
     * fetched.
     */
    private fun weather(vararg hours: Long) = Weather(
        location,
        WeatherCurrent(5.0, 80.0, 3.0, null, 1012.0, 10000, 50.0, 1.0, WeatherCondition.OVERCAST, 3.0, 1.0, null, now),
        hours.map {
            // Only the hourly time varies; every other reading is the same in all hours.
            WeatherHourly(5.0, 3.0, null, 0.0, null, 1.0, WeatherCondition.OVERCAST, 1012.0, 10000, 80.0, 1.0, it, 10)
        },
        listOf(
            WeatherDaily(1.0, 6.0, 4.0, null, 2.5, null, 1.5, WeatherCondition.RAIN, now, 70, 1010.0, 8000,
                82.0, 1.0, null, null, null, null, MoonPhase.FULL_MOON, null, null)
        )
    )

    /** A source whose fetch gives [fetched] or throws [failure], recording each step. */
    private inner class FakeSource(val fetched: Weather, val failure: Exception? = null) : BaseRepository() {
        // Hook names in call order; it stays empty whenever getWeather never reaches the
        // capability.
        val steps = mutableListOf<String>()
        override val weatherSource = Source.MET_NORWAY
        override val alertSource = Source.NONE
        override val airQualitySource = Source.NONE
        // Neither alerts nor air quality is offered, and the last checks of the first test show
        // both getters then answer NotSupported.
        override fun alertCapability(): AlertCapability? = null
        override fun airQualityCapability(): AirQualityCapability? = null
        // A new capability object on each call; all of its hooks append to FakeSource's single
        // steps list.
        override fun weatherCapability() = object : WeatherCapability {
            override suspend fun fetchAndProcess(
                location: Location, isManualRefresh: Boolean, isForceRefresh: Boolean, cacheModel: CacheModel
            ): WeatherDataPack {
                // Recorded before any failure is thrown, so a failed fetch still shows up as a
                // step.
                steps += "fetch"
                // When failure is set the fetch always throws, so save and the additional save
                // never run.
                failure?.let { throw it }
                // Wraps the constructor's Weather unchanged, so a Success holding fresh proves the
                // fetched data came back.
                return WeatherDataPack(fetched)
            }

            override suspend fun saveToDb(data: WeatherDataPack, cacheModel: CacheModel) {
                steps += "save"
            }

            override suspend fun saveAdditionalDataToDb(pack: WeatherDataPack) {
                steps += "additional"
            }

            // Wraps the data as is, so a Success holds exactly the Weather that was fetched.
            override fun finishedResult(data: Weather) = FinishedWeatherResult(data)
        }
    }

    @Test
    fun getWeatherServesTheCacheFetchesOrFailsWithTheCache() = runBlocking {
        // The cached and fresh hours lie one hour apart, which makes the two Weathers unequal.
        val cached = weather(now - hour)
        val fresh = weather(now)
        // Only the decision type varies between cases; every model holds the cached weather and no
        // alerts.
        fun cache(type: CacheModelResultType) = CacheModel(cached, emptyList(), type)

        val served = FakeSource(fresh)
        // RETURN_CACHE hands back the cached weather without calling any hook.
        assertEquals(WeatherResult.Success(cached), served.getWeather(location, false, false, cache(CacheModelResultType.RETURN_CACHE)))
        assertEquals(emptyList<String>(), served.steps)

        val fetching = FakeSource(fresh)
        // FETCH on a manual refresh returns the fetched weather, not the cached one.
        assertEquals(WeatherResult.Success(fresh), fetching.getWeather(location, true, false, cache(CacheModelResultType.FETCH)))
        // Save and the additional save run only after a successful fetch, in this order.
        assertEquals(listOf("fetch", "save", "additional"), fetching.steps)

        // The fetch throws here, and getWeather turns the exception into an Error instead of
        // letting it propagate.
        val rejected = FakeSource(fresh, AppException.ApiKeyRejectedError())
            .getWeather(location, false, false, cache(CacheModelResultType.FETCH)) as WeatherResult.Error
        assertTrue(rejected.exception is AppException.ApiKeyRejectedError)
        // The error still carries the cached weather, so a failed fetch does not lose what was
        // already held.
        assertEquals(cached, rejected.weather)
        // NO_API_KEY_ERROR fails with NoApiKeyError as decided by the model, with no exception
        // from the source.
        val noKey = FakeSource(fresh).getWeather(location, false, false, cache(CacheModelResultType.NO_API_KEY_ERROR))
        assertTrue((noKey as WeatherResult.Error).exception is AppException.NoApiKeyError)
        // served is reused on purpose: its steps are still empty afterwards, so REFRESH_TOO_EARLY
        // neither fetches nor saves, even on a manual refresh.
        val tooEarly = served.getWeather(location, true, false, cache(CacheModelResultType.REFRESH_TOO_EARLY)) as WeatherResult.Error
        assertTrue(tooEarly.exception is AppException.RefreshTooEarly && tooEarly.weather == cached && served.steps.isEmpty())

        // A source without alerts or air quality says so instead of failing.
        val alerts = served.getAlerts(location, alertCacheModel = AlertCacheModel(emptyList(), AlertCacheModelResultType.FETCH))
        // An air quality model holding nothing and asking for a fetch still gets NotSupported, so
        // the decision type is not consulted here.
        val air = served.getAirQuality(location, airQualityCacheModel = AirQualityCacheModel(null, AirQualityCacheModelResultType.FETCH))
        assertTrue(alerts is AlertResult.NotSupported && air is AirQualityResult.NotSupported)
    }

    /**
     * Uses a real database because the generic helpers write through the DAOs.
     */
    @Test
    fun genericSavesKeepTodaysPastHoursAndReplaceTheAlerts() = runBlocking {
        // Opened and closed inside this test alone; the first test needs no database.
        val db: WeatherMasterDatabase = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
        // The location row goes in first, because the later reads look up id oslo.
        db.weatherContextDao().insertWeatherLocation(
            WeatherLocationEntity("oslo", "Oslo", "Norway", 59.91, 10.75, "Europe/Oslo", Source.MET_NORWAY, null,
                false, false, "NO", true, false, Source.MET_NORWAY, Source.NONE, null)
        )
        // The fake's own fetched weather plays no part here; only the helpers it inherits are
        // called.
        val source = FakeSource(weather())
        // First save, with an empty cache: the hours at now − 30 h and now − 2 h are stored.
        source.useGenericSaveImplementationForWeather(emptyList(), weather(now - 30 * hour, now - 2 * hour), db.weatherDao())
        // The stored hourly rows are read back and passed as the cache for the second save.
        val cache = db.weatherDao().getHourlyDataForLocation("oslo", Source.MET_NORWAY)

        // The next fetch starts at now: the hour two hours back stays, the one of yesterday goes.
        source.useGenericSaveImplementationForWeather(cache, weather(now, now + hour), db.weatherDao())
        // Rows come back in ascending time, and the kept past hour is followed by the two new
        // hours with no duplicate of now.
        assertEquals(listOf(now - 2 * hour, now, now + hour),
            db.weatherDao().getHourlyDataForLocation("oslo", Source.MET_NORWAY).map { it.time })
        // Each save brings one daily entry, and one row remains after two saves, so daily data is
        // replaced, not added to.
        assertEquals(1, db.weatherContextDao().getWeatherDataForLocation("oslo")!!.daily.size)

        // Alerts differ only in their event name.
        fun alert(event: String) = Alert("oslo", event, null, null, null, "", "MET", now)
        source.useGenericSaveImplementationForAlerts(AlertsDataPack(listOf(alert("Wind"), alert("Rain")), location), db.alertsDao(), db.weatherContextDao())
        // The second save holds one alert, so Wind and Rain must disappear for the check below to
        // pass.
        source.useGenericSaveImplementationForAlerts(AlertsDataPack(listOf(alert("Snow")), location), db.alertsDao(), db.weatherContextDao())
        // Alerts are replaced wholesale by the latest save, not merged with the earlier ones.
        assertEquals(listOf("Snow"), db.alertsDao().getAlertsForLocation("oslo").map { it.event })
        // Saving alerts also stamps a positive alertsLastFetchedAt on the location row.
        assertTrue(db.weatherContextDao().getLocationForId("oslo")!!.alertsLastFetchedAt!! > 0)
        // Closed by hand, since this test opened its own database.
        db.close()
    }
}
