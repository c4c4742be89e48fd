/*
 * Shows the forecast for one day. It reads location, weather, units and block layout from the view
 * model and keeps the chosen day index across recreation. It copies that index into a selected
 * daily entry. The day header writes the index, and each card below reads it, so picking a day
 * updates the hero header, summary, hourly list and weather blocks together. Block changes go back
 * through saveBlocks, and nothing is drawn while weather is null.
 */
package com.pelvetro.weather_master_app.feature.daily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.feature.daily.ui.DailyDaysHeader
import com.pelvetro.weather_master_app.feature.daily.ui.DailyForecastHeroHeader
import com.pelvetro.weather_master_app.feature.shared.components.blocks.WeatherBlocks
import com.pelvetro.weather_master_app.feature.shared.ui.HourlyCard
import com.pelvetro.weather_master_app.feature.shared.ui.SummaryCard

@Composable
fun DailyScreen(navController: NavController, index: Int = 0) {
    val viewModel: DailyScreenViewModel = hiltViewModel()
    val context = LocalContext.current

    val appPrefs = LocalAppPrefs.current

    val showSummary = appPrefs.isShowSummary

    val location = viewModel.location.collectAsState().value
    val weatherStore = viewModel.weather.collectAsState().value
    val unitStore = viewModel.units.collectAsState().value
    val weatherBlockStore = viewModel.weatherBlocks.collectAsState().value

    // rememberSaveable keeps the chosen day through configuration changes; the index parameter is
    // only the starting value, so index 2 opens on the third day.
    val selectedIndex = rememberSaveable { mutableIntStateOf(index) }

    // Nothing to show until weather data is loaded
    if (weatherStore.weather == null) return

    // Keyless remember seeds this once from the index parameter, not the saved index; the effect
    // below then copies the current saved index in.
    val selectedDaily = remember {
        mutableStateOf(weatherStore.weather!!.daily[index])
    }

    // Runs on first composition and on each index change, copying daily[selectedIndex] into
    // selectedDaily; an index past the end of the daily list throws.
    LaunchedEffect(selectedIndex.intValue) {
        selectedDaily.value = weatherStore.weather!!.daily[selectedIndex.intValue]
    }

    val title = stringResource(R.string.weather_daily_forecast)

    LargeTopBarScaffold(
        title = title,
        navigationIcon = { NavigateUpBtn(navController) },
    ) { scaffoldPad ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = scaffoldPad.calculateTopPadding())
        ) {
            // A tap sets selectedIndex, which restarts the effect above and recomposes every card
            // that reads the index.
            DailyDaysHeader(
                weather = weatherStore.weather!!,
                units = unitStore.units,
                onSelect = { selectedIndex.intValue = it },
                selectedIndex = selectedIndex.intValue
            )
            // activeLocation is force-unwrapped, so this throws if weather is loaded while no
            // active location is set.
            DailyForecastHeroHeader(
                selectedDaily.value,
                location.activeLocation!!,
                unitStore.units,
                appPrefs
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {

                // The summary card depends only on the app preference read at the top of the
                // screen.
                if (showSummary) {
                    SummaryCard(
                        weatherStore.weather!!,
                        selectedIndex.intValue,
                        context,
                        unitStore.units
                    )
                }
                HourlyCard(
                    weather = weatherStore.weather!!,
                    units = unitStore.units,
                    currentMilli = if (selectedIndex.intValue != 0) {
                        selectedDaily.value.time
                    } else {
                        null
                    },
                    isDaily = true,
                )
                // dailyIndex picks the day the blocks show, and any block list the user edits is
                // passed to viewModel.saveBlocks.
                WeatherBlocks(
                    weather = weatherStore.weather!!,
                    airQuality = null,
                    units = unitStore.units,
                    context = context,
                    blocks = weatherBlockStore,
                    isDaily = true,
                    onUpdateBlocks = {
                        viewModel.saveBlocks(it)
                    },
                    dailyIndex = selectedIndex.intValue,
                    navController,
                )

                // Adds the bottom system-bar inset as trailing space so the last block can scroll
                // clear of the navigation bar.
                Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
            }

        }
    }
}
