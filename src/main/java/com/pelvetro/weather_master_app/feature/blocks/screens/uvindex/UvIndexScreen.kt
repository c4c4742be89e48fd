/*
 * Shows the UV index for one forecast day of a location: it reads the weather state from the
 * shared blocks view model, picks the hourly entries that match the chosen day, and shows them in
 * an hourly card. Below that it shows a fixed description card and a scale card listing every
 * UvIndex level with its colour, label and numeric range. The day is chosen by index into the
 * daily forecast, where 0 means today. If the weather or its hourly data is still null, the
 * composable returns without drawing anything, and it draws again when the collected state
 * changes.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.uvindex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.uv.UvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.toColor
import com.pelvetro.weather_master_app.core.model.weather.uv.toLabel
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.AvatarIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.components.ScaleCard
import com.pelvetro.weather_master_app.feature.blocks.screens.uvindex.components.UvIndexHourlyCard

@Composable
fun UvIndexScreen(navController: NavController, index: Int = 0, locationId: String) {
    // The view model comes from Hilt, so this screen reads the same weather flow that the view
    // model provides for the current navigation entry.
    val viewModel: BlocksScreenViewModel = hiltViewModel()
    // Collecting as state makes a new weather value redraw the whole screen, which runs the hourly
    // matching below again.
    val resp = viewModel.weather.collectAsState()

    // These early returns leave the screen blank rather than showing the placeholder while weather
    // or its hourly list is missing.
    val weather = resp.value.weather ?: return
    val hourlyItem = weather.hourly ?: return
    val ctx = LocalContext.current

    // Today matches from the current time, other days from the start of that day
    val selectedTime = if (index == 0) {
        // Uses the current time in the location's own timezone, not the device's, so matching
        // lines up with the forecast's local hours.
        getCurrentTimeFor(weather.location.timezone)
    } else {
        // index must be a valid position in weather.daily; the same index is read again for the
        // title date.
        weather.daily[index].time
    }

    // includePast is true only for today, and the result can be empty, which the layout below
    // handles.
    val selectedHourly = findMatchingHourly(
        hourlyItem,
        selectedTime,
        weather.location.source,
        weather.location.timezone,
        includePast = index == 0
    )

    val prefs = LocalAppPrefs.current

    // The scale lists the enum entries in declaration order.
    val uvValues = UvIndex.entries

    // This is the selected day's date, formatted in the location's timezone with the user's
    // preferences, and shown at the end of the top bar.
    val date = weather.daily[index].time.toDateString(
        weather.location.timezone,
        prefs = prefs
    )

    // Null where the source gave no UV index; the hours are only passed on once every one has a
    // value.
    val hourlyUvValues = selectedHourly.map { it.uvIndex }

    LargeTopBarScaffold(
        title = stringResource(R.string.weather_uv_index),
        navigationIcon = {
            NavigateUpBtn(navController)
        },
        actions = {
            Text(
                date,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
        ) {

            // One null UV value among the matched hours is enough to replace the whole hourly card
            // with the placeholder. For example, 23 valid hours plus one missing hour shows no
            // chart at all.
            if (selectedHourly.isEmpty() || hourlyUvValues.any { it == null }) {
                NoHourlyDataAvailable()
            } else {
                // The card gets the matched hours themselves, not the extracted UV values, along
                // with the timezone for labelling the hours.
                UvIndexHourlyCard(
                    selectedHourly,
                    weather.location.timezone
                )
            }

            Gap(14.dp)
            AboutCard {
                Text(stringResource(R.string.weather_about_uv_index_desc_1))
                Text(stringResource(R.string.weather_about_uv_index_desc_2))
            }

            Gap(14.dp)

            // Each row joins three lookups for one level: toColor for the icon background, toLabel
            // for the name, and getUvIndexScaleFor for the range text.
            ScaleCard {
                uvValues.forEach { item ->
                    ListItem(
                        modifier = Modifier
                            .height(45.dp),
                        leadingContent = {
                            AvatarIcon(
                                R.drawable.wb_sunny_24px,
                                bgColor = item.toColor(),
                                iconColor = Color.White
                            )
                        },
                        trailingContent = {
                            Text(
                                getUvIndexScaleFor(item),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        },
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent
                        )
                    ) {
                        Text(item.toLabel(ctx))
                    }
                }
            }

            // The bottom gap is the system bar inset plus 30dp, so the last card can scroll clear
            // of the navigation bar. For example, a 48dp bar gives a 78dp gap.
            Gap(
                WindowInsets.systemBars.asPaddingValues()
                    .calculateBottomPadding() + 30.dp
            )

        }
    }
}

/**
 * The when covers every entry without an else branch, so adding a UvIndex entry stops compilation
 * until its range is added here. The ranges are fixed strings and are not translated.
 */
private fun getUvIndexScaleFor(index: UvIndex): String {
    return when (index) {
        UvIndex.LOW -> "1 - 2"
        UvIndex.MODERATE -> "3 - 5"
        UvIndex.HIGH -> "6 - 7"
        UvIndex.VERY_HIGH -> "8 - 10"
        UvIndex.EXTREME -> "11+"
    }
}
