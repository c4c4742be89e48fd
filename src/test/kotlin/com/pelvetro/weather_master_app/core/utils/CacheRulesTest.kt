/*
 * Checks the weather and alert cache rules directly, then the weather, alert and air quality
 * resolvers against rows seeded in Room. Every timestamp is an offset from now, which is taken
 * once per test instance, so ages such as ten or thirty-one minutes stay exact during a run. The
 * entity, current, hour, day and alert helpers all build rows for location id "x" with fixed
 * values. Only the update time, the hour source or the alert expiry varies, since those are what
 * the rules depend on.
 */
package com.pelvetro.weather_master_app.core.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.astro.MoonPhase
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.WeatherCondition
import com.pelvetro.weather_master_app.core.model.weather.WeatherResultType
import com.pelvetro.weather_master_app.core.model.weather.alerts.AlertResultType
import com.pelvetro.weather_master_app.core.utils.weather.cache.shouldReturnAlertsCache
import com.pelvetro.weather_master_app.core.utils.weather.cache.shouldReturnWeatherCache
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase
import com.pelvetro.weather_master_app.data.local.entity.airquality.CurrentAirQualityEntity
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.CurrentWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.DailyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.HourlyWeatherEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.WeatherWithRelations
import com.pelvetro.weather_master_app.data.repository.airquality.AirQualityCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality
import com.pelvetro.weather_master_app.data.repository.alerts.AlertCacheModelResultType
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a new handle, which close
     * shuts.
     */
    private val db: WeatherMasterDatabase =
        AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
    private val now = System.currentTimeMillis()
    private val minute = 60_000L

    /**
     * Location x uses MET_NORWAY for weather, WEATHER_API for alerts and OPEN_METEO for air
     * quality, and last fetched alerts a minute ago.
     */
    private val entity = WeatherLocationEntity(
        "x", "Oslo", "Norway", 59.9, 10.7, "Europe/Oslo", Source.MET_NORWAY, null, false, false,
        "NO", true, false, Source.WEATHER_API, Source.OPEN_METEO, null, alertsLastFetchedAt = now - minute
    )
    /**
     * Only the last argument, the update time, varies. The temperature is always 5.0.
     */
    private fun current(updated: Long) = CurrentWeatherEntity(
        "x", 5.0, 80.0, 3.0, null, 1010.0, 9000, 50.0, 1.0, WeatherCondition.OVERCAST, 3.0, 1.0, 3600, updated
    )
    /**
     * An hour at now, tagged with the given source, which the weather rule compares with the
     * location's source.
     */
    private fun hour(source: Source) = HourlyWeatherEntity(
        "x", 5.0, 3.0, null, 0.0, null, 1.0, WeatherCondition.OVERCAST, 1010.0, 9000, 80.0, 1.0, now, 10, source
    )
    private val day = DailyWeatherEntity(
        "x", 1.0, 6.0, 4.0, null, 0.0, null, 1.0, WeatherCondition.RAIN, now, 70, 1010.0, 8000,
        82.0, 1.0, null, null, null, null, MoonPhase.UNKNOWN, null, null
    )
    /**
     * An alert that started a minute ago with the given expiry, where null means none.
     */
    private fun alert(expires: Long?) =
        AlertEntity(0, "x", "Wind", null, now - minute, expires, "Strong wind", "MET", now)

    @After
    fun close() = db.close()

    @Test
    fun weatherAndAlertRules() {
        // Wraps the helpers into the relation the rule reads. Only the update age and the hour
        // source vary.
        fun stored(updated: Long, hourSource: Source = Source.MET_NORWAY) =
            WeatherWithRelations(entity, current(updated), listOf(hour(hourSource)), listOf(day))
        // Ten minutes old with no refresh, so the cache is returned.
        assertEquals(WeatherResultType.SUCCESS, shouldReturnWeatherCache(stored(now - 10 * minute), false, false))
        // At thirty-one minutes the cache is too old. ERROR is how every case that must not be
        // served from cache shows up here.
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(stored(now - 31 * minute), false, false))
        // A forced refresh rejects even a cache that is ten minutes old.
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(stored(now - 10 * minute), false, true))
        // hours cached by another source are not this location's cache
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(stored(now, Source.OPEN_METEO), false, false))
        // a manual refresh is refused within a minute of the last update, and fetches after it
        assertEquals(WeatherResultType.REFRESH_TOO_EARLY, shouldReturnWeatherCache(stored(now - 20_000), true, false))
        // A manual refresh two minutes after the update is allowed, so the cache is not used.
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(stored(now - 2 * minute), true, false))
        // A stored location without a current row is not a usable cache.
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(stored(now).copy(current = null), false, false))
        // No stored weather at all gives ERROR.
        assertEquals(WeatherResultType.ERROR, shouldReturnWeatherCache(null, false, false))

        // Alerts last fetched five minutes ago.
        val fresh = now - 5 * minute
        // An alert expiring in a minute is still live.
        assertEquals(AlertResultType.RETURN_CACHE, shouldReturnAlertsCache(listOf(alert(now + minute)), false, false, fresh))
        // An empty list counts as a cached answer when it was fetched recently.
        assertEquals(AlertResultType.RETURN_CACHE, shouldReturnAlertsCache(emptyList(), false, false, fresh))
        // An alert that expired one millisecond ago makes the cache unusable.
        assertEquals(AlertResultType.ERROR, shouldReturnAlertsCache(listOf(alert(now - 1)), false, false, fresh))
        // Last fetched thirty-one minutes ago, so the cache is stale even with nothing stored.
        assertEquals(AlertResultType.ERROR, shouldReturnAlertsCache(emptyList(), false, false, now - 31 * minute))
        // A manual refresh skips the alert cache.
        assertEquals(AlertResultType.ERROR, shouldReturnAlertsCache(emptyList(), true, false, fresh))
        // A null last-fetch time means alerts were never fetched, so there is nothing to return.
        assertEquals(AlertResultType.ERROR, shouldReturnAlertsCache(emptyList(), false, false, null))
    }

    @Test
    fun resolversDecideFromTheStoredCacheAndKeys() = runBlocking {
        // Seeds the location, weather ten minutes old, one alert without expiry and air quality
        // ten minutes old, all for x.
        db.weatherContextDao().insertWeatherLocation(entity)
        db.weatherDao().insertWeather(current(now - 10 * minute), listOf(hour(Source.MET_NORWAY)), listOf(day))
        db.alertsDao().insertAlerts(listOf(alert(null)), "x")
        db.airQualityDao().insertAirQuality(
            CurrentAirQualityEntity("x", 30, 9.0, 4.0, null, null, null, 50.0, now - 10 * minute), emptyList(), "x"
        )
        // The domain form of the seeded entity, which is what the resolvers take.
        val location = Location(
            "x", "Oslo", "Norway", 59.9, 10.7, "Europe/Oslo", Source.MET_NORWAY,
            alertSource = Source.WEATHER_API, airQualitySource = Source.OPEN_METEO,
            alertsLastFetchedAt = now - minute
        )

        val weather = CacheResolverForWeather(db.weatherContextDao(), db.weatherDao(), db.apiKeysDao())
        val cached = weather.resolve(location, isManualRefresh = false, isForceRefresh = false)
        // Fresh stored weather whose hours match MET_NORWAY gives RETURN_CACHE.
        assertEquals(CacheModelResultType.RETURN_CACHE, cached.type)
        // The cached current temperature is the 5.0 set in current.
        assertEquals(5.0, cached.cachedWeather!!.current.temperature!!, 0.0)
        // A forced refresh turns the same cache into FETCH.
        assertEquals(CacheModelResultType.FETCH, weather.resolve(location, false, true).type)
        // a keyed source without a key cannot fetch, however fresh the cache
        val keyed = location.copy(source = Source.OPEN_WEATHER)
        // No OPEN_WEATHER key is stored, so the result is NO_API_KEY_ERROR even though the stored
        // weather is ten minutes old.
        assertEquals(CacheModelResultType.NO_API_KEY_ERROR, weather.resolve(keyed, false, false).type)

        // the alert key is the alert source's own
        val alerts = CacheResolverForAlerts(db.alertsDao(), db.apiKeysDao())
        // No WEATHER_API key is stored yet.
        assertEquals(AlertCacheModelResultType.NO_API_KEY_ERROR, alerts.resolve(location, false, false).type)
        db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.WEATHER_API, apiKey = "k"))
        val withKey = alerts.resolve(location, false, false)
        // With the key stored, the alert without expiry, fetched a minute ago, is returned from
        // cache.
        assertEquals(AlertCacheModelResultType.RETURN_CACHE, withKey.type)
        // The resolved model carries the stored key.
        assertEquals("k", withKey.apiKey)
        // The cached alerts list may hold nulls, hence the safe call.
        assertEquals(listOf("Wind"), withKey.cachedAlerts.map { it?.event })

        val airQuality = CacheResolverForAirQuality(db.airQualityDao(), db.apiKeysDao())
        // No key is stored for OPEN_METEO, yet air quality ten minutes old is still returned from
        // cache.
        assertEquals(AirQualityCacheModelResultType.RETURN_CACHE, airQuality.resolve(location, false, false).type)
        // A manual refresh fetches instead.
        assertEquals(AirQualityCacheModelResultType.FETCH, airQuality.resolve(location, true, false).type)
    }
}
