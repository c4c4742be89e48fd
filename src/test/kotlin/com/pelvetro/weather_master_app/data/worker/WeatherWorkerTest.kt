/*
 * Runs the app's background parts under Robolectric, using the real WeatherMasterApplication, its
 * worker factory and a synchronous test WorkManager. Requests go to StubServer, which the
 * companion starts once for the class. setUp seeds one default location and grants notification
 * permission. Teardown cancels all work, drains the main looper and then closes the database, in
 * that order. The tests cover periodic-work scheduling from the settings view model, and a
 * WeatherWorker run that stores weather and feeds notifications, a broadcast and a placed widget.
 * They also cover the alarm-driven daily forecast notification, which sets itself again after
 * firing.
 */
package com.pelvetro.weather_master_app.data.worker

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import com.pelvetro.weather_master_app.widgets.weather.WeatherWidgetReceiver
import kotlinx.serialization.json.Json
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelvetro.weather_master_app.WeatherMasterApplication
import com.pelvetro.weather_master_app.core.di.AppModule
import com.pelvetro.weather_master_app.core.model.sources.Source
import com.pelvetro.weather_master_app.core.network.StubServer
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.data.local.entity.location.WeatherLocationEntity
import com.pelvetro.weather_master_app.data.local.mapper.weather.toDomain
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.data.worker.notification.BackgroundUpdateNotificationConfig
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotification
import com.pelvetro.weather_master_app.feature.notifications.scheduled.NotificationScheduler
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel
import com.pelvetro.weather_master_app.feature.notifications.scheduled.ScheduledNotification
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** Background updates, the worker's run against the stand-in, and the scheduled forecast notification. */
@RunWith(RobolectricTestRunner::class)
class WeatherWorkerTest {
    /**
     * The application itself is needed, because its workerFactory supplies the dependencies for
     * WeatherWorker and Glance workers.
     */
    private val app: WeatherMasterApplication = ApplicationProvider.getApplicationContext()
    /**
     * Opened on first use, after setUp has set up the test WorkManager; teardown closes this same
     * instance.
     */
    private val db by lazy { AppModule.provideDatabase(app) }
    /**
     * A getter, so each read lists every notification posted so far through the shadow
     * NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        // SynchronousExecutor runs enqueue and cancel on the calling thread, so WorkInfo can be
        // read right after each call.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Seeded with WMO_SEVERE_WEATHER as alert source and marked default. The worker, the
        // widget and the forecast notification below all read this location.
        runBlocking {
            // Oslo lies in the stand-in's Oslofjord warning area.
            db.weatherContextDao().insertWeatherLocation(
                WeatherLocationEntity(
                    "oslo", "Oslo", "Norway", 59.91273, 10.74609, "Europe/Oslo", Source.OPEN_METEO, "",
                    false, false, "NO", true, false, Source.WMO_SEVERE_WEATHER, Source.OPEN_METEO, null
                )
            )
        }
    }

    /**
     * The placed widget's Glance session runs as a worker: it is stopped while its WorkManager is open (the
     * cancellation runs on the main looper). Left running, its future was collected in a later test and
     * failed it there with WorkManager's database closed.
     */
    @After
    fun stopWorkAndCloseDatabase() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        shadowOf(Looper.getMainLooper()).idle()
        db.close()
    }

    @Test
    fun backgroundUpdatesScheduleOnePeriodicRunAtTheChosenInterval() {
        val workManager = WorkManager.getInstance(app)
        // Looks the work up by its unique name, so a single entry means rescheduling replaced the
        // earlier request.
        fun work() = workManager.getWorkInfosForUniqueWork(WeatherBackgroundUpdateScheduler.WORK_NAME).get()

        val settings = BackgroundUpdatesViewModel(app)
        // Two calls under one unique name leave one request, and the later interval wins: 120
        // minutes, or 7,200,000 ms.
        settings.scheduleWeatherUpdates(60)
        settings.scheduleWeatherUpdates(120)
        val scheduled = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        assertEquals(TimeUnit.MINUTES.toMillis(120), scheduled.periodicityInfo!!.repeatIntervalMillis)

        // Disabling cancels the work rather than removing it, so its info is still listed, now
        // CANCELLED.
        settings.disableWeatherUpdates()
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)
    }

    @Test
    fun workerStoresTheWeatherAndNotifiesEachNewAlertOnce() = runBlocking {
        // Each output the worker feeds is switched on first: the ongoing notification, the outside
        // broadcast and alert notifications.
        PreferencesHelper.setBool("isOnGoingNotificationEnabled", true)
        PreferencesHelper.setBool("isSendDataToGadgetbridge", true)
        AppPrefs.current.setAlertNotificationEnabled(true)
        // Makes the package manager resolve the generic-weather action to one package. The sent
        // intent is later checked to target that package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(GADGETBRIDGE_ACTION),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "nodomain.freeyourgadget.gadgetbridge"; name = "GB" } }
        )
        // A placed widget gets the default location's weather.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(
            7, AppWidgetProviderInfo().apply { provider = ComponentName(app, WeatherWidgetReceiver::class.java) }
        )
        // Each call builds a fresh worker through the app's factory and calls doWork directly,
        // outside WorkManager's queue.
        fun runWorker() = runBlocking {
            TestListenableWorkerBuilder.from(app, WeatherWorker::class.java).setWorkerFactory(app.workerFactory).build().doWork()
        }

        // The stored update time may be at most a minute before the run began, so rows written
        // before the test cannot pass.
        val before = System.currentTimeMillis()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val stored = db.weatherContextDao().getWeatherForLocation("oslo")!!
        assertTrue(stored.current!!.lastUpdatedInMilli >= before - 60_000)

        // single fails on zero or several ongoing notifications. The flag check confirms the
        // notification is marked ongoing.
        val ongoing = notifications.single { it.channelId == BackgroundUpdateNotificationConfig.CHANNEL_ID }
        assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(1, notifications.count { it.channelId == AlertNotification.CHANNEL_ID })

        // The weather goes out as a JSON string extra with temperatures in kelvin. A stored 4.5 °C
        // becomes 277.65, sent as 278.
        val sent = shadowOf(app).broadcastIntents.single { it.action == GADGETBRIDGE_ACTION }
        assertEquals("nodomain.freeyourgadget.gadgetbridge", sent.`package`)
        val json = JSONObject(sent.getStringExtra("WeatherJson")!!)
        assertEquals("Oslo, Norway", json.getString("location"))
        assertEquals((stored.current!!.temperature!! + 273.15).roundToInt(), json.getInt("currentTemp"))

        // Widget id 7 was bound above. Its Glance state holds the WidgetWeather JSON the worker
        // wrote.
        val widgetState = getAppWidgetState(app, WeatherWidgetStateDefinition, GlanceAppWidgetManager(app).getGlanceIdBy(7))
        assertEquals("Oslo, Norway", Json.decodeFromString<WidgetWeather>(widgetState.json!!).locationName)

        // The same warning on the next run is not notified again.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // The second run meets the same alert, so the alert notification count stays at one.
        assertEquals(1, notifications.count { it.channelId == AlertNotification.CHANNEL_ID })
    }

    @Test
    fun scheduledNotificationFiresWithTheDaysForecastAndSetsTheNextDay() {
        AppPrefs.current.setTodayForecastNotificationEnabled(true)
        // 8:30 today may already be past. The assertions accept only a future trigger at 8:30, so
        // the scheduler must move a past time forward.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 30) }
        NotificationScheduler.scheduleNotification(app, at.timeInMillis, "today_forecast")

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarmManager.nextScheduledAlarm!!
        val fires = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertEquals(listOf(8, 30), listOf(fires.get(Calendar.HOUR_OF_DAY), fires.get(Calendar.MINUTE)))

        // Replays the alarm's PendingIntent as a broadcast and idles the main looper to deliver
        // it. The notification may be posted off the main thread, so the loop polls for up to 20
        // seconds.
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 20_000
        while (notifications.none { it.channelId == ScheduledNotification.CHANNEL_ID } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        val forecast = notifications.single { it.channelId == ScheduledNotification.CHANNEL_ID }
        // The expected figures come from the weather stored by then, taking the daily entry that
        // matches now in Oslo's zone.
        val weather = runBlocking { db.weatherContextDao().getWeatherForLocation("oslo")!! }.toDomain()!!
        val today = findMatchingDaily(System.currentTimeMillis(), weather.daily, "Europe/Oslo")!!
        val title = forecast.extras.getString(Notification.EXTRA_TITLE)!!
        val text = forecast.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(title, title.startsWith("Today's forecast") && title.endsWith("Oslo, Norway"))
        // The text must contain today's rounded high and low in the form 7° / 2°.
        assertTrue(text, "${today.temperatureMax!!.roundToInt()}° / ${today.temperatureMin!!.roundToInt()}°" in text)

        // Fired once, it is set again for the next day; turning it off takes the alarm away.
        assertNotNull(alarmManager.nextScheduledAlarm)
        // Cancelling with the same type key removes the pending alarm.
        NotificationScheduler.cancelScheduledNotification("today_forecast", app)
        assertNull(alarmManager.nextScheduledAlarm)
    }

    companion object {
        /**
         * Used both to register the resolving package and to find the sent broadcast.
         */
        private const val GADGETBRIDGE_ACTION = "nodomain.freeyourgadget.gadgetbridge.ACTION_GENERIC_WEATHER"

        /**
         * The server lives for the whole class, so every test's worker and receiver calls reach
         * it.
         */
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
