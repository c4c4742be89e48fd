/*
 * Places every widget kind on Robolectric's AppWidgetManager and confirms each one through
 * WidgetConfigActivity. A single tap on one widget's Reload button then must fill every widget's
 * stored Glance state with the saved place's weather. Each widget is then composed from that state
 * into real views, and its text is checked against the stored weather. The helpers work in this
 * order: place binds an id to a provider, configure runs the launcher's config flow, and views and
 * render turn the stored state into TextView texts. StubServer answers the weather requests for
 * the whole class.
 */
package com.pelvetro.weather_master_app.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.WeatherMasterApplication
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.widgets.config.WidgetConfigActivity
import com.pelvetro.weather_master_app.widgets.froggy.FroggyWidgetReceiver
import com.pelvetro.weather_master_app.widgets.glance.GlanceWidgetReceiver
import com.pelvetro.weather_master_app.widgets.hourly.WidgetHourlyReceiver
import com.pelvetro.weather_master_app.widgets.model.WidgetVariant
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.pill.WidgetPillReceiver
import com.pelvetro.weather_master_app.widgets.summary.SummaryWidgetReceiver
import com.pelvetro.weather_master_app.widgets.uvindex.UvIndexWidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather.WeatherWidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather3.Weather3WidgetReceiver
import com.pelvetro.weather_master_app.widgets.weather4.Weather4WidgerReceiver
import com.pelvetro.weather_master_app.widgets.weather5.Weather5WidgetReceiver
import com.pelvetro.weather_master_app.widgets.weatherhorizontal.WeatherHorizontalWidgetReceiver
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WeatherMasterApplication>()
    /**
     * Robolectric's shadow of this manager is used to install providers and bind widget ids.
     */
    private val manager = AppWidgetManager.getInstance(app)

    /** Each widget kind with the text its layout shows from the stored weather. */
    private val kinds: List<Pair<Class<out GlanceAppWidgetReceiver>, (WidgetWeather) -> String>> = listOf(
        GlanceWidgetReceiver::class.java to { it.currentCondition },
        Weather3WidgetReceiver::class.java to { "${it.currentTemp} ${it.currentCondition}" },
        WeatherWidgetReceiver::class.java to { it.locationName },
        WeatherHorizontalWidgetReceiver::class.java to { it.locationName },
        Weather4WidgerReceiver::class.java to { it.currentTemp },
        WidgetHourlyReceiver::class.java to { it.hourly[1].temp },
        UvIndexWidgetReceiver::class.java to { it.maxUvIndex },
        Weather5WidgetReceiver::class.java to { it.daily[1].time },
        WidgetPillReceiver::class.java to { it.currentTemp },
        FroggyWidgetReceiver::class.java to { it.locationName },
    )

    @Test
    fun eachKindConfiguredThroughConfigActivityShowsTheStoredWeatherAfterReload() = runBlocking {
        // WorkManager is set up for tests with the app's own configuration, so work that the app
        // enqueues can run under Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        AppModule.provideDatabase(app).weatherContextDao().insertWeatherLocation(
            WeatherLocationEntity(
                "berlin", "Berlin", "Germany", 52.52, 13.41, "Europe/Berlin", Source.OPEN_METEO, null,
                false, false, "DE", true, false, Source.NONE, Source.NONE, null
            )
        )
        // The ten kinds get ids 100 to 109, in the same order as kinds.
        val ids = kinds.mapIndexed { index, (receiver, _) -> place(receiver, 100 + index) }

        ids.forEach { configure(it) }
        // The summary widget gets id 99 and skips configure.
        val summaryId = place(SummaryWidgetReceiver::class.java, 99) // no config screen
        // Glance ids are read after configuring, in the same order as ids.
        val glanceIds = ids.map { GlanceAppWidgetManager(app).getGlanceIdBy(it) }
        // Placed before any weather was stored: the widget offers its reload button.
        assertTrue(render(ids[2]).contains("Reload"))

        // The tap sends the button's broadcast, which reaches ReloadAction through Glance's receiver.
        all(views(ids[2])).first { it is TextView && it.text.toString() == "Reload" }.performClick()
        shadowOf(Looper.getMainLooper()).idle() // delivers the broadcast
        val placed = glanceIds + GlanceAppWidgetManager(app).getGlanceIdBy(summaryId)
        // The rule's waitUntil only polls here. Every placed widget must get weather from that one
        // reload, including the summary widget that was never configured.
        rule.waitUntil(20_000) {
            placed.all { runBlocking { (getAppWidgetState(app, WeatherWidgetStateDefinition, it) as WeatherWidgetStateJson).json != null } }
        }

        kinds.forEachIndexed { index, (receiver, expected) ->
            val state = getAppWidgetState(app, WeatherWidgetStateDefinition, glanceIds[index]) as WeatherWidgetStateJson
            // A null json would fail here, but the wait above has already made sure every state
            // has one.
            val weather = Json.decodeFromString<WidgetWeather>(state.json!!)
            // Only the part before any comma is compared, so extra text after the place name does
            // not matter.
            assertEquals("Berlin", weather.locationName.substringBefore(","))
            // the options the config screen saved stay beside the weather (Weather 4 starts on its date layout)
            if (receiver == Weather4WidgerReceiver::class.java) assertEquals(WidgetVariant.DATE, state.config.variant)
            val shown = render(ids[index])
            // The failure message names the receiver, the expected text and everything that was
            // rendered.
            assertTrue("${receiver.simpleName}: ${expected(weather)} in $shown", shown.contains(expected(weather)))
        }
        val summary = render(summaryId)
        // The summary widget must show its day-summary title and no Reload button, which proves it
        // drew from stored weather.
        assertTrue(summary, summary.contains(app.getString(R.string.setting_day_summary)) && !summary.contains("Reload"))
    }

    /**
     * Registers the receiver as an installed provider, both in general and for the profile lookup,
     * then binds the id to it. The id is returned so the call can be used inside mapIndexed.
     */
    private fun place(receiver: Class<out GlanceAppWidgetReceiver>, id: Int): Int {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).addInstalledProvidersForProfile(null, info) // the app asks for the calling user's
        shadowOf(manager).bindAppWidgetId(id, info.provider)
        return id
    }

    /** Opens the config screen for the widget as the launcher does and confirms the defaults. */
    private fun configure(id: Int) {
        // The config activity reads which widget it is for from EXTRA_APPWIDGET_ID, as it does
        // when a launcher starts it.
        val intent = Intent(app, WidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        ActivityScenario.launchActivityForResult<WidgetConfigActivity>(intent).use { scenario ->
            rule.onNodeWithText(app.getString(R.string.action_create_widget)).performScrollTo().performClick()
            // The activity finishes on its own after the create button is pressed, so the test
            // polls isFinishing for up to 10 s before reading the result.
            rule.waitUntil(10_000) {
                var finishing = false
                scenario.onActivity { finishing = it.isFinishing }
                finishing
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // A successful config must return RESULT_OK and give back the same widget id. -1 marks
            // a missing extra.
            assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        }
    }

    /** The widget drawn from its stored state, as the launcher would show it. */
    private suspend fun views(id: Int): View {
        // The receiver class comes from the provider bound to the id and is built through its
        // no-argument constructor, only to reach its glanceAppWidget.
        val receiver = Class.forName(manager.getAppWidgetInfo(id).provider.className)
            .getDeclaredConstructor().newInstance() as GlanceAppWidgetReceiver
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(id)
        val state = getAppWidgetState(app, WeatherWidgetStateDefinition, glanceId)
        // The widget is composed at 320 by 320 dp from its stored state. The resulting RemoteViews
        // are then inflated under a FrameLayout parent.
        val views = receiver.glanceAppWidget.compose(app, glanceId, size = DpSize(320.dp, 320.dp), state = state)
        return views.apply(app, FrameLayout(app))
    }

    /** The texts the widget shows. */
    private suspend fun render(id: Int): String =
        all(views(id)).filterIsInstance<TextView>().joinToString(" | ") { it.text.toString() }

    /**
     * This walks the view tree depth-first and returns each view before its children, with the
     * root first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    companion object {
        // StubServer runs once for the whole class and answers the weather requests that the
        // reload makes.
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
