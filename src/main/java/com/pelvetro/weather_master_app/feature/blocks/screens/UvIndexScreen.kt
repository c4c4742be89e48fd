/*
 * Shows one day's UV index for a saved location: a bar chart of that day's hourly values, an
 * explanatory card, and a legend of UV categories with their ranges. `UvIndexScreen` asks
 * `BlocksScreenViewModel` for units and weather, then reads its `uiState` and draws nothing until
 * weather with hourly data is present. The daily entry at `index` selects which hourly entries are
 * matched and charted. `BarChart` turns those rounded hourly values into bar heights, colors, and
 * labels sampled every sixth entry, and passes them to `MatBarChart`.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens

import android.content.Context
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.uv.UvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.getUvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.toColor
import com.pelvetro.weather_master_app.core.model.weather.uv.toLabel
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.AvatarIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.MatBarChart
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.components.ScaleCard
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun UvIndexScreen(
    navController: NavController,
    index: Int = 0,
    locationId: String
) {
    val viewModel: BlocksScreenViewModel = hiltViewModel()


    // Keyed on `Unit`, so the unit and weather loads start once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getUnitsOnce()
        viewModel.getWeather(locationId)
    }

    val uiState = viewModel.uiState.value
    // These early returns leave the screen empty until the view model has weather and that weather
    // carries an hourly list.
    val weatherData = uiState.weather ?: return
    val hourlyData = weatherData.hourly ?: return
    val context = LocalContext.current
    // `index` must be a valid position in the daily list, because both this lookup and the date
    // string below read `daily[index]` directly.
    val dayWeather = weatherData.daily.get(index)

    val matched = findMatchingHourly(hourlyData, dayWeather.time, weatherData.location.source)
    // Missing UV readings count as 0.0 in the peak and lowest values, but the chart is only drawn
    // when no reading is missing.
    val peakValue = matched.maxOf { it.uvIndex ?: 0.0 }
    val lowestValue = matched.minOf { it.uvIndex ?: 0.0 }
    val uvIndexValues = UvIndex.entries
    // The date in the top bar is formatted in the location's own time zone, not the device's.
    val dateString = toDateString(
        weatherData.daily[index].time,
        weatherData.location.timezone
    )
    val uvIndexList = matched.map { it.uvIndex }

    LargeTopBarScaffold(
        stringResource(R.string.weather_uv_index),
        navigationIcon = {
            NavigateUpBtn(navController)
        },
        topBarActions = {
            Text(
                dateString,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(end = 16.dp)
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
        ) {
            // One null hourly value is enough to replace the whole chart with the no-data
            // placeholder.
            if (!uvIndexList.contains(null)) {

                BarChart(
                    maxValue = peakValue,
                    minValue = lowestValue,
                    uvDateValues = matched.map { it.time },
                    uvIndexNumbers = matched.map { it.uvIndex?.roundToInt() ?: 0 },
                    zoneId = weatherData.location.timezone,
                    context = context
                )

            } else {
                NoHourlyDataAvailable()
            }
            Gap(14.dp)

            AboutCard {
                Text(stringResource(R.string.weather_uv_index_about))
            }

            Gap(14.dp)

            ScaleCard {


                // Inside this lambda `index` is the `UvIndex` entry and shadows the day-index
                // parameter. One legend row is drawn per entry, in declaration order.
                uvIndexValues.forEach { index ->

                    ListItem(modifier = Modifier.height(45.dp), headlineContent = {
                        Text(toLabel(index, context))
                    }, leadingContent = {
                        AvatarIcon(
                            R.drawable.wb_sunny_24px, bgColor = toColor(index), iconColor = Color.White
                        )

                    }, trailingContent = {
                        Text(
                            getUvIndexScaleFor(index),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }, colors = ListItemDefaults.colors(containerColor = Color.Transparent))

                }
            }

            // The bottom gap equals the system bar inset plus 30 dp, so the last card can scroll
            // clear of the navigation bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }

}

/**
 * Range text shown in the legend's trailing slot. The `when` covers every `UvIndex` entry, so
 * adding an entry without a branch stops compilation.
 */
private fun getUvIndexScaleFor(index: UvIndex): String {
    return when (index) {
        UvIndex.LOW -> {
            "1 - 2"
        }

        UvIndex.MODERATE -> {
            "3 - 5"
        }

        UvIndex.HIGH -> {
            "6 - 7"
        }

        UvIndex.VERY_HIGH -> {
            "8 - 10"
        }

        UvIndex.EXTREME -> {
            "11+"

        }
    }
}

/**
 * Builds the inputs for `MatBarChart` from parallel lists of timestamps and rounded UV values that
 * share one index per hour. Heights are scaled against the raw day minimum and maximum, and the
 * peak is rounded for the headline and axis.
 */
@Composable
private fun BarChart(
    maxValue: Double,
    minValue: Double,
    uvDateValues: List<Long>,
    uvIndexNumbers: List<Int>,
    zoneId: String,
    context: Context
) {

    val is24HrTimeFormat = LocalAppPrefs.current.is24HrTimeFormat

    // Takes every sixth timestamp starting at position 6. For 24 hourly entries that is positions
    // 6, 12 and 18. With seven or fewer entries the range holds at most one position, and with six
    // or fewer it is empty, so no time labels appear.
    val uvTimestampType = uvDateValues.slice(6..uvDateValues.lastIndex step 6)

    val uvIndexMaxNumber = maxValue.roundToInt()
    val y = maxValue
    val minIndex = minValue

    // Scale each value between the day's min and max into a bar height of up to 160, at least 5
    val heights = uvIndexNumbers.map { v ->
        val norm = if (y > minIndex) (v - minIndex) / (y - minIndex) else 0.0
        val percent = norm * 100
        // For example, with min 0.0 and max 8.0, a value of 4 gives norm 0.5, percent 50 and
        // height 80. A value of 0 gives 0, which is raised to the floor of 5. When max equals min,
        // every bar is 5.
        max((percent / 100 * 160.0).roundToInt(), 5)
    }

    // Lists the axis ticks from the rounded peak down, excluding the peak itself. A peak of 8
    // gives "7" down to "0", and a peak of 0 gives an empty list.
    val yAxisValues = (0 until uvIndexMaxNumber).sortedDescending().map { it.toString() }

    // Samples the same positions as the timestamps above, so each category label lines up with its
    // time label.
    val valuesToBeSliced = uvIndexNumbers.slice(6..uvIndexNumbers.lastIndex step 6)

    // Each label is wrapped as a composable lambda so `MatBarChart` can place it, and it shows the
    // category name for the sampled value.
    val uvIndexLabels = valuesToBeSliced.map { value ->
        @Composable {
            Text(
                toLabel(getUvIndex(value), context),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }

    val uvDateLabels = uvTimestampType.map { time ->
        @Composable {
            Text(
                if (is24HrTimeFormat) to24HourTimeString(time, zoneId) else to12HourTimeString(
                    time, zoneId
                ), style = MaterialTheme.typography.labelMedium
            )
        }
    }


    // The category word for the rounded daily peak is shown as the chart's max title.
    val uvIndexMaxWord = toLabel(getUvIndex(uvIndexMaxNumber), context)

    // Each bar is colored by the category of its own rounded value, not by the day's peak.
    val uvIndexColors = uvIndexNumbers.map { toColor(getUvIndex(it)) }


        MatBarChart(
            valueLabels = uvIndexLabels,
            timeLabels = uvDateLabels,
            yAxisValues = yAxisValues,
            barValues = uvIndexNumbers,
            barHeight = heights,
            maxValue = uvIndexMaxNumber.toString(),
            maxValueTitle = uvIndexMaxWord,
            maxValueSubtitle = stringResource(R.string.weather_max_for_the_day),
            barColors = uvIndexColors,
            maxBarHeight = 250.dp,
        )
    }
