/*
 * Shows what WorkManager reports for the unique background-update work. Each WorkInfo gets its own
 * section with its state as the header; an empty list gets a single disabled tile instead. Times
 * are formatted in the app locale with a 12- or 24-hour pattern from prefs. The last successful
 * run comes from a stored preference rather than from WorkManager.
 */
package com.pelvetro.weather_master_app.feature.settings.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.work.WorkManager
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.prefs.helper.PreferencesHelper
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.SettingSection
import com.pelvetro.weather_master_app.core.ui.components.SettingTile
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.data.worker.WeatherBackgroundUpdateScheduler
import com.pelvetro.weather_master_app.data.worker.WeatherWorker
import java.text.SimpleDateFormat
import java.util.Date

/** What WorkManager reports about the background-updates work: state, next run, last successful run, attempts, tags. */
@Composable
fun WorkerInfoScreen(navController: NavController) {
    val context = LocalContext.current
    // remember keeps one flow while this stays in composition, so recompositions do not subscribe
    // again. Because the initial value is empty, the disabled tile shows until the first list
    // arrives.
    val workInfos by remember {
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow(WeatherBackgroundUpdateScheduler.WORK_NAME)
    }.collectAsState(initial = emptyList())

    // For 5 March at 14:30, HH:mm gives "5 Mar, 14:30" and hh:mm a gives "5 Mar, 02:30 PM". Month
    // names and the AM/PM marker follow getCurrentAppLocale.
    val timeFormat = SimpleDateFormat(
        if (LocalAppPrefs.current.is24HrTimeFormat) "d MMM, HH:mm" else "d MMM, hh:mm a",
        getCurrentAppLocale()
    )

    LargeTopBarScaffold(
        title = stringResource(R.string.settings_worker_info),
        navigationIcon = { NavigateUpBtn(navController) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // An empty list means no work is registered under WORK_NAME, which this screen reports
            // as background updates disabled.
            if (workInfos.isEmpty()) {
                SettingSection(
                    listOf(
                        SettingTile.TextTile(
                            stringResource(R.string.setting_background_updates),
                            stringResource(R.string.label_disabled)
                        )
                    )
                )
            }
            workInfos.forEach { info ->
                val nextRun = info.nextScheduleTimeMillis
                // listOfNotNull drops the interval tile for work without periodicityInfo, and the
                // last-run tile when no time was stored. Finished work, or a next-run time of
                // Long.MAX_VALUE, shows never instead of a date. Tags are sorted so their order is
                // stable, one per line.
                SettingSection(
                    listOfNotNull(
                        SettingTile.TextTile(
                            stringResource(R.string.worker_next_schedule),
                            if (info.state.isFinished || nextRun == Long.MAX_VALUE) stringResource(R.string.label_never)
                            else timeFormat.format(Date(nextRun))
                        ),
                        info.periodicityInfo?.let {
                            // This uses integer division by 60,000 ms, so 900,000 ms shows 15 min
                            // and 90,000 ms shows 1 min.
                            SettingTile.TextTile(
                                stringResource(R.string.setting_update_interval),
                                "${it.repeatIntervalMillis / 60_000} min"
                            )
                        },
                        PreferencesHelper.getLong(WeatherWorker.LAST_SUCCESSFUL_RUN_KEY)?.let {
                            // This is read from one preference key, so every section shows the
                            // same last-run time whatever its WorkInfo.
                            SettingTile.TextTile(stringResource(R.string.settings_worker_info_successful_run), timeFormat.format(Date(it)))
                        },
                        SettingTile.TextTile(stringResource(R.string.worker_run_attempt), info.runAttemptCount.toString()),
                        SettingTile.TextTile(stringResource(R.string.worker_tags), info.tags.sorted().joinToString("\n"))
                    ),
                    header = info.state.name
                )
            }
        }
    }
}
