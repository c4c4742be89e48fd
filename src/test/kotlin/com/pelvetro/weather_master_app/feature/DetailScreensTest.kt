/*
 * Runs MainActivity under Robolectric against StubServer and checks the detail screens. The server
 * is started once for the whole class by the companion object. start() seeds Room with a Berlin
 * row, launches the activity and can replace its content with an AppNavHost whose NavController is
 * kept in nav. It then spins the main looper until BlocksScreenViewModel holds weather, air
 * quality and alerts. Most tests then reach a screen by route with open() and check texts with
 * shows(), building each expected string from the loaded state with the app's own formatters, so
 * locale and rounding match what the cards print.
 */
package com.pelvetro.weather_master_app.feature

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.navigation.AppNavHost
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.formatters.toWeekdayString
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.store.WeatherStoreState
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt

/**
 * The daily, block and alerts screens in MainActivity with the real Hilt graph and the stand-in:
 * a saved location (Berlin, inside a stand-in alert region) is loaded as at start-up, then each
 * screen is opened by its AppNavHost route and shows the stand-in's values.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    /**
     * An empty rule, because the activity is launched by hand through ActivityScenario only after
     * the database has been seeded; a rule that launched it would start before any insert.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Reassigned by every launch; start() and the block-order test each set it.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Set only when start runs with ownContent true, so open() works only after such a start.
     */
    private lateinit var nav: NavHostController

    /**
     * Saves Berlin before MainActivity starts, shows AppNavHost in it (as MainActivity does, keeping
     * hold of the NavController; with ownContent false MainActivity's own content stays) and waits
     * for the weather, air quality and alerts.
     */
    private fun start(ownContent: Boolean = true, insert: Boolean = true): WeatherStoreState {
        // Opened apart from the app and closed again before launch; the inserted row is already on
        // disk when MainActivity reads its locations.
        val db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
        // With insert false the rows already stored are reused, as after the cache edit in the
        // polar-night test.
        if (insert) runBlocking {
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity(
                    "berlin", "Berlin", "Germany", 52.52, 13.405, "Europe/Berlin", Source.OPEN_METEO, "",
                    false, false, "DE", true, false, Source.WMO_SEVERE_WEATHER, Source.OPEN_METEO, null
                )
            )
        }
        db.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Taken from the activity's ViewModelProvider; the wait below polls its weather value.
        lateinit var model: BlocksScreenViewModel
        // The new content composes on a later frame; until then nav is the last activity's, whose host is gone.
        var composed = !ownContent
        scenario.onActivity { activity ->
            if (ownContent) activity.setContent {
                // The replacement content supplies the prefs the screens read through
                // LocalAppPrefs.
                CompositionLocalProvider(LocalAppPrefs provides AppPrefs.state()) {
                    nav = rememberNavController()
                    // Set from inside composition, so the wait cannot pass before nav points at a
                    // live host.
                    composed = true
                    AppNavHost(nav, remember { SnackbarHostState() })
                }
            }
            model = ViewModelProvider(activity)[BlocksScreenViewModel::class.java]
        }
        // The condition needs non-empty alerts, so the seeded coordinates must lie in an alert
        // region served by StubServer, or start() times out after 30 s.
        rule.waitUntil(30_000) {
            // The test runs on the main thread: the loads' results wait in its looper.
            shadowOf(Looper.getMainLooper()).idle()
            composed && model.weather.value.run { weather != null && airQuality != null && alerts.isNotEmpty() }
        }
        // A snapshot taken after the wait; the tests build their expected texts from it.
        return model.weather.value
    }

    /**
     * navigate runs inside onActivity to stay on the main thread, and waitForIdle lets the
     * destination compose before anything is asserted.
     */
    private fun open(route: String) {
        scenario.onActivity { nav.navigate(route) }
        rule.waitForIdle()
    }

    /**
     * Strings come from resources, so the expected texts follow the running locale.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /**
     * Takes the first match because a text can appear in several nodes (a title and a card);
     * assertExists checks presence in the tree, not visibility.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).onFirst().assertExists()

    @Test
    fun fromTheMainScreenTheUserReachesTheAlertsABlockAndADay() {
        // MainActivity's own UI stays, so every step goes through the real main screen; nav is
        // never set in this test.
        val state = start(ownContent = false)
        val weather = state.weather!!
        val tz = weather.location.timezone
        fun tap(text: String) {
            // The semantics action clicks nodes that lie outside the small test screen, and
            // hasClickAction skips plain labels that carry the same text.
            rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // The condition always returns true, so this only idles the main looper once after the
            // tap.
            rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); true }
            rule.waitForIdle()
        }
        fun back() {
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForIdle()
        }
        // Tapping the first alert's event text opens the alerts screen; the wait below passes once
        // that alert's description is composed.
        tap(state.alerts.first().event)
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(state.alerts.first().description)).fetchSemanticsNodes().isNotEmpty()
        }
        back()
        // The humidity card opens its detail screen, recognised by its explanatory text.
        tap(string(R.string.weather_humidity))
        shows(string(R.string.weather_about_humidity))
        back()
        // The second daily entry is found by its weekday label in the location's time zone; the
        // day screen shows that day's date and the daily forecast title.
        tap(weather.daily[1].time.toWeekdayString(tz))
        shows(toDateString(weather.daily[1].time, tz))
        shows(string(R.string.weather_daily_forecast))
    }

    @Test
    fun blockScreensShowTheStandInsHourlyValues() {
        val weather = start().weather!!
        val tz = weather.location.timezone
        // includePast true keeps already started hours in the match; element 0 is taken as the
        // hour the cards show. !! and [0] assume the cached forecast covers the current time.
        val now = findMatchingHourly(weather.hourly, getCurrentTimeFor(tz), weather.location.source, tz, includePast = true)[0]
        val locale = getCurrentAppLocale()
        // route to the screen's title and a value of the current hour as its card writes it
        val screens: List<Triple<String, Int, (WeatherHourly) -> String?>> = listOf(
            Triple("humidity", R.string.weather_humidity) { "${it.humidity!!.roundToInt()}%" },
            Triple("visibility", R.string.weather_visibility) { (it.visibility!! / 1000.0).roundToInt().toString() },
            Triple("pressure", R.string.weather_pressure) { formatLocalizedNumber(locale, it.pressureMsl, 1) },
            Triple("uv_index", R.string.weather_uv_index) { formatLocalizedNumber(locale, it.uvIndex, 1) },
            Triple("wind", R.string.weather_wind) { it.windSpeed!!.roundToInt().toString() },
            Triple("rain", R.string.weather_rain_block) { formatLocalizedNumber(locale, it.rain ?: 0.0, 1) },
            Triple("snow", R.string.weather_snow_block) { null },
            Triple("sun_moon", R.string.weather_sun_moon) { null },
        )
        // Routes carry the block name, 0 and the location id inserted by start().
        screens.forEach { (block, title, value) ->
            open("$block/0/berlin")
            shows(string(title))
            // let skips the value check for the blocks whose lambda returns null.
            value(now)?.let { shows(it) }
        }
    }

    @Test
    fun storedDaysWithoutSunriseOrWithSnowfallOpenTheirScreens() {
        // The first start fills the cache from StubServer; the scenario is closed before the rows
        // are rewritten.
        start()
        scenario.close()
        // Berlin's stored forecast as a place deep in polar night has it (no sunrise, sunset, dawn
        // or dusk), with 0.4 cm of snow an hour; a new start serves it from the cache.
        val db = AppModule.provideDatabase(ApplicationProvider.getApplicationContext())
        // Raw SQL through the open helper bypasses the DAOs and changes every stored day and every
        // stored hour.
        db.openHelper.writableDatabase.execSQL("UPDATE weather_daily SET sunrise = NULL, sunset = NULL, dawn = NULL, dusk = NULL")
        db.openHelper.writableDatabase.execSQL("UPDATE weather_hourly SET snowfall = 0.4")
        db.close()
        // Berlin is already stored, so it is not inserted again; the relaunch reads the edited
        // cache.
        start(insert = false)
        // Fetched again because the relaunch created a new activity with its own view model.
        lateinit var model: BlocksScreenViewModel
        scenario.onActivity { model = ViewModelProvider(it)[BlocksScreenViewModel::class.java] }
        // Waits until the loaded weather shows the nulled sunrise; !! relies on start() having
        // already loaded the weather.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); model.weather.value.weather!!.daily[0].sunrise == null }
        open("sun_moon/0/berlin")
        shows(string(R.string.text_day_length))
        open("snow/0/berlin")
        // The expected amount is formatted with one decimal in the app locale, the way the snow
        // screen writes it.
        shows(formatLocalizedNumber(getCurrentAppLocale(), 4.0, 1))
    }

    @Test
    fun airQualityScreenShowsTheCurrentIndexAndItsBand() {
        val state = start()
        val airQuality = state.airQuality!!
        open("airquality/0/berlin")
        shows(string(R.string.weather_air_quality))
        // The index is shown as a plain integer, so toString matches it.
        shows(airQuality.aqi.toString())
        rule.onAllNodes(hasText(string(R.string.weather_aqi_pm_description))).onFirst().assertExists()
    }

    @Test
    fun alertsScreenShowsTheLocationsAlerts() {
        val alert = start().alerts.first()
        // The alerts route takes only a location id, with no index segment.
        open("alerts/berlin")
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(alert.event)).fetchSemanticsNodes().isNotEmpty()
        }
        // Stronger than shows(): the event must be on screen, not just in the tree.
        rule.onAllNodes(hasText(alert.event)).onFirst().assertIsDisplayed()
        // Assumes the alert carries a severity; its label is a string resource id.
        shows(string(alert.severity!!.label))
        shows(alert.description)
        // A location id with nothing stored shows the empty state.
        open("alerts/nowhere")
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(string(R.string.no_alerts_active))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun savingTheDailyBlocksReordersThemAndLeavesTheMainOnes() {
        // Nothing is seeded and start() is not used: only the daily block configuration is read.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        lateinit var model: DailyScreenViewModel
        scenario.onActivity { model = ViewModelProvider(it)[DailyScreenViewModel::class.java] }
        // Each call idles the main looper first, so every poll sees the work queued since the last
        // one.
        val loaded = { shadowOf(Looper.getMainLooper()).idle(); model.weatherBlocks.value }
        rule.waitUntil(10_000) { loaded().dailyBlocks.isNotEmpty() }
        val before = loaded()
        val reversed = before.dailyBlocks.reversed()
        // saveBlocks is called on the main thread through onActivity.
        scenario.onActivity { model.saveBlocks(reversed) }
        // Compared by type, because saving rewrites the positions.
        rule.waitUntil(10_000) { loaded().dailyBlocks.map { it.type } == reversed.map { it.type } }
        // The main list is untouched, each block once.
        assertEquals(before.blocks.map { it.type }, loaded().blocks.map { it.type })
        assertEquals(before.blocks.size, before.blocks.distinctBy { it.type }.size)
        // Positions are renumbered in the new order; three blocks reversed get positions 0, 1 and
        // 2.
        assertEquals(reversed.indices.toList(), loaded().dailyBlocks.map { it.position })
    }

    /**
     * One StubServer serves every test of the class.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
