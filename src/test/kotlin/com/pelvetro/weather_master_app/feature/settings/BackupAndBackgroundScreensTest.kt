/*
 * Runs backup and restore, background updates and notifications through the settings screens of a
 * launched MainActivity backed by StubServer. Tests seed Room or edit the package info first, then
 * launch by hand, open a tile through openSetting and drive it with the rule helpers. Document
 * pickers are answered through the shadow activity with content URIs that the shadow resolver maps
 * to temp files. Several tests close the scenario and launch again to check what a restart keeps;
 * NotificationScreenViewModel is reached by reflection into the navigation stores.
 */
package com.pelvetro.weather_master_app.feature.settings

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.WeatherMasterApplication
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherBlockType
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.entity.weather.blocks.WeatherBlockEntity
import com.pelvetro.weather_master_app.data.worker.WeatherBackgroundUpdateScheduler
import com.pelvetro.weather_master_app.data.worker.notification.BackgroundUpdateNotificationConfig
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotification
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Backup and restore, background updates with the worker info, and notifications, in the running app. */
@RunWith(RobolectricTestRunner::class)
class BackupAndBackgroundScreensTest {
    /**
     * An empty rule, because each test launches MainActivity itself, after seeding, and some
     * launch it twice.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The application's own type gives access to its workerFactory for the test WorkManager.
     */
    private val app: WeatherMasterApplication = ApplicationProvider.getApplicationContext()
    private val context: Context = app
    private fun text(id: Int) = context.getString(id)

    /**
     * waitForIdle lets the first frame compose before the test looks at it.
     */
    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { rule.waitForIdle() }

    /** The main screen's settings button (the third tooltip button of its search bar), then a tile of the list. */
    private fun openSetting(tile: Int) {
        // The long-clickable nodes are the search bar's tooltip buttons; index 2 assumes none
        // comes before them in tree order.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))[2].performClick()
        rule.click(text(tile))
    }

    /**
     * Scrolls the node into view inside its list, then clicks through the semantics action.
     */
    private fun ComposeTestRule.click(label: String) =
        onNodeWithText(label).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    private fun ComposeTestRule.switch(label: String) = onNode(hasText(label) and isToggleable())
    /**
     * On timeout waitUntil throws, which the update-message test relies on through runCatching.
     */
    private fun ComposeTestRule.waitFor(label: String, substring: Boolean = false) =
        waitUntil(10_000) { onAllNodesWithText(label, substring).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Every screen here is left through the button described as "Back".
     */
    private fun ComposeTestRule.back() = onNodeWithContentDescription("Back").performClick()

    /** A screen's view model: navigation keeps one store per back-stack entry in its NavControllerViewModel. */
    private inline fun <reified T : ViewModel> MainActivity.screenViewModel(): T? {
        // Exactly one NavControllerViewModel must sit in the activity's store, or single throws;
        // its private viewModelStores field is read by name.
        val navigation = viewModelStore.keys().mapNotNull { viewModelStore[it] }.single { it.javaClass.simpleName == "NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, ViewModelStore>
        // Returns null when no back-stack entry holds a T, or when more than one does.
        return stores.values.flatMap { store -> store.keys().mapNotNull { store[it] } }.filterIsInstance<T>().singleOrNull()
    }

    /** Answers the document picker the screen opened with a document at [uri]. */
    private fun ActivityScenario<MainActivity>.pick(action: String, uri: Uri) = onActivity {
        // Takes the picker request the screen recorded, and checks that it is the intended picker
        // action.
        val request = shadowOf(it).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        // Hands the screen a RESULT_OK with the document URI, as the picker would.
        shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** A document of a document provider, kept in [file]. */
    private fun document(name: String, file: File): Uri {
        // The URI has the form of an external-storage document; its last segment carries the name.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A$name")
        // Reading and writing both go to the same file, so a backup exported to a URI can be
        // imported back from it.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    @Test
    fun aBackupWrittenByTheAppRestoresItsLocationsIntoAFreshInstall() {
        val db = AppModule.provideDatabase(context)
        runBlocking {
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity(
                    "bergen", "Bergen", "Norway", 60.39, 5.32, "Europe/Oslo", Source.MET_NORWAY, "",
                    false, false, "NO", true, false, Source.NONE, Source.OPEN_METEO, null
                )
            )
            // Humidity is hidden at position 0, so the restore can be seen by its block going
            // missing.
            db.weatherBlocksDao().insertBlocks(listOf(WeatherBlockEntity(type = WeatherBlockType.HUMIDITY_BLOCK, isHidden = true, position = 0)))
        }
        val file = File.createTempFile("backup", ".json")
        val backup = document("weathermaster_backup.json", file)
        var scenario = launch()
        rule.waitFor("Bergen", substring = true)
        openSetting(R.string.setting_backup_restore)
        rule.click(text(R.string.backup_export_action_secondary))
        scenario.pick(Intent.ACTION_CREATE_DOCUMENT, backup)
        rule.waitFor(text(R.string.message_backup_exported))
        // The written JSON holds the saved location's name as a quoted string.
        assertTrue(file.readText().contains("\"Bergen\""))
        scenario.close()

        // A fresh install: nothing saved, every block shown.
        runBlocking { db.weatherContextDao().deleteAllLocations(); db.weatherBlocksDao().clearMainBlocks() }
        db.close()
        scenario = launch()
        rule.waitFor(text(R.string.main_empty_state_title))
        openSetting(R.string.setting_backup_restore)

        // A file that is not a backup is refused, and nothing is restored.
        val broken = File.createTempFile("broken", ".json").apply { writeText("{ \"version\": 1, \"locations\": [") }
        rule.click(text(R.string.backup_import_action_secondary))
        scenario.pick(Intent.ACTION_OPEN_DOCUMENT, document("broken.json", broken))
        // Import asks for confirmation before the file is read.
        rule.onNodeWithText(text(R.string.action_confirm)).performClick()
        rule.waitFor(text(R.string.error_backup_file_corrupted))

        rule.click(text(R.string.backup_import_action_secondary))
        scenario.pick(Intent.ACTION_OPEN_DOCUMENT, backup)
        // The confirmation body is checked before the valid backup is restored.
        rule.onNodeWithText(text(R.string.backup_import_confirm_body)).assertExists()
        rule.onNodeWithText(text(R.string.action_confirm)).performClick()
        rule.waitFor(text(R.string.message_backup_restored))
        // Two steps back: first the backup screen, then the settings list.
        rule.back()
        rule.back()
        rule.waitFor("Bergen", substring = true)
        // The restored blocks show at once: the humidity block goes hidden.
        rule.waitFor(text(R.string.weather_wind))
        // The wind title proves the blocks are composed; humidity must then be missing, as the
        // restored block is hidden.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text(R.string.weather_humidity)).fetchSemanticsNodes().isEmpty() }
        scenario.close()
    }

    @Test
    fun aNewerReleaseIsToldOnTheMainScreenUnlessSwitchedOff() {
        // The installed version is older than the stand-in's latest release.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.10.2"
        var scenario = launch()
        val message = text(R.string.message_new_version_available)
        rule.waitFor(message)
        openSetting(R.string.setting_background_updates)
        // Matched by its literal English text, so this assumes the app runs in English.
        rule.switch("Show a “New version available” message").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        scenario.close()

        scenario = launch()
        rule.waitFor(text(R.string.main_empty_state_title))
        // waitFor throws after 10 seconds if the message never shows; the failure here proves it
        // stayed off.
        assertTrue(runCatching { rule.waitFor(message) }.isFailure)
        scenario.close()
    }

    @Test
    fun backgroundUpdatesAndNotificationSettingsAreKeptAfterARestart() {
        // The test WorkManager uses the app's worker factory and a synchronous executor, so work
        // runs at once on the calling thread; it is set up before launch.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val updates = text(R.string.setting_background_updates)
        var scenario = launch()
        openSetting(R.string.setting_background_updates)
        // performClick needs the node on screen, hence the scroll first.
        rule.switch(updates).performScrollTo().performClick()
        rule.click(text(R.string.setting_update_interval))
        // Two hours is chosen; the worker info below shows it as 2 × 60 = 120 min.
        rule.onNodeWithText(context.getString(R.string.time_hours, "2")).performClick()
        rule.onNodeWithText(text(R.string.action_save)).performClick()
        // The worker info shows the scheduled work.
        rule.click("Worker information")
        rule.waitFor("ENQUEUED")
        rule.onNodeWithText("120 min").assertExists()
        // Once it has run, the screen says when.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WeatherBackgroundUpdateScheduler.WORK_NAME).get().single()
        // The test driver marks the constraints and the period delay as met, so the periodic work
        // runs now.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(work.id); setPeriodDelayMet(work.id) }
        rule.waitFor(text(R.string.settings_worker_info_successful_run))
        rule.back()
        rule.back()

        rule.click(text(R.string.settings_notifications))
        // Notifications start out disabled before the switch is turned on.
        rule.onAllNodesWithText(text(R.string.label_disabled)).onFirst().assertExists()
        rule.switch(text(R.string.setting_today_forecast_notification)).performScrollTo().performClick()
        scenario.close()

        // Reloads the prefs from storage, so the second launch shows what was saved, not what is
        // still in memory.
        AppPrefs.initPrefs(context)
        scenario = launch()
        openSetting(R.string.setting_background_updates)
        rule.switch(updates).assertIsOn()
        rule.onNodeWithText(context.getString(R.string.time_hours, "2")).assertExists()
        rule.back()
        rule.click(text(R.string.settings_notifications))
        rule.switch(text(R.string.setting_today_forecast_notification)).assertIsOn()
        // The time row of the enabled forecast notification.
        rule.onNodeWithText("08:30").assertExists()
        scenario.close()
    }

    @Test
    fun turningTheNotificationsOnPostsTheDefaultPlacesWeatherAndAlert() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val db = AppModule.provideDatabase(context)
        // Oslo, the default place, lies in the stand-in's Oslofjord warning area.
        runBlocking {
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity(
                    "oslo", "Oslo", "Norway", 59.91273, 10.74609, "Europe/Oslo", Source.OPEN_METEO, "",
                    false, false, "NO", true, false, Source.WMO_SEVERE_WEATHER, Source.OPEN_METEO, null
                )
            )
        }
        val scenario = launch()
        // The main screen stores the weather and the alert it loads.
        rule.waitUntil(30_000) {
            rule.waitForIdle()
            // The DAO checks run inside runBlocking; both the alert and the weather must be stored
            // before the settings are opened.
            runBlocking { db.alertsDao().getAlertsForLocation("oslo").isNotEmpty() && db.weatherContextDao().getWeatherForLocation("oslo") != null }
        }
        // Closed only after the wait, which queries it through the DAOs.
        db.close()
        openSetting(R.string.settings_notifications)
        // The screen reads the stored place, units, weather and alerts (nothing shows them): wait until it has them.
        rule.waitUntil(10_000) {
            // onActivity runs synchronously, so loaded is set before it is returned.
            var loaded = false
            scenario.onActivity { activity ->
                loaded = activity.screenViewModel<NotificationScreenViewModel>()?.uiState?.value
                    ?.run { defaultLocation != null && units != null && weather != null && alerts.isNotEmpty() } == true
            }
            loaded
        }
        rule.switch(text(R.string.setting_on_going_notification)).performClick()
        rule.switch("Alert notifications").performClick()
        // All notifications posted so far, read from the shadow NotificationManager.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification on each channel: one on the background update channel and one
        // on the alert channel.
        assertEquals(1, posted.count { it.channelId == BackgroundUpdateNotificationConfig.CHANNEL_ID })
        assertEquals(1, posted.count { it.channelId == AlertNotification.CHANNEL_ID })
        scenario.close()
    }

    /**
     * One StubServer serves every test of the class.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
