/*
 * Shows the snow detail screen for one forecast day, chosen by index into the daily list, for the
 * location given by locationId. Weather and unit settings come from the shared
 * BlocksScreenViewModel as state, so the screen recomposes whenever either flow emits. It picks
 * the hourly rows matching a start time and formats the day's date for the top bar. The rows then
 * go to SnowHourlyCard inside a scrolling column, followed by a fixed explanatory card.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.precipitation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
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
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.components.SnowHourlyCard

@Composable
fun SnowScreen(navController: NavController, index: Int = 0, locationId: String) {

    val viewModel = hiltViewModel<BlocksScreenViewModel>()
    val weather = viewModel.weather.collectAsState().value.weather


    // While weather or its hourly data is still null, the function returns before emitting any UI,
    // so the screen stays blank until the flow delivers data.
    val hourly = weather?.hourly ?: return
    val context = LocalContext.current
    val units = viewModel.units.collectAsState().value.units
    val timezone = weather.location.timezone


    // With index 0 the match starts from the current time in the location's timezone, while any
    // other index starts from that day's time value; includePast is passed as true in both cases.
    val hourlyData = findMatchingHourly(
        hourly, if (index == 0) {
            getCurrentTimeFor(weather.location.timezone)
        } else {
            // The index must lie within weather.daily, otherwise this lookup throws.
            weather.daily[index].time
        }, weather.location.source, weather.location.timezone,
        includePast = true
    )
    val localTime = LocalAppPrefs.current
    // The title date always comes from daily[index], so for index 0 it shows today's date even
    // though the hourly rows start from now.
    val timeText = toDateString(
        weather.daily[index].time,
        weather.location.timezone,
        prefs = localTime
    )


    LargeTopBarScaffold(
        title = stringResource(R.string.weather_snow_block),
        navigationIcon = {
            NavigateUpBtn(navController = navController)
        },
        actions = {
            Text(
                text = timeText, modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,


                ) {
                SnowHourlyCard(
                    data = hourlyData,
                    zoneId = timezone,
                    unit = units.precipitationUnit,
                    context = context
                )

                // The fixed 14.dp gap separates the hourly card from the about card.
                Gap(14.dp)

                AboutCard {
                    Text(stringResource(R.string.snow_about_desc))
                }

                // The gap adds the system bar bottom inset plus 30.dp, so the last card can scroll
                // clear of the navigation bar.
                Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
            }
        }
    )

}
