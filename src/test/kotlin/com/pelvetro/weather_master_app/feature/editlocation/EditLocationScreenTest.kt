/*
 * Exercises the edit-location screen inside a running MainActivity backed by StubServer. Each test
 * first adds Oslo with addPlace and waits for the main screen's credits line, which names the
 * source the forecast came from. The first test then walks the UI: the search bar's edit button,
 * the sources sheet, save and back, ending when the credits name the new source. The second calls
 * EditLocationViewModel directly and waits on its state, idling the rule inside each condition so
 * updates can run before the check.
 */
package com.pelvetro.weather_master_app.feature.editlocation

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.feature.addPlace
import com.pelvetro.weather_master_app.feature.clickText
import com.pelvetro.weather_master_app.feature.place
import com.pelvetro.weather_master_app.feature.tapSearchBarButton
import com.pelvetro.weather_master_app.feature.viewModel
import com.pelvetro.weather_master_app.feature.waitForText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test launches MainActivity through the rule before its body runs.
 */
@RunWith(RobolectricTestRunner::class)
class EditLocationScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The credits label filled with a source name; seeing it means the forecast from that source
     * has been shown.
     */
    private fun credits(source: String) = rule.activity.getString(R.string.source_credits_label, source)

    @Test
    fun changeWeatherSourceShowsTheOtherSourcesForecast() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609, Source.MET_NORWAY))
        // Oslo is added with a non-default source, so the later switch to the other source is
        // visible in the credits.
        rule.waitForText(credits("MET Norway"))

        // The search bar's buttons: menu, edit, settings.
        rule.tapSearchBarButton("Oslo, Norway", 1)
        rule.waitForText(rule.activity.getString(R.string.weather_source))
        // The row opens the sources sheet; a source is picked and saved there.
        rule.onNode(hasText(rule.activity.getString(R.string.weather_source)) and hasClickAction()).performClick()
        rule.waitForText(rule.activity.getString(R.string.global_sources))
        // clickText takes the last match, the sheet's row, as the source name may also sit on the
        // screen behind it.
        rule.clickText(Source.OPEN_METEO.displayName)
        rule.clickText(rule.activity.getString(R.string.action_save))
        // After saving, the screen's source row shows the newly picked source.
        rule.waitForText(Source.OPEN_METEO.displayName)
        rule.onNode(hasContentDescription("Back")).performClick()
        // Back on the main screen, the credits confirm that the forecast was reloaded from the new
        // source.
        rule.waitForText(credits("Open-Meteo"))
    }

    @Test
    fun aKeyedSourceWithoutItsKeyIsNamedRenamingAndDefaultKept() {
        rule.addPlace(place("Oslo", 59.91273, 10.74609))
        rule.waitForText(credits("Open-Meteo"))
        val vm = rule.viewModel<EditLocationViewModel>()
        // Nothing is listed at the start, because no source of the place needs a key.
        assertEquals(emptyList<Source>(), vm.sourcesMissingApiKey())
        // The alert source is set to one that needs a key; none is stored, so it becomes the only
        // missing one.
        vm.updateAlertSource(Source.WEATHER_API)
        // waitForIdle inside the condition lets the update finish before each check.
        rule.waitUntil(10_000) { rule.waitForIdle(); vm.sourcesMissingApiKey() == listOf(Source.WEATHER_API) }

        // A custom name is shown; a blank one gives the place's own name back.
        vm.updateName("Home")
        rule.waitForText("Home", substring = true)
        // A name made only of blank characters counts as no custom name.
        vm.updateName(" ")
        rule.waitUntil(10_000) { rule.waitForIdle(); vm.location.value?.customName == null }

        // The default location stays.
        vm.deleteLocation {}
        rule.waitForText(rule.activity.getString(R.string.error_delete_default_location))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
