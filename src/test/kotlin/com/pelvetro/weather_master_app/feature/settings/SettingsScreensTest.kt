/*
 * Drives the real MainActivity through an empty Compose rule under Robolectric, with StubServer
 * started once for the class to answer network calls. The tests check three things: every settings
 * tile opens its screen; theme, unit and API key survive a restart and the key lets its place
 * load; and on a German device the English and device-language choices switch the dates. The small
 * helpers assume settings is opened from the main screen first, then tiles are clicked and left
 * with back. Places are written straight into the database before the activity is launched, so the
 * app finds them at start.
 */
package com.pelvetro.weather_master_app.feature.settings

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.domain.location.Location
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.ui.theme.ThemeVariantType
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.repository.weather.CacheModelResultType
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings screens in the running app (MainActivity, Hilt, the stand-in server). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * The rule is empty because ActivityScenario launches the activity; the rule only finds and
     * acts on the Compose content that the activity sets.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private fun text(id: Int) = context.getString(id)

    /**
     * Waiting for idle lets the first frames compose before any node is searched.
     */
    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { rule.waitForIdle() }

    /** The main screen's settings button: the third of its search bar's tooltip buttons (menu, edit, settings). */
    private fun openSettings() {
        // The index depends on the order of long-clickable nodes on the main screen. The assertion
        // on the next line fails at once if a different button was hit.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))[2].performClick()
        rule.onNodeWithText(text(R.string.setting_about_app)).assertExists()
    }

    // Tiles scrolled under the collapsed top bar are reached through their click action.
    private fun ComposeTestRule.click(id: Int) =
        onNodeWithText(text(id)).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    /**
     * A text can appear more than once (for example a tile title and its current value), so the
     * first match is enough. The check fails only when none exists.
     */
    private fun ComposeTestRule.shows(value: String) = onAllNodesWithText(value).onFirst().assertExists()
    // Stored values are read from the database off the main thread (slower in the full suite).
    private fun ComposeTestRule.waitFor(value: String) =
        waitUntil(15_000) { waitForIdle(); onAllNodesWithText(value).fetchSemanticsNodes().isNotEmpty() }
    /**
     * This matches the literal "Back" content description of the screens' top-bar button.
     */
    private fun ComposeTestRule.back() = onNodeWithContentDescription("Back").performClick()

    @Test
    fun eachSettingsScreenOpensFromTheSettingsList() {
        launch()
        openSettings()
        // Each tile of the list, and a text only its screen shows.
        fun opens(vararg tiles: Pair<Int, Int>) = tiles.forEach { (tile, shown) ->
            rule.click(tile)
            // Each tile must show a text that only its own screen has, which proves that this
            // screen opened.
            rule.shows(text(shown))
            rule.back()
            // After going back, the About tile must be visible again. This confirms the test
            // returned to the settings list and not further.
            rule.shows(text(R.string.setting_about_app))
        }
        opens(
            R.string.setting_appearance to R.string.setting_app_theme,
            R.string.setting_language to R.string.setting_translate_app,
            R.string.setting_units to R.string.setting_temperature_unit,
            R.string.weather_sources to R.string.settings_source_request_title,
            R.string.setting_about_app to R.string.about_view_on_github,
            R.string.setting_background_updates to R.string.setting_update_interval,
            R.string.settings_notifications to R.string.setting_on_going_notification,
            R.string.setting_backup_restore to R.string.backup_export_action_secondary,
        )

        // The screens reached from those: API keys from the sources, the documents and the
        // changelog (from GitHub, through the stand-in) from about.
        rule.click(R.string.weather_sources)
        // The sources screen is allowed to settle before its API-key tile is searched.
        rule.waitForIdle()
        rule.click(R.string.settings_api_key_config)
        rule.shows(text(R.string.api_keys_info))
        rule.back()
        rule.back()
        rule.click(R.string.setting_about_app)
        // The changelog reaches the screen asynchronously from StubServer, so the test polls for
        // up to 10 s for the newest release's name.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Weather Master 3.11.0").fetchSemanticsNodes().isNotEmpty() }
        rule.shows("Weather Master 3.10.2")
        // The installed version is the latest release.
        rule.shows(context.getString(R.string.about_version, "3.11.0"))
        // Because the versions are equal, the check must end with the "using latest version"
        // message, which can take up to 5 s to appear.
        rule.click(R.string.about_check_for_updates)
        rule.waitUntil(5_000) {
            rule.onAllNodesWithText(text(R.string.message_using_latest_version)).fetchSemanticsNodes().isNotEmpty()
        }
        // License and privacy each open a document whose text contains its repository path. A
        // substring match finds that path inside longer text.
        listOf(
            R.string.about_license to "blob/main/LICENSE",
            R.string.about_privacy_policy to "blob/main/PRIVACY.md",
        ).forEach { (tile, shown) ->
            rule.click(tile)
            rule.onNodeWithText(shown, substring = true).assertExists()
            rule.back()
        }
        // Terms must open its own screen. The About screen's GitHub link is gone while the terms
        // title is shown, so the screen really changed.
        rule.click(R.string.about_terms_conditions)
        rule.onNodeWithText(text(R.string.about_view_on_github)).assertDoesNotExist()
        rule.shows(text(R.string.about_terms_conditions))
    }

    @Test
    fun themeUnitAndApiKeyAreKeptAfterARestartAndTheKeyLetsItsSourceLoad() {
        // A saved place whose source (Pirate Weather) needs the user's key.
        val db = AppModule.provideDatabase(context)
        // The place uses a source that needs the user's key, so its weather cannot load until a
        // key is saved.
        val newYork = Location("ny", "New York", "", 40.71, -74.01, "America/New_York", Source.PIRATE_WEATHER)
        runBlocking {
            // The row is inserted before launch so the app lists the place from its first start.
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity(newYork.id, newYork.name, "", newYork.latitude, newYork.longitude,
                    newYork.timezone, newYork.source, null, false, false, null, false, false, Source.NONE, Source.NONE, null)
            )
        }
        var scenario = launch()
        openSettings()
        rule.click(R.string.setting_appearance)
        rule.click(R.string.setting_app_theme)
        // Choosing a theme takes effect only after Save, and the same holds for the variant below.
        rule.onNodeWithText(text(R.string.setting_dark_theme)).performClick()
        rule.onNodeWithText(text(R.string.action_save)).performClick()
        rule.click(R.string.label_variant)
        // The variant dialog is allowed to compose before its option is searched.
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.theme_variant_vibrant)).performClick()
        rule.onNodeWithText(text(R.string.action_save)).performClick()
        rule.back()

        rule.click(R.string.setting_units)
        rule.click(R.string.setting_temperature_unit)
        rule.onNodeWithText(text(R.string.unit_temperature_fahrenheit)).performClick()
        rule.onNodeWithText(text(R.string.action_save)).performClick()
        // The screen shows the unit once it is stored (leaving earlier would cancel the save).
        rule.waitFor(text(R.string.unit_temperature_fahrenheit))
        rule.back()

        rule.click(R.string.weather_sources)
        rule.click(R.string.settings_api_key_config)
        // The source's name may appear more than once, so the first match is scrolled to and
        // clicked, which opens the key dialog with a text field.
        rule.onAllNodesWithText(Source.PIRATE_WEATHER.fullName).onFirst().performScrollTo()
            .performSemanticsAction(SemanticsActions.OnClick)
        // The key is entered with spaces around it. The masked text waited for below ends in
        // "-123", not in a space, so the value is trimmed before it is shown.
        rule.onNode(hasSetTextAction()).performTextInput("  pw-key-123 ")
        rule.onNodeWithText("OK").performClick()
        rule.waitFor("•••• -123")
        scenario.close()
        // After the first session the place still has no current weather stored. Any weather found
        // later must therefore come from the second launch, which has the key.
        assertEquals(null, runBlocking { db.weatherContextDao().getWeatherDataForLocation(newYork.id)?.current })

        // A new start: the settings are read again from their stores.
        AppPrefs.initPrefs(context)
        assertEquals("Dark" to ThemeVariantType.VIBRANT, AppPrefs.current.appTheme to AppPrefs.current.themeVariant)
        scenario = launch()
        openSettings()
        rule.click(R.string.setting_appearance)
        rule.shows(text(R.string.setting_dark_theme))
        rule.shows(text(R.string.theme_variant_vibrant))
        rule.back()
        rule.click(R.string.setting_units)
        // The unit is read from the database off the main thread, so the test waits for it to
        // appear instead of asserting at once.
        rule.waitFor(text(R.string.unit_temperature_fahrenheit))
        rule.back()
        rule.click(R.string.weather_sources)
        rule.click(R.string.settings_api_key_config)
        rule.waitFor("•••• -123")
        // The view model is scoped to the activity, so this reads the same units state that the
        // main screen uses.
        scenario.onActivity {
            val units = ViewModelProvider(it)[BlocksScreenViewModel::class.java].units.value.units
            assertEquals(TemperatureUnit.FAHRENHEIT, units.tempUnit)
        }

        // With its key the place's weather loads, and the main screen shows it in Fahrenheit.
        rule.back()
        rule.back()
        rule.back()
        // The test polls the database for up to 15 s until the place's current weather has been
        // stored.
        rule.waitUntil(15_000) { runBlocking { db.weatherContextDao().getWeatherDataForLocation(newYork.id)?.current } != null }
        val celsius = runBlocking { db.weatherContextDao().getWeatherDataForLocation(newYork.id)!!.current!!.temperature!! }
        // The stored temperature is treated as Celsius and converted to the whole-degree text the
        // screen should show. For example, 21.3 gives 70.34, which rounds to "70°".
        val shown = "${(celsius * 9 / 5 + 32).roundToInt()}°"
        rule.waitUntil(15_000) { rule.waitForIdle(); rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
        scenario.close()

        // A key that is blank counts as missing: the cache resolver stops before asking the source.
        runBlocking {
            // A key of a single space is stored straight in the database, with no UI trimming in
            // between.
            db.apiKeysDao().updateApiKeyForSource(Source.PIRATE_WEATHER, " ")
            val resolver = CacheResolverForWeather(db.weatherContextDao(), db.weatherDao(), db.apiKeysDao())
            // With only a blank key, resolve reports NO_API_KEY_ERROR instead of a result from the
            // source.
            assertEquals(CacheModelResultType.NO_API_KEY_ERROR, resolver.resolve(newYork, false, false).type)
        }
        db.close()
    }

    @Test
    @Config(qualifiers = "de-w411dp-h891dp")
    fun onAGermanDeviceEnglishWritesTheDatesInEnglishAndTheDeviceLanguageBringsGermanBack() {
        // The Berlin place uses a source that needs no key, so its daily card loads without setup.
        // The database is closed because this test reads nothing else from it.
        val db = AppModule.provideDatabase(context)
        runBlocking {
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity("berlin", "Berlin", "Germany", 52.52, 13.405, "Europe/Berlin", Source.OPEN_METEO, "",
                    false, false, "DE", true, false, Source.NONE, Source.NONE, null)
            )
        }
        db.close()
        val scenario = launch()
        // The main screen's daily card writes the weekdays in the language ("Mo." in German, "Mon" in English).
        fun weekdaysIn(locale: Locale) = rule.waitUntil(30_000) {
            rule.waitForIdle()
            DayOfWeek.entries.any { rule.onAllNodesWithText(it.getDisplayName(TextStyle.SHORT, locale)).fetchSemanticsNodes().isNotEmpty() }
        }
        // A language row is ticked when it shows the check instead of its monogram.
        fun ticked(row: SemanticsMatcher) = rule.onAllNodes(hasAnyAncestor(row and hasClickAction()) and
            SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().isEmpty()
        fun pick(row: SemanticsMatcher) {
            openSettings()
            rule.click(R.string.setting_language)
            rule.onNode(row and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            // What the system does on a device when the app sets its locales in LocaleManager: puts them (none:
            // the device's German) in the app's configuration and relaunches the activity.
            val asked = context.getSystemService(LocaleManager::class.java)!!.applicationLocales
            // The "+" adds the language on top of the existing qualifiers. An empty locale list
            // means the device language, which is German here.
            RuntimeEnvironment.setQualifiers("+" + if (asked.isEmpty) "de" else asked[0].language)
            // The system's own configuration keeps the device's German.
            Resources.getSystem().run { updateConfiguration(Configuration(configuration).apply { setLocale(Locale.GERMAN) }, displayMetrics) }
            // The activity is recreated so the new configuration reaches the screen, as the
            // system's relaunch would.
            scenario.recreate()
            rule.waitForIdle()
        }
        val device = hasText(text(R.string.settings_your_device_language))
        // The device row is excluded, so the two matchers never select the same row even if both
        // contain "English".
        val english = hasText("English") and !device
        weekdaysIn(Locale.GERMAN)
        pick(english)
        assertTrue(ticked(english) && !ticked(device))
        // The device row still names the device's own language.
        rule.onNode(device and hasText(Locale.GERMAN.getDisplayName(Locale.GERMAN)) and hasClickAction()).assertExists()
        rule.back()
        rule.back()
        // With English picked, the weekday names must switch to English short forms.
        weekdaysIn(Locale.ENGLISH)
        pick(device)
        assertTrue(ticked(device) && !ticked(english))
        rule.back()
        rule.back()
        // Choosing the device row brings the German weekday names back.
        weekdaysIn(Locale.GERMAN)
    }

    companion object {
        /**
         * One StubServer serves every test in the class. It starts before the first test and stops
         * after the last.
         */
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}

