/*
 * Helpers shared by the location, edit-location and search tests, all written as extensions on
 * MainRule. They reach MainActivity's view models directly, add places through the search view
 * model and click or wait on texts. Every wait is capped at 30 seconds, so a text that never
 * appears fails the test instead of hanging it.
 */
package com.pelvetro.weather_master_app.feature

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel

/**
 * The rule type that createAndroidComposeRule<MainActivity>() returns, shortened for the
 * extensions below.
 */
typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** A view model from MainActivity's Hilt graph (the same instance its screens get). */
inline fun <reified T : ViewModel> MainRule.viewModel(): T = ViewModelProvider(activity)[T::class.java]

/**
 * The id is the lowercased name ("Oslo" gives "oslo"); country, zone and code are fixed, so the
 * search bar reads "<name>, Norway".
 */
fun place(name: String, lat: Double, lon: Double, source: Source = Source.OPEN_METEO) = Location(
    id = name.lowercase(), name = name, country = "Norway", latitude = lat, longitude = lon,
    timezone = "Europe/Oslo", source = source, countryCode = "NO"
)

/** Saves the place as the search screen does and waits until the app lists it. */
fun MainRule.addPlace(location: Location) {
    // The two callbacks are left empty; the wait that follows is the only sign that saving
    // finished.
    viewModel<SearchScreenViewModel>().saveLocation(location, {}, {}, location.source)
    // A substring match, because the search bar joins the name and the country.
    waitUntil(30_000) { onAllNodes(hasText(location.name, substring = true)).fetchSemanticsNodes().isNotEmpty() }
}

/** Clicks through the semantics action: sheet rows may sit below the small test screen. */
fun MainRule.clickText(label: String, last: Boolean = true) {
    // Only nodes that both carry the label and accept a click, so plain text with the same label
    // is ignored.
    val nodes = onAllNodes(hasText(label) and hasClickAction())
    waitUntil(30_000) { nodes.fetchSemanticsNodes().isNotEmpty() }
    val count = nodes.fetchSemanticsNodes().size
    // Takes the last match by default, or the first when last is false; callers pick this when a
    // label occurs both on the screen and in a sheet or dialog.
    nodes[if (last) count - 1 else 0].performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** Taps a button of the main screen's search bar, which shows [shown]: 0 the drawer, 1 edit location. */
fun MainRule.tapSearchBarButton(shown: String, index: Int) {
    waitForText(shown)
    val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
    // Buttons are found by their Button role below the node that holds the shown text; index
    // counts them in tree order.
    onAllNodes(isButton and hasAnyAncestor(hasText(shown)))[index].performClick()
    waitForIdle()
}

/**
 * Matches the whole text unless substring is true.
 */
fun MainRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(30_000) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
