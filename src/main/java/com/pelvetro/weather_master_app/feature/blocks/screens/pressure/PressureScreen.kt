/*
 * Composable screen that shows one forecast day's hourly sea-level pressure for a location. It
 * reads weather and unit state from a Hilt view model and picks a reference time. It then selects
 * the matching hourly entries and renders either a pressure card or a no-data placeholder,
 * followed by an explanatory card. If weather or hourly data is absent, it composes nothing.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.pressure

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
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
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.screens.pressure.components.PressureHourlyCard

@Composable
fun PressureScreen(navController: NavController, index: Int = 0, locationId: String) {

    val model: BlocksScreenViewModel = hiltViewModel()
    val state = model.weather.collectAsState().value
    // These early returns leave the screen empty until data arrives; collectAsState recomposes the
    // screen once the state changes.
    val weather = state.weather ?: return
    val hourly = weather.hourly ?: return
    val units = model.units.collectAsState().value.units

    val context = LocalContext.current


    val timezone = weather.location.timezone
    // Index 0 stands for today, so the current time in the location's timezone is used; any other
    // index uses that day's daily timestamp.
    val timeStamp = if (index != 0) {
        weather.daily[index].time
    } else {
        getCurrentTimeFor(timezone)
    }

    val matchedHours = findMatchingHourly(
        hourly = hourly,
        time = timeStamp,
        source = weather.location.source,
        timezone = weather.location.timezone,
        includePast = (index == 0)
    )

    val appPrefs = LocalAppPrefs.current

    // The header date always comes from the daily entry at index, including today.
    val dateStamp = toDateString(weather.daily[index].time, weather.location.timezone, prefs = appPrefs)


    // Pressure values are extracted only to check whether every matched hour has one before
    // drawing the card.
    val pressureList = matchedHours.map { it.pressureMsl }





    // onBack is given a lambda that renders NavigateUpBtn as the navigation slot.
    LargeTopBarScaffold(
        title = stringResource(R.string.weather_pressure),
        onBack = { NavigateUpBtn(navController) },
        actions = {
            Text(
                text = dateStamp,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(end = 16.dp)
            )
        }

    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(it)
        ) {
            // A single missing value blocks the card, so 23 valid hours plus one null pressure
            // still show the placeholder.
            if (pressureList.isNotEmpty() && !pressureList.contains(null)) {
                PressureHourlyCard(
                    matchedHours,
                    timezone,
                    units.pressureUnit,
                    context
                )
            } else {
                NoHourlyDataAvailable()
            }


            Gap(14.dp)

            AboutCard {
                AboutCardText(stringResource(R.string.weather_about_pressure))
            }


            // The gap equals the bottom system-bar inset plus 30dp, so a 48dp navigation bar gives
            // 78dp and the last card can scroll clear of the bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)


        }
    }
}
