/*
 * Shows the wind details for one forecast day of a location. It reads the weather and unit
 * settings from the shared view model and picks the hourly entries for the chosen day. It then
 * passes those entries to the hourly wind card. The top bar shows that day's date, formatted in
 * the location's time zone. The body scrolls through the card, an explanatory text card and a gap
 * sized to the system bar inset.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.wind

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
import com.pelvetro.weather_master_app.feature.blocks.screens.wind.components.WindHourlyCard

/**
 * index selects the entry in weather.daily, with 0 meaning today, so it must be a valid position
 * in that list. locationId is not read in this body.
 */
@Composable
fun WindScreen(
    navController: NavController,
    index: Int = 0,
    locationId: String
) {
    val vm = hiltViewModel<BlocksScreenViewModel>()
    val weatherResponse = vm.weather.collectAsState().value
    // Until weather and its hourly list are both present, the composable returns early and draws
    // nothing; collectAsState recomposes it when the values change.
    val weather = weatherResponse.weather ?: return
    val hourly = weather.hourly ?: return
    val unitPrefs = vm.units.collectAsState().value
    val context = LocalContext.current
    val timeZone = weather.location.timezone
    // For today the lookup starts at the current time in the location's time zone with includePast
    // true. For any other day it uses that day's daily time with includePast false.
    val hourlyForDay = findMatchingHourly(
        hourly,
        if (index == 0) getCurrentTimeFor(weather.location.timezone) else weather.daily[index].time,
        weather.location.source,
        weather.location.timezone,
        includePast = (index == 0),
    )
    // Speeds can be null, and the card check below tests this list for nulls.
    val dataPoints = hourlyForDay.map { it.windSpeed }

    // The header date always comes from daily[index], even for today.
    val timTime = weather.daily[index].time
    val appPrefs = LocalAppPrefs.current
    val gmtDate = toDateString(
        timTime,
        weather.location.timezone,
        prefs = appPrefs
    )

    LargeTopBarScaffold(
        title = stringResource(R.string.weather_wind),
        nav = { NavigateUpBtn(navController) },
        actions = {
            Text(
                gmtDate,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // wind speed card
            if (dataPoints.isNotEmpty() && !dataPoints.contains(null)
            ) {
                // Drawn only when the day has at least one hour and every hour has a wind speed;
                // otherwise the screen starts with the gap.
                WindHourlyCard(
                    hourlyForDay,
                    timeZone,
                    unitPrefs.units.windUnit,
                    context
                )
            }

            Gap(14.dp)

            AboutCard {
                Text(stringResource(R.string.wind_about))
            }


            // The bottom space equals the system bar bottom inset plus 30 dp, so the last card can
            // scroll clear of the navigation bar.
            Gap(
                WindowInsets.systemBars
                    .asPaddingValues()
                    .calculateBottomPadding() + 30.dp
            )
        }
    }
}
