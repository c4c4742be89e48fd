/*
 * Renders a scrollable rain or precipitation detail screen for one forecast day, using weather and
 * unit state from a Hilt-provided view model. The composable collects both state flows and draws
 * nothing until weather and its hourly list are present. It then selects the hourly entries for
 * the chosen day and passes them to an hourly card with the location timezone and precipitation
 * unit. A top bar shows the formatted date, and an explanatory card and bottom spacing follow.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.precipitation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText
import com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.components.RainHourlyCard

/**
 * The index picks an entry of weather.daily; 0 stands for today and changes how the hourly
 * matching is done.
 */
@Composable
fun RainScreen(
    navController: NavController,
    index: Int = 0,
    locationId: String,
) {

    val viewModel: BlocksScreenViewModel = hiltViewModel()

    val weatherUi = viewModel.weather.collectAsState().value
    // Returning early emits no UI for this pass; once the collected state changes, recomposition
    // runs again and draws the screen when data is present.
    val weather = weatherUi.weather ?: return

    val hourly = weather.hourly ?: return
    val context = LocalContext.current

    val unitsUi = viewModel.units.collectAsState().value
    val units = unitsUi.units

    // For index 0 the reference time is the current time in the location's timezone and past hours
    // are allowed; for index 2, for example, daily[2].time is used with includePast false.
    val matchingHourly = findMatchingHourly(
        hourly = hourly,
        time = if (index != 0) {
            weather.daily[index].time
        } else getCurrentTimeFor(weather.location.timezone),
        source = weather.location.source,
        timezone = weather.location.timezone,
        includePast = index == 0
    )

    val appPrefs = LocalAppPrefs.current

    // This reads daily[index] even for index 0, so an index outside the daily list throws here or
    // in the call above.
    val dateSelected =
        toDateString(weather.daily[index].time, weather.location.timezone, prefs = appPrefs)

    // The rain title is used when the source reports providesSnowFall(); otherwise the general
    // precipitation title is shown.
    LargeTopBarScaffold(
        title = if (weather.location.source.providesSnowFall()) stringResource(R.string.weather_rain_block) else stringResource(
            R.string.weather_precipitation
        ),
        navigationIcon = { NavigateUpBtn(navController) },
        actions = {
            Text(
                dateSelected,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
            ) {
                RainHourlyCard(matchingHourly, weather.location.timezone, units.precipitationUnit, context)

                Gap(14.dp)


                AboutCard(
                    content = {
                        AboutCardText(stringResource(R.string.weather_about_precipitation))
                    }
                )

                // The system bar bottom inset plus 30dp keeps the last card above the navigation
                // bar when scrolled to the end.
                Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
            }
        }
    )
}
