/*
 * Tests the search screen in a running MainActivity backed by StubServer. The first test goes
 * through the drawer: it picks a search source in the sheet, leaves search, reopens it and
 * searches a single letter, which succeeds only if the picked source was kept. The second drives
 * SearchScreenViewModel directly, checking the no-result message and the refusal of a source that
 * needs a missing key. Both click helpers wait up to 30 seconds for a clickable node with the
 * label.
 */
package com.pelvetro.weather_master_app.feature.search

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isDisplayed
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.model.sources.SearchSource
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.feature.addPlace
import com.pelvetro.weather_master_app.feature.place
import com.pelvetro.weather_master_app.feature.tapSearchBarButton
import com.pelvetro.weather_master_app.feature.viewModel
import com.pelvetro.weather_master_app.feature.waitForText
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Resource strings follow the running locale, so the expected texts match the screen.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /** Clicks through the semantics action: sheet buttons may sit below a small test screen. */
    private fun clickLast(label: String) {
        val nodes = rule.onAllNodes(hasText(label) and hasClickAction())
        rule.waitUntil(30_000) { nodes.fetchSemanticsNodes().isNotEmpty() }
        // Clicks the last match through the semantics action, so it works even when the node lies
        // off screen.
        nodes[nodes.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Unlike clickLast, this uses a real click, so it needs a node that is displayed.
     */
    private fun clickDisplayed(label: String) {
        val nodes = rule.onAllNodes(hasText(label) and hasClickAction())
        rule.waitUntil(30_000) { nodes.fetchSemanticsNodes().isNotEmpty() }
        val count = nodes.fetchSemanticsNodes().size
        (0 until count).map { nodes[it] }.first { it.isDisplayed() }.performClick()
    }

    @Test
    fun theSearchSourcePickedIsAskedWhenSearchIsOpenedAgainFromTheDrawer() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        // The search bar's drawer; its add button opens search.
        rule.tapSearchBarButton("Oslo, Norway", 0)
        // The drawer's add button is found by this content description.
        rule.onNode(hasContentDescription("add_location")).performClick()
        clickDisplayed(text(R.string.search_source))
        clickLast(SearchSource.GEONAMES.displayName)
        rule.waitForIdle()
        // Opened again, search asks the source picked.
        rule.onNode(hasContentDescription("Back")).performClick()
        rule.onNode(hasContentDescription("add_location")).performClick()
        // A single letter is searched.
        rule.onNode(hasSetTextAction()).performTextInput("B")
        // The IME action submits the query.
        rule.onNode(hasSetTextAction()).performImeAction()
        // GeoNames answers a single letter; Open-Meteo finds nothing under two.
        rule.waitForText("Bergen")
    }

    @Test
    fun noMatchAndKeyedSearch() {
        val vm = rule.viewModel<SearchScreenViewModel>()
        vm.search("Xyzzy")
        rule.waitForText(text(R.string.error_no_results_found))
        // A query with no match leaves the result list empty.
        assertTrue(vm.results.isEmpty())

        // AccuWeather without a stored key: the search is refused.
        vm.updateSource(SearchSource.ACCU_WEATHER, AppPrefsState())
        vm.search("Oslo")
        rule.waitForText(text(R.string.error_api_key_rejected))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
