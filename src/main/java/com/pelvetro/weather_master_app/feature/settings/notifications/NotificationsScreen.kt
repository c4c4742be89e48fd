/*
 * Shows the notification settings screen, where the user can turn on an ongoing notification,
 * weather-alert notifications and two daily forecast notifications, and can pick a time for each
 * forecast notification. The view model loads the default location, units, weather and alerts, and
 * the toggles need that data before they can post anything right away. Forecast times live in
 * remembered state and are copied to PreferencesHelper keys. One BasicTimePicker serves both
 * forecast slots, and selectedKey decides which slot a submitted time goes to. Scheduling and
 * cancelling go through NotificationScheduler, keyed by "today_forecast" or "next_day_forecast".
 */
package com.pelvetro.weather_master_app.feature.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.components.BasicTimePicker
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotification
import com.pelvetro.weather_master_app.feature.notifications.alert.AlertNotificationIdHelper
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted
import com.pelvetro.weather_master_app.feature.notifications.ongoing.OnGoingNotification
import com.pelvetro.weather_master_app.feature.notifications.rememberNotificationPermissionLauncher
import com.pelvetro.weather_master_app.feature.notifications.scheduled.NotificationScheduler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Composable
fun NotificationsScreen(controller: NavController) {
    val vm: NotificationScreenViewModel = hiltViewModel()
    // Reads the view model's current UI state snapshot, and every block below takes location,
    // weather, units and alerts from it.
    val uiState = vm.uiState.value

    // Keyed on the whole defaultLocation value, so this runs on the first composition and again
    // whenever that value changes, reloading the location and the units each time.
    LaunchedEffect(uiState.defaultLocation) {
        vm.getDefaultLocation()
        vm.getUnitsOnce()
    }

    // Keyed only on the location id, so weather and alerts are fetched again only when the id
    // changes. While the id is null, nothing is requested.
    LaunchedEffect(uiState.defaultLocation?.id) {
        uiState.defaultLocation?.id?.let {
            vm.getWeather(it)
            vm.getAlerts(it)
        }
    }

    // Controls whether the one shared time picker is visible; the action tiles set it and the
    // picker's own callbacks clear it.
    var showTimePicker by remember { mutableStateOf(false) }

    // A new Calendar is built on every recomposition, so both defaults fall on today's date in the
    // device time zone. Seconds and milliseconds are not reset: at 14:05:12.345 the first default
    // becomes today at 08:30:12.345.
    val calendar = Calendar.getInstance()

    calendar.set(Calendar.HOUR_OF_DAY, 8)
    calendar.set(Calendar.MINUTE, 30)
    val todayForecastNotificationDefaultTime = calendar.timeInMillis

    // Reuses the same Calendar, which is why the 08:30 value has to be captured into
    // todayForecastNotificationDefaultTime before these sets overwrite the hour and minute.
    calendar.set(Calendar.HOUR_OF_DAY, 19)
    calendar.set(Calendar.MINUTE, 30)
    val nextDayForecastDefaultTime = calendar.timeInMillis


    // The preference is read only on the first composition, and a missing value counts as off.
    // After that, the state changes only through the switch below.
    var isGlobalOnGoingNotificationEnabled by remember {
        mutableStateOf(
            PreferencesHelper.getBool("isOnGoingNotificationEnabled") ?: false
        )
    }
    // Both saved times are read again on each recomposition but are used only as initial values
    // for the remembered states below; null means nothing has been saved yet.
    val todayForecastNotificationsSavedTime =
        PreferencesHelper.getLong("today_forecast_notification_time")
    val nextDayForecastNotificationSavedTime =
        PreferencesHelper.getLong("next_day_forecast_notification_time")


    val mContext = LocalContext.current
    val prefs = LocalAppPrefs.current
    // These enabled flags come from the LocalAppPrefs provider rather than local state, so the
    // switches show whatever that provider currently holds.
    val isTodayForecastNotificationEnabled =
        prefs.isTodayForecastNotificationEnabled
    val isNextDayForecastNotificationEnabled =
        prefs.isNextDayForecastNotificationEnabled

    // Records which forecast slot the time picker is editing. It stays null until an action tile
    // is tapped.
    var selectedKey by remember { mutableStateOf<String?>(null) }

    // A saved time takes priority; the 08:30 default is used only when no time has been stored
    // under the key.
    var selectedTodayForecastNotificationTime by remember {
        mutableLongStateOf(
            todayForecastNotificationsSavedTime
                ?: todayForecastNotificationDefaultTime
        )
    }

    var selectedNextDayForecastNotificationTime by remember {
        mutableLongStateOf(
            nextDayForecastNotificationSavedTime
                ?: nextDayForecastDefaultTime
        )
    }

    // The time the picker opens on. A null or unknown key falls back to the today slot.
    val selectedTime: Long = when (selectedKey) {
        "today_forecast" -> selectedTodayForecastNotificationTime
        "next_day_forecast" -> selectedNextDayForecastNotificationTime
        else -> selectedTodayForecastNotificationTime
    }

    val isOn24HrFormat = prefs.is24HrTimeFormat
    // Formats 19:30 as "19:30" when the 24-hour setting is on, and as "07:30 PM" in the locale's
    // AM/PM form when it is off.
    val timePattern = if (isOn24HrFormat) "HH:mm" else "hh:mm a"



    // Cancels the scheduled notification for the key, then resets that slot's time to its default
    // both in state and in preferences. Any key other than "today_forecast" resets the next-day
    // slot.
    fun handleNotificationToggleDisable(key: String) {
        NotificationScheduler.cancelScheduledNotification(key, mContext)
        when (key) {
            "today_forecast" -> {
                selectedTodayForecastNotificationTime = todayForecastNotificationDefaultTime
                PreferencesHelper.setLong(
                    "today_forecast_notification_time", todayForecastNotificationDefaultTime
                )
            }

            else -> {
                selectedNextDayForecastNotificationTime =
                    nextDayForecastDefaultTime
                PreferencesHelper.setLong(
                    "next_day_forecast_notification_time",
                    nextDayForecastDefaultTime
                )
            }
        }
    }


    // Hands the millisecond time and the slot key straight to the scheduler; both the switches and
    // the picker's submit use it.
    fun handleNotificationToggle(time: Long, type: String) {
        NotificationScheduler.scheduleNotification(mContext, time, type)
    }

    // Permission is checked once, when this state is first remembered. After that, only the
    // launcher's onGranted callback changes it, setting it to true.
    val notificationsEnabled =
        remember { mutableStateOf(isNotificationPermissionGranted(mContext)) }

    // A denial shows a snackbar and leaves the permission flag false, so the request tile stays
    // visible.
    val launchPermission = rememberNotificationPermissionLauncher(onDenied = {
        SnackbarManager.show(R.string.setting_notification_permission_req)
    }, onGranted = {
        notificationsEnabled.value = true
    })

    val isAlertNotificationEnabled = prefs.isAlertNotificationEnabled
    // A new AlertNotification is made on every recomposition and is used only by the alert switch.
    val alertNotification = AlertNotification(mContext)

    LargeTopBarScaffold(
        title = stringResource(R.string.settings_notifications),
        navigationIcon = { NavigateUpBtn(controller) },
    ) { innerPadding ->


        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {


            // The permission request tile appears only while permission is not granted; the
            // switches below stay disabled until then.
            if (!notificationsEnabled.value) {
                SettingSection(
                    settingTiles = listOf(
                        SettingTile.ActionTile(
                            title = stringResource(R.string.setting_notification_permission_req),
                            onClick = { launchPermission() },
                            highlight = true
                        )
                    )
                )
            }

            val items = listOf(
                SettingTile.SwitchTile(
                    title = stringResource(R.string.setting_on_going_notification),
                    icon = { NotificationIcon(R.drawable.round_notifications_active_24) },
                    checked = isGlobalOnGoingNotificationEnabled,
                    onToggle = { checked ->
                        isGlobalOnGoingNotificationEnabled = checked
                        PreferencesHelper.setBool(
                            "isOnGoingNotificationEnabled", checked
                        )

                        if (checked && uiState.weather != null && uiState.units != null) {
                            // The notification is posted only when weather and units have both
                            // loaded. If the switch is turned on before they arrive, this falls
                            // through to remove, even though the preference is already stored as
                            // on.
                            OnGoingNotification.update(
                                uiState.weather!!, mContext, uiState.units!!
                            )
                        } else {
                            // Runs both when the switch is turned off and when data is still
                            // missing.
                            OnGoingNotification.remove(mContext)
                        }
                    },
                    enabled = notificationsEnabled.value
                ),

                SettingTile.SwitchTile(
                    title = "Alert notifications",
                    subtitle = "Show notifications for weather warnings when available",
                    icon = { NotificationIcon(R.drawable.round_notification_important_24) },
                    checked = isAlertNotificationEnabled,
                    onToggle = { checked ->
                        prefs.setAlertNotificationEnabled(checked)

                        if (checked && uiState.alerts.isNotEmpty()) {
                            // Each currently loaded alert is shown with a fresh id from
                            // AlertNotificationIdHelper. Turning the switch off only stores the
                            // preference and leaves notifications that are already shown alone.
                            uiState.alerts.forEach { alert ->
                                alertNotification.show(
                                    alert = alert,
                                    notificationId = AlertNotificationIdHelper.getNextId()
                                )
                            }
                        }
                    },
                    enabled = notificationsEnabled.value
                )
            )

            // Lists items by index, so adding or reordering entries in items means updating these
            // positions.
            SettingSection(
                settingTiles = listOf(
                    items[0],
                    items[1],
                ),
            )


            // Switching a forecast notification on schedules it at that slot's default time rather
            // than the saved time. Switching it off cancels the schedule and resets the saved time
            // to the default.
            val forecastNotificationsTiles = listOf(
                SettingTile.SwitchTile(
                    title = stringResource(R.string.setting_today_forecast_notification),
                    icon = {
                        NotificationIcon(icon = R.drawable.outline_clock_info_24)
                    },
                    checked = isTodayForecastNotificationEnabled,
                    onToggle = { checked ->
                        prefs.setTodayForecastNotificationEnabled(checked)
                        if (!checked) handleNotificationToggleDisable(
                            "today_forecast"
                        ) else handleNotificationToggle(
                            todayForecastNotificationDefaultTime,
                            "today_forecast"
                        )
                    },
                    enabled = notificationsEnabled.value
                ),
                SettingTile.ActionTile(
                    title = stringResource(R.string.setting_today_forecast_notification_set_time),
                    subtitle = if (isTodayForecastNotificationEnabled) SimpleDateFormat(
                        timePattern, getCurrentAppLocale()
                    ).format(
                        Date(selectedTodayForecastNotificationTime)
                    ) else stringResource(R.string.label_disabled),
                    icon = {
                        NotificationIcon(icon = R.drawable.round_schedule_24)
                    },
                    accentColor = MaterialTheme.colorScheme.tertiary,
                    onClick = {
                        selectedKey = "today_forecast"
                        if (isTodayForecastNotificationEnabled)
                            showTimePicker = true
                    },
                ),
                SettingTile.SwitchTile(
                    title = stringResource(R.string.setting_next_day_forecast_notification),
                    icon = {
                        NotificationIcon(icon = R.drawable.outline_calendar_arrow_up_24)
                    },
                    checked = isNextDayForecastNotificationEnabled,
                    onToggle = { checked ->
                        prefs.setNextDayForecastNotificationEnabled(checked)
                        if (!checked) handleNotificationToggleDisable(
                            "next_day_forecast"
                        ) else handleNotificationToggle(
                            nextDayForecastDefaultTime,
                            "next_day_forecast"
                        )
                    },
                    enabled = notificationsEnabled.value
                ),
                SettingTile.ActionTile(
                    title = stringResource(R.string.setting_next_day_forecast_notification_set_time),
                    subtitle = if (isNextDayForecastNotificationEnabled) SimpleDateFormat(
                        timePattern, getCurrentAppLocale()
                    ).format(
                        Date(selectedNextDayForecastNotificationTime)
                    ) else stringResource(R.string.label_disabled),
                    icon = {
                        NotificationIcon(icon = R.drawable.round_schedule_24)
                    },
                    accentColor = MaterialTheme.colorScheme.tertiary,
                    onClick = {
                        selectedKey = "next_day_forecast"
                        if (isNextDayForecastNotificationEnabled)
                            showTimePicker = true
                    },
                )
            )

            // The forecast switches and their time tiles share one section, each switch followed
            // by its time tile.
            SettingSection(
                settingTiles = forecastNotificationsTiles
            )
        }
    }







    // Drawn outside the scaffold and shown only when showTimePicker is true. On submit it hides
    // itself, stores the chosen millis in the slot that selectedKey names, persists the value, and
    // schedules the notification at that time.
    BasicTimePicker(
        isVisible = showTimePicker,
        onDismiss = {
            showTimePicker = false
        },
        onSubmit = {
            showTimePicker = false

            when (selectedKey) {
                "today_forecast" -> {
                    // The state is updated first, so the value saved to preferences and the
                    // subtitle shown both use the submitted time.
                    selectedTodayForecastNotificationTime = it
                    PreferencesHelper.setLong(
                        "today_forecast_notification_time", selectedTodayForecastNotificationTime
                    )
                }

                else -> {
                    // Any key other than "today_forecast", including null, lands in the next-day
                    // slot.
                    selectedNextDayForecastNotificationTime = it
                    PreferencesHelper.setLong(
                        "next_day_forecast_notification_time",
                        selectedNextDayForecastNotificationTime
                    )
                }
            }
            handleNotificationToggle(it, selectedKey ?: "today_forecast")
        },
        isOn24HrFormat = isOn24HrFormat,
        timeInMillis = selectedTime
    )
}
