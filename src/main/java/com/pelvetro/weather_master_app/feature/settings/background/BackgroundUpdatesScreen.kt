/*
 * Builds the Compose settings screen for periodic weather updates and the options around them.
 * Notification permission is held in remembered state; while it is false, a warning section offers
 * the permission request and the background-updates switch is disabled. The switch and the
 * interval picker first write to the app prefs. Then they ask the Hilt-provided view model to
 * schedule or cancel the periodic work. The Gadgetbridge switch keeps its own remembered state
 * alongside a stored boolean in PreferencesHelper, and changes it only when Gadgetbridge is
 * detected as installed.
 */
package com.pelvetro.weather_master_app.feature.settings.background

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.ui.components.tiles.DialogOption
import com.pelvetro.weather_master_app.core.ui.snackbar.SnackbarManager
import com.pelvetro.weather_master_app.data.worker.gadgetbridge.isGadgetbridgeInstalled
import com.pelvetro.weather_master_app.feature.notifications.isNotificationPermissionGranted
import com.pelvetro.weather_master_app.feature.notifications.rememberNotificationPermissionLauncher
import com.pelvetro.weather_master_app.feature.settings.background.batteryoptimization.BatteryOptimizationHelper

@Composable
fun BackgroundUpdatesScreen(navController: NavController) {

    val context = LocalContext.current

    // The permission check runs only when this state is first remembered. After that, only
    // onPermissionGranted changes it, and nothing in this screen sets it back to false.
    val isPermissionGranted = remember { mutableStateOf(isNotificationPermissionGranted(context)) }

    // Used as the denial callback, so a refusal only shows the message and leaves
    // isPermissionGranted false, keeping the warning visible and the switch disabled.
    val showNotificationSnackbar = {
        SnackbarManager.show(R.string.setting_notification_permission_req)
    }

    // Flipping this state recomposes the screen: the warning section animates away and the
    // background-updates switch becomes enabled.
    val onPermissionGranted = { isPermissionGranted.value = true }

    // The returned launcher is invoked from the warning tile's onClick, and its outcome reaches
    // this screen only through the two callbacks passed here.
    val launcher = rememberNotificationPermissionLauncher(
        onPermissionDenied = showNotificationSnackbar,
        onPermissionGranted = onPermissionGranted
    )

    val viewModel: BackgroundUpdatesViewModel = hiltViewModel()

    val prefs = LocalAppPrefs.current


    // Interval in minutes mapped to its display label
    val intervalsMap = mapOf(
        60 to stringResource(R.string.time_hour, "1"),
        90 to stringResource(R.string.time_hours, "1.5"),
        120 to stringResource(R.string.time_hours, "2"),
        180 to stringResource(R.string.time_hours, "3"),
        240 to stringResource(R.string.time_hours, "4"),
        300 to stringResource(R.string.time_hours, "5"),
        360 to stringResource(R.string.time_hours, "6")
    )

    // Minutes become strings because DialogOption values are strings. The picker hands the chosen
    // value back as a string, which onValueChange parses with toInt; for example, picking the
    // 1.5-hour label yields "90" and then 90.
    val intervalsList = intervalsMap.map { (minutes, label) ->
        DialogOption(value = minutes.toString(), label = label)
    }

    val uriHandler = LocalUriHandler.current

    // Read from PreferencesHelper once when first remembered; a null result, as when the key was
    // never written, falls back to false. Later toggles update both this state and the stored key,
    // so the UI recomposes without rereading preferences.
    val sendToGadgetbridgeState = remember {
        mutableStateOf(
            PreferencesHelper.getBool("isSendDataToGadgetbridge") ?: false
        )
    }



    // Not remembered, so the installed check runs again on every recomposition and drives both the
    // switch's enabled flag and the guard in its callback.
    val isInstalled = isGadgetbridgeInstalled(context)
    LargeTopBarScaffold(
        title = stringResource(
            R.string.setting_background_updates
        ),
        navigationIcon = { NavigateUpBtn(navController) },
        bodyContent = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding),

                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {


                // Composed only while permission is not granted, so granting it hides the request
                // tile for the rest of this screen's life.
                AnimatedVisibility(visible = !isPermissionGranted.value) {
                    SettingSection(
                        listOf(
                            SettingTile.ActionTile(
                                stringResource(R.string.setting_notification_permission_req),
                                stringResource(R.string.setting_notification_permission_secondary),
                                errorColor = MaterialTheme.colorScheme.onErrorContainer,
                                danger = true,
                                onClick = { launcher() }
                            )
                        ),

                        stringResource(
                            R.string.setting_notification,
                        ))
                }

                // The preference is written before scheduling or cancelling, so the stored flag
                // and the work state change together; turning on reuses the stored interval,
                // turning off cancels the work.
                SettingSection(
                    listOf(
                        SettingTile.SwitchTile(
                            stringResource(R.string.setting_background_updates),
                            isChecked = prefs.backgroundUpdatesEnabled,
                            enabled =  isPermissionGranted.value,
                            onCheckedChange = {
                                prefs.setBackgroundUpdates(it)
                                if (it) {
                                    viewModel.scheduleWeatherUpdates(prefs.backgroundUpdatesInterval)
                                } else {
                                    viewModel.disableWeatherUpdates()
                                }
                            },
                        ),
                    ),

                    stringResource(
                        R.string.setting_updates,
                    ),
                    true
                )



                // Tiles are added in display order, so the order of the add calls below is the
                // order shown in the section.
                SettingSection(
                    mutableListOf<SettingTile>().apply {
                        add(
                            SettingTile.DialogOptionTile(
                                stringResource(R.string.setting_update_interval),
                                selectedValue = prefs.backgroundUpdatesInterval.toString(),
                                onValueChange = {
                                    prefs.setBackgroundUpdatesInterval(it.toInt())
                                    if (prefs.backgroundUpdatesEnabled) {
                                        viewModel.scheduleWeatherUpdates(it.toInt())
                                    }
                                },
                                options = intervalsList
                            )
                        )

                        // Navigates by the route string, so it must match the route registered for
                        // the worker information screen in the navigation graph.
                        add(
                            SettingTile.ActionTile(
                                "Worker information",
                                onClick = { navController.navigate("worker_info") }
                            )
                        )

                        add(
                            SettingTile.SwitchTile(
                                "Send data to Gadgetbridge",
                                isChecked = sendToGadgetbridgeState.value,
                                enabled = isInstalled,
                                onCheckedChange = { isEnabled ->
                                    if (!isInstalled) {
                                        SnackbarManager.show(R.string.gadgetbridge_not_available_error)
                                    } else {
                                        // Writes the same key read when the state was created,
                                        // keeping the switch and the stored setting in step.
                                        sendToGadgetbridgeState.value = isEnabled
                                        PreferencesHelper.setBool(
                                            "isSendDataToGadgetbridge",
                                            isEnabled
                                        )
                                    }

                                }
                            )
                        )

                        // Passes the composition's context to BatteryOptimizationHelper, which
                        // handles the actual request.
                        add(
                            SettingTile.ActionTile(
                                stringResource(R.string.setting_disable_battery_opt_title),
                                stringResource(R.string.setting_disable_battery_opt_secondary),
                                onClick = {
                                    BatteryOptimizationHelper.requestDisableBatteryOptimization(
                                        context
                                    )
                                }
                            )
                        )


                        // Only stored in prefs; unlike the update switch, no work is scheduled or
                        // cancelled here.
                        add(
                            SettingTile.SwitchTile(
                                "Show a “New version available” message",
                                isChecked = prefs.isNewVersionMessageEnabled,
                                onCheckedChange = {
                                    prefs.setNewVersionMessageEnabled(it)
                                }
                            )
                        )

                        // Opens an external page through LocalUriHandler, so the platform decides
                        // which app handles it.
                        add(
                            SettingTile.ActionTile(
                                stringResource(R.string.setting_dontkillmyapp_title),
                                stringResource(R.string.setting_dontkillmyapp_secondary),
                                onClick = { uriHandler.openUri("https://dontkillmyapp.com/") }
                            )
                        )
                    },
                    stringResource(R.string.setting_additional)
                )
            }

        })

}
