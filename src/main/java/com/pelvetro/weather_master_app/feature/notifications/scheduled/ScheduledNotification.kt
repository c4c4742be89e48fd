/*
 * Handles the daily alarm for one notification type. It stops if that type is turned off in
 * AppPrefs, and otherwise sets the next day's alarm before doing anything else. It then holds the
 * broadcast open with goAsync while an IO coroutine refreshes the default location's weather,
 * reads it back from the cache together with the units, and posts one notification per type on its
 * own channel.
 */
package com.pelvetro.weather_master_app.feature.notifications.scheduled

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository
import com.pelvetro.weather_master_app.feature.notifications.appLaunchIntent
import com.pelvetro.weather_master_app.feature.notifications.createChannel
import com.pelvetro.weather_master_app.feature.notifications.formatTemperature
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The forecast notification's alarm: refreshes the default location's weather, shows the day's
 * forecast (today's, or tomorrow's for the next-day type) and sets the alarm for the next day.
 */
@AndroidEntryPoint
class ScheduledNotification : Hilt_ScheduledNotification() {
    @Inject
    lateinit var weatherContextRepository: WeatherContextRepository

    @Inject
    lateinit var sourceDataRepository: SourceDataRepository

    @Inject
    lateinit var weatherUnitsRepository: WeatherUnitsRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields in its onReceive, so this call must come before
        // any repository is used.
        super.onReceive(context, intent)
        // Without a type there is nothing to show or reschedule, so the chain for that alarm ends
        // here.
        val type = intent.getStringExtra(NotificationScheduler.EXTRA_TYPE) ?: return
        // A missing time falls back to now, which would move the alarm to the current hour and
        // minute.
        val time = intent.getLongExtra(NotificationScheduler.EXTRA_TIME, System.currentTimeMillis())
        // The receiver can run in a process where no screen has started, so the preferences are
        // loaded before current is read.
        AppPrefs.initPrefs(context)
        val enabled = if (type == TODAY) AppPrefs.current.isTodayForecastNotificationEnabled
        else AppPrefs.current.isNextDayForecastNotificationEnabled
        // A disabled type returns before rescheduling, so its daily alarm is not set again.
        if (!enabled) return
        // Rescheduling comes before the network work, so a failed fetch, missing location or
        // missing permission still leaves tomorrow's alarm in place.
        NotificationScheduler.scheduleNotification(context, time, type)

        // goAsync keeps the broadcast alive past onReceive; finish in the finally block releases
        // it on every path, including the early returns and exceptions.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val location = weatherContextRepository.getDefaultLocation().first() ?: return@launch
                // The callbacks are ignored; the weather to show is read from the cache by
                // location id right after.
                sourceDataRepository.getData(location, onAlerts = {}, onAirQuality = {}, onWeather = {})
                val weather = weatherContextRepository.getCachedWeather(location.id) ?: return@launch
                show(context, type, weather, weatherUnitsRepository.getUnitsOnce())
            } finally {
                pendingResult?.finish()
            }
        }
    }

    private fun show(context: Context, type: String, weather: Weather, units: WeatherUnits) {
        // Without permission nothing is shown, though tomorrow's alarm is already set.
        if (!isNotificationPermissionGranted(context)) return
        val timezone = weather.location.timezone
        val dayOffset = if (type == TODAY) 0L else DAY_MILLIS
        // Example: at 20:00 on Monday the next-day type looks up 20:00 on Tuesday, which picks
        // Tuesday's daily entry in the location's time zone; no matching day means no
        // notification.
        val day = findMatchingDaily(System.currentTimeMillis() + dayOffset, weather.daily, timezone) ?: return
        val title = context.getString(
            if (type == TODAY) R.string.setting_today_forecast_notification
            else R.string.setting_next_day_forecast_notification
        )
        // The parts are condition, then max / min temperature, then the precipitation chance,
        // joined with " · "; a null chance drops out instead of leaving an empty segment.
        val text = listOfNotNull(
            day.weatherCondition.toLabel(context),
            "${formatTemperature(day.temperatureMax, units)} / ${formatTemperature(day.temperatureMin, units)}",
            day.precipitationProbabilityMax?.let { "$it%" },
        ).joinToString(" · ")
        createChannel(context, CHANNEL_ID, context.getString(R.string.weather_daily_forecast))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(day.weatherCondition.dayIcon)
            .setContentTitle("$title · ${getFullLocationName(weather.location)}")
            .setContentText(text)
            .setContentIntent(appLaunchIntent(context))
            .setAutoCancel(true)
            .build()
        // The id comes from the type, so a new notification of a type replaces the previous one of
        // that type.
        NotificationManagerCompat.from(context).notify(type.hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "@sampledev_weather_master_forecast_notification"
        private const val TODAY = "today_forecast"
        /**
         * 86,400,000 ms, a fixed 24 hours added to now for the next-day lookup.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
