/*
 * Turns a Weather into the serialised WidgetWeather that the widgets draw, writes it into every
 * placed widget's Glance state, and redraws each one. placedWidgets finds the widget kinds by
 * querying the package manager for the app's own widget-update receivers and instantiating them.
 * Both updateWidgets and saveWidgetConfig rely on it to know which GlanceAppWidget redraws a given
 * id. saveWidgetConfig changes only the config part of one widget's state, and starts a worker run
 * when no weather is stored yet.
 */
package com.pelvetro.weather_master_app.data.worker.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.toFroggy
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.prefs.AppPrefs
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.toWeekdayString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findHourlyIndexForTime
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.location.getFullLocationName
import com.pelvetro.weather_master_app.data.worker.WeatherWorker
import com.pelvetro.weather_master_app.feature.notifications.formatTemperature
import com.pelvetro.weather_master_app.feature.shared.ui.buildDaySummary
import com.pelvetro.weather_master_app.widgets.WeatherWidgetStateDefinition
import com.pelvetro.weather_master_app.widgets.config.WidgetConfig
import com.pelvetro.weather_master_app.widgets.model.WidgetDailyItem
import com.pelvetro.weather_master_app.widgets.model.WidgetHourItem
import com.pelvetro.weather_master_app.widgets.model.WidgetWeather
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

/**
 * Puts the weather into the app's placed widgets and redraws them. Every widget of the app is a
 * Glance widget on WeatherWidgetStateDefinition whose receiver is declared in the manifest; the
 * widget drawn for a placed id is the one its receiver serves.
 */
class WeatherWidgetUpdater(private val context: Context) {

    suspend fun updateWidgets(weather: Weather, units: WeatherUnits) {
        // The weather is encoded once and written unchanged into every widget.
        val json = Json.encodeToString(WidgetWeather.serializer(), toWidgetWeather(weather, units))
        val glanceManager = GlanceAppWidgetManager(context)
        placedWidgets().forEach { (widget, appWidgetIds) ->
            appWidgetIds.forEach { appWidgetId ->
                val glanceId = glanceManager.getGlanceIdBy(appWidgetId)
                // Only the json field is replaced, so the widget's config is kept. The state is
                // written before update so that the redraw reads the new weather.
                updateAppWidgetState(context, WeatherWidgetStateDefinition, glanceId) { it.copy(json = json) }
                widget.update(context, glanceId)
            }
        }
    }

    /**
     * Saves the options chosen on the config screen for one widget and redraws it; a widget placed
     * before any weather was stored for it gets it from a worker run.
     */
    suspend fun saveWidgetConfig(context: Context, appWidgetId: Int, config: WidgetConfig) {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        // updateAppWidgetState returns the state as stored after ReplaceWidgetConfig ran, which
        // still holds any json already there.
        val state = updateAppWidgetState(
            context, WeatherWidgetStateDefinition, glanceId, ReplaceWidgetConfig(config)
        )
        // The kind to redraw is the one whose placed ids include this id; if none does, nothing is
        // redrawn here.
        placedWidgets().firstOrNull { appWidgetId in it.second }?.first?.update(context, glanceId)
        // A null json means no weather has ever been written to this widget, so a one-off worker
        // run is queued to fill it.
        if (state.json == null) WeatherWorker.startNow(context)
    }

    /**
     * Each placed widget kind of this app with the ids placed: the app's receivers of the widget
     * update broadcast, which every widget provider declares.
     */
    private fun placedWidgets(): List<Pair<GlanceAppWidget, IntArray>> {
        // Without an AppWidgetManager there are no widgets to find, so the list is empty.
        val manager = AppWidgetManager.getInstance(context) ?: return emptyList()
        // The query is restricted to this package, so only the app's own providers are found;
        // flags 0 requests no extra resolve info.
        val providers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0
        )
        return providers.mapNotNull { resolved ->
            val className = resolved.activityInfo.name
            val ids = manager.getAppWidgetIds(ComponentName(context, className))
            // The receiver is built through its no-argument constructor only to read its
            // glanceAppWidget. A class that cannot be built, or is not a Glance receiver, becomes
            // null. Such a class is skipped, and so is a kind with no placed ids.
            val receiver = runCatching {
                Class.forName(className).getDeclaredConstructor().newInstance()
            }.getOrNull() as? GlanceAppWidgetReceiver
            if (receiver == null || ids.isEmpty()) null else receiver.glanceAppWidget to ids
        }
    }

    /**
     * The weather as the widgets show it: from the hour in progress on, today first, times in the
     * location's zone and the user's clock format, temperatures in the user's unit.
     */
    private fun toWidgetWeather(weather: Weather, units: WeatherUnits): WidgetWeather {
        // One clock reading serves every comparison with now below, so today, the current icon and
        // the first hour all agree.
        val now = System.currentTimeMillis()
        val timezone = weather.location.timezone
        val today = findMatchingDaily(now, weather.daily, timezone)
        val condition = weather.current.weatherCondition
        // Formats a time in the location's zone, using the 12-hour or 24-hour clock chosen in
        // settings.
        fun time(millis: Long) = if (AppPrefs.current.is24HrTimeFormat) to24HourTimeString(millis, timezone)
        else to12HourTimeString(millis, timezone)

        // Hours from today's start up to 24 hours later (86,400,000 ms); null when no daily entry
        // matches now.
        val todayHours = today?.let { day -> weather.hourly.filter { it.time in day.time until day.time + DAY_MILLIS } }
        // Hours without a UV value are left out before taking the maximum. If no hour has a value,
        // the result is null and the UV time is empty.
        val maxUvHour = todayHours?.filter { it.uvIndex != null }?.maxByOrNull { it.uvIndex!! }
        // Index of the hour in progress, where the hourly row starts.
        val start = findHourlyIndexForTime(weather.hourly.map { it.time }, now)
        // Today is included (>=), so the daily row opens with it; when no day matches now, every
        // day is kept.
        val days = weather.daily.filter { today == null || it.time >= today.time }

        // Nullable values become empty strings. maxUvIndex takes today's daily maximum, or else
        // the highest hourly value; maxUvTime always comes from the hourly peak. For example, a
        // null daily maximum with hourly values 5.4 and 6.6 gives 7, at the 6.6 hour's time. Each
        // hour's icon uses the day matching that hour, so hours past midnight use the next day's
        // entry.
        return WidgetWeather(
            locationName = getFullLocationName(weather.location),
            currentTemp = formatTemperature(weather.current.temperature, units),
            currentCondition = condition.toLabel(context),
            currentIcon = condition.toIcon(today, now),
            weatherCondition = condition,
            currentFrog = condition.toFroggy(today, now),
            summary = today?.let { buildDaySummary(weather, weather.daily.indexOf(it), context, units) }.orEmpty(),
            uvIndex = weather.current.uvIndex?.roundToInt()?.toString().orEmpty(),
            maxUvIndex = (today?.uvIndexMax ?: maxUvHour?.uvIndex)?.roundToInt()?.toString().orEmpty(),
            maxUvTime = maxUvHour?.let { time(it.time) }.orEmpty(),
            hourly = weather.hourly.drop(start).take(HOURS).map { hour ->
                WidgetHourItem(
                    time = time(hour.time),
                    temp = formatTemperature(hour.temperature, units),
                    conditionIcon = hour.weatherCondition.toIcon(
                        findMatchingDaily(hour.time, weather.daily, timezone), hour.time
                    ),
                    precipitationProbability = hour.precipitationProbability?.let { "$it%" },
                )
            },
            daily = days.take(DAYS).map { day ->
                WidgetDailyItem(
                    time = if (day == today) context.getString(R.string.day_today) else day.time.toWeekdayString(timezone),
                    tempMax = formatTemperature(day.temperatureMax, units),
                    tempMin = formatTemperature(day.temperatureMin, units),
                    conditionIcon = day.weatherCondition.dayIcon,
                    conditionName = day.weatherCondition.toLabel(context),
                )
            },
        )
    }

    private companion object {
        /**
         * The widgets get at most 24 hours and 7 days, and fewer when the forecast is shorter.
         */
        const val HOURS = 24
        const val DAYS = 7
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
