/*
 * Runs end-to-end Compose tests of MainActivity under Robolectric at a fixed screen size. The
 * tests cover adding a place through search, a missing API key error cleared by pull-to-refresh,
 * reordering weather blocks by dragging, and hiding the moon block on a day with only one moon
 * event. Network calls go to StubServer, started once for the class. Helpers find nodes by text,
 * and click falls back to invoking the click action when no match is displayed. Some tests open
 * the app database directly to write or read stored state.
 */
package com.pelvetro.weather_master_app

import androidx.compose.ui.geometry.Offset
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.utils.weather.astronomy.getMoonTimings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.data.local.entity.weather.ApiKeyEntity
import com.pelvetro.weather_master_app.feature.addPlace
import com.pelvetro.weather_master_app.feature.place
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel
import com.pelvetro.weather_master_app.feature.viewModel
import com.pelvetro.weather_master_app.feature.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The qualifiers fix a 411×891 dp screen, so layout and node positions used by the scroll and drag
 * steps do not depend on Robolectric's default device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    /**
     * The rule launches MainActivity before each test and exposes both the compose tree and the
     * activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Strings are resolved through the activity, so the assertions follow the app's resources
     * rather than hard-coded text.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * This is true when any node holds the text, displayed or not. With substring, a label also
     * matches inside a longer text.
     */
    private fun exists(label: String, substring: Boolean = false) =
        rule.onAllNodes(hasText(label, substring)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns every clickable node whose text equals the label as a separate interaction, so click
     * can choose among them.
     */
    private fun clickable(label: String) = rule.onAllNodes(hasText(label) and hasClickAction()).let { nodes ->
        (0 until nodes.fetchSemanticsNodes().size).map { nodes[it] }
    }

    // Taps the shown one of the matching buttons. A bottom sheet's window is never shown to
    // Robolectric's touch injection, so its only match gets the click action directly.
    private fun click(label: String) {
        // The wait allows up to 10 s, since the target may only appear after navigation or
        // loading.
        rule.waitUntil(10_000) { clickable(label).isNotEmpty() }
        val nodes = clickable(label)
        // If none is displayed and several match, single() throws, so the test fails rather than
        // clicking an arbitrary node.
        nodes.firstOrNull { it.isDisplayed() }?.performClick()
            ?: nodes.single().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun freshInstallShowsEmptyStateThenAPlaceAddedThroughSearchShowsItsWeather() {
        // A fresh install has no places, so the empty state is the first screen.
        rule.onNodeWithText(text(R.string.main_empty_state_title)).assertIsDisplayed()

        // Open search, type, pick the place, keep the source the sheet offers.
        click(text(R.string.search))
        // onNode requires exactly one match, so this relies on the search field being the only
        // node that accepts text input.
        rule.onNode(hasSetTextAction()).performTextInput("Cairo")
        rule.onNode(hasSetTextAction()).performImeAction()
        // The test waits for both the name and a country line. The typed query already puts
        // "Cairo" in the field, so only the second condition shows that results have loaded.
        rule.waitUntil(10_000) { exists("Cairo") && exists("Egypt", substring = true) }
        click("Cairo")
        click(text(R.string.action_save))

        // Back on the main screen: the place, its current weather, hourly and daily forecast.
        rule.waitUntil(20_000) { exists(text(R.string.weather_daily_forecast)) }
        // The search bar names it (the drawer, closed, lists it too).
        check(rule.onAllNodes(hasText("Cairo, Egypt")).let { n -> (0 until n.fetchSemanticsNodes().size).any { n[it].isDisplayed() } })
        // The feels-like label is matched as a substring because it sits inside a longer text with
        // its value.
        rule.onNodeWithText(text(R.string.temp_feels_like), substring = true).assertIsDisplayed()
        // The hourly and daily headings may lie below the visible area, so only their presence in
        // the tree is asserted.
        rule.onNodeWithText(text(R.string.weather_hourly_forecast)).assertExists()
        rule.onNodeWithText(text(R.string.weather_daily_forecast)).assertExists()
        // Once a place exists, the empty state must be gone from the tree altogether, not just
        // hidden.
        check(!exists(text(R.string.main_empty_state_title)))

        // The frog above the current weather (an image without a description, like the blocks'
        // icons) goes with the froggy layout switched off.
        fun images() = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")))
            .fetchSemanticsNodes().size
        // Counts the nodes whose content description is an empty string, before the switch.
        val withFrog = images()
        // The preference is changed on the UI thread, and waitForIdle lets recomposition finish
        // before counting again. Exactly one fewer image means only the frog went away.
        rule.runOnUiThread { AppPrefs.current.setFroggyLayout(false) }
        rule.waitForIdle()
        check(images() == withFrog - 1)
    }

    @Test
    fun aMissingKeyIsReportedAndPullToRefreshLoadsOnceItIsSet() {
        // The place is Oslo with PIRATE_WEATHER as its source, and no key is stored for that
        // source yet.
        val oslo = place("Oslo", 59.91273, 10.74609, Source.PIRATE_WEATHER)
        rule.addPlace(oslo)
        rule.waitForText(text(R.string.error_no_api_key))
        // Nothing was loaded, so no feels-like text may appear next to the error.
        check(!exists(text(R.string.temp_feels_like), substring = true))

        // The key is written through a separate database instance from AppModule, which is closed
        // right after. The app sees the key on its next load.
        val db = AppModule.provideDatabase(rule.activity)
        runBlocking { db.apiKeysDao().insertApiKeyForSource(ApiKeyEntity(source = Source.PIRATE_WEATHER, apiKey = "pw-key")) }
        db.close()
        // A swipe down on the root starts pull-to-refresh.
        rule.onRoot().performTouchInput { swipeDown() }
        // The wait allows up to 20 s for the reload to finish and the current weather to show.
        rule.waitUntil(20_000) { exists(text(R.string.temp_feels_like), substring = true) }

        // Refreshed again at once (as the pull does): the shown weather stays and the app asks to wait.
        rule.runOnUiThread { rule.viewModel<WeatherViewModel>().refresh(oslo) }
        // refresh is called on the view model directly, on the UI thread. An immediate second call
        // must produce the wait message.
        rule.waitForText(text(R.string.error_refresh_waiting_before_action))
        check(exists(text(R.string.temp_feels_like), substring = true))
    }

    @Test
    fun draggingABlockOverItsNeighbourStoresOneListInTheDraggedOrder() {
        // No source is given, so the place uses place()'s default. The test only needs the blocks
        // to render.
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        // Blocks are matched as clickable nodes holding their title, so a plain heading with the
        // same text does not match.
        fun block(id: Int) = rule.onNode(hasClickAction() and hasText(text(id)))
        rule.waitForText(text(R.string.weather_humidity))
        // The screen's scroll (the block grid scrolls too) brings the blocks up.
        val y = block(R.string.weather_humidity).fetchSemanticsNode().positionInRoot.y
        // This scrolls the scrollable that contains the daily heading by the block's y minus 200
        // px, which leaves the block about 200 px below the top of the root.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText(text(R.string.weather_daily_forecast))))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, y - 200f) }
        // dx is negative when Wind sits left of Humidity. For example, Humidity at x 600 and Wind
        // at x 60 give dx −540, which is moved in 20 steps of −27 px.
        val dx = block(R.string.weather_wind).fetchSemanticsNode().positionInRoot.x -
            block(R.string.weather_humidity).fetchSemanticsNode().positionInRoot.x
        // A long press, then a drag in 20 steps onto the block on its left.
        block(R.string.weather_humidity).performTouchInput {
            down(center)
            // Holding 100 ms past the long-press timeout starts the drag before any movement.
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // Each step advances event time by 16 ms, so the whole move spans 320 ms.
            repeat(20) { moveBy(Offset(dx / 20, 0f)); advanceEventTime(16) }
            up()
        }
        val db = AppModule.provideDatabase(rule.activity)
        // Reads the stored blocks, drops the daily ones, and keeps their types in stored order.
        fun stored() = runBlocking { db.weatherBlocksDao().getBlocks() }.filter { !it.isDaily }.map { it.type }
        // The drag's saves each clear and insert: wait for the whole stored list, Humidity first, then Wind, each block once.
        rule.waitUntil(10_000) {
            // Idling inside the wait lets pending saves run before each read.
            rule.waitForIdle()
            // The condition passes only when Humidity and Wind lead, in that order, and the sorted
            // list equals all block types, that is, each type stored once with none missing.
            // sorted() orders by ordinal, the same order as entries.
            stored().let { it.take(2) == listOf(WeatherBlockType.HUMIDITY_BLOCK, WeatherBlockType.WIND_BLOCK) && it.sorted() == WeatherBlockType.entries }
        }
        db.close()
        // The humidity block is still shown after the drop.
        rule.onNodeWithText(text(R.string.weather_humidity)).assertExists()
    }

    @Test
    fun aDayWithOnlyOneOfMoonriseAndMoonsetShowsNoMoonBlock() {
        // A longitude on the equator where today (UTC) has a moonrise or a moonset but not both.
        val today = listOf(System.currentTimeMillis())
        // Scans longitudes from −180 to 178 in 2° steps and takes the first one where exactly one
        // of moonrise and moonset is null. first throws if no longitude qualifies.
        val lon = (-180 until 180 step 2).first { lon ->
            getMoonTimings(today, "UTC", 0.0, lon.toDouble()).single().let { (it.moonrise == null) != (it.moonset == null) }
        }
        // The place's timezone is set to UTC so its day matches the one scanned above.
        rule.addPlace(place("Equator", 0.0, lon.toDouble()).copy(timezone = "UTC"))
        // Waiting for the humidity block means the blocks have loaded, so the missing moon block
        // is a real absence rather than a load still in progress.
        rule.waitForText(text(R.string.weather_humidity))
        check(!exists(text(R.string.weather_moon)))
    }

    companion object {
        /**
         * StubServer is started once before the first test of the class and stopped after the
         * last.
         */
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
