/*
 * Renders a humidity and dew-point detail page for one forecast day. HumidityScreen asks
 * BlocksScreenViewModel to load units and weather for locationId. It picks the daily entry at
 * index and collects that day's hourly entries through findMatchingHourly. The hourly humidity and
 * dew-point series go to two private chart builders, BarChart and DewPointBarChart. These turn the
 * values into bar heights, colours, time labels and y-axis labels before handing them to
 * MatBarChart. Each chart is replaced by NoHourlyDataAvailable when any hour lacks its value.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.LargeTopBarScaffold
import com.pelvetro.weather_master_app.core.ui.components.NavigateUpBtn
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.MatBarChart
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun HumidityScreen(navController: NavController, index: Int = 0, locationId: String) {

    val viewModel: BlocksScreenViewModel = hiltViewModel()

    // Keyed on Unit, so both loads run once when the screen enters composition, not on
    // recomposition or when locationId changes.
    LaunchedEffect(Unit) {
        viewModel.getUnitsOnce()
        viewModel.getWeather(locationId)
    }

    val weatherUi = viewModel.uiState.value
    val weather = weatherUi.weather

    // Returns before drawing anything, scaffold included, while the weather or its hourly list is
    // still null.
    if (weather?.hourly == null) return

    // index must be a valid position in weather.daily; the default 0 selects the first day.
    val selected = weather.daily[index]

    val filledHourly = findMatchingHourly(weather.hourly, selected.time, weather.location.source)
    val date = toDateString(weather.daily[index].time, weather.location.timezone);

    // The bounds treat a missing dew point as 0.0 and need filledHourly to be non-empty. They only
    // reach the chart when no dew point is null, because of the check further down.
    val highestNumber = filledHourly.maxOf { it.dewPoint ?: 0.0 }
    val lowestNumber = filledHourly.minOf { it.dewPoint ?: 0.0 }
    val allDewPointData = filledHourly.map { h -> h.dewPoint }
    val allHumidityData = filledHourly.map { h -> h.humidity }

    LargeTopBarScaffold(
        title = stringResource(R.string.weather_humidity),
        navigationIcon = { NavigateUpBtn(navController) },
        actions = {
            Text(
                text = date,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
            )
        },
        pageContent = { container ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(container),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The chart is drawn only when every hour has a humidity value, so the null-to-0
                // fallback in the mapping below only satisfies the type.
                if (!allHumidityData.contains(null)) {
                    BarChart(
                        times = filledHourly.map { it.time },
                        data = allHumidityData.map { h -> h?.roundToInt() ?: 0 },
                        zoneId = weather.location.timezone
                    )
                } else {
                    NoHourlyDataAvailable()
                }
                Gap(14.dp)
                AboutCard {
                    SectionCard(
                        title = "Dew Point",
                        desc = "Shown in celcius (°C)"
                    )
                }

                Gap(14.dp)
                DewPointHeader()
                if (!allDewPointData.contains(null)) {
                    DewPointBarChart(
                        zoneId = weather.location.timezone,
                        dewCostMax = highestNumber,
                        dewCostMin = lowestNumber,
                        times = filledHourly.map { it.time },
                        data = allDewPointData.map { h -> h ?: 0.0 }
                    )
                } else {
                    NoHourlyDataAvailable()
                }

                Gap(14.dp)
                AboutCard {
                    SectionCard(
                        title = "Dew Point",
                        desc = "Dew point: This is the temperature at which air becomes fully saturated and dew forms."
                    )
                    ActionRow {
                        ActionButton("Learn more")
                    }
                }

                // Bottom system-bar inset plus 30dp, so the last card can scroll clear of the
                // navigation bar.
                Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
            }
        },
    )

}


@Composable
private fun BarChart(
    times: List<Long>,
    data: List<Int>,
    zoneId: String
) {
    val prefs = LocalAppPrefs.current
    val use24Hr = prefs.is24HrTimeFormat

    // Labels every sixth hour starting at index 6; for 24 entries that is indices 6, 12 and 18,
    // and hours before index 6 get no label.
    val filteredTimes = times.slice(6..times.lastIndex step 6)

    // 101 values from 100 down to 0; taking indices 0, 10, …, 100 keeps 100, 90, …, 0, which gives
    // eleven ticks.
    val originalYAxis = (100 downTo 0).toList()
    val filteredYAxis = originalYAxis.slice(0..100 step 10)


    val BAR_SCALE = 160f
    val MIN_BAR_HEIGHT = 5f

    // Height is a fixed fraction of 160 with a floor of 5, so a 0% hour still shows a stub; for
    // example 55% gives 88 and 2% gives 3.2, raised to 5.
    val heightList = data.map { value ->
        val raw = (value / 100f) * BAR_SCALE
        max(raw, MIN_BAR_HEIGHT)
    }

    // Colour bands use half-open thresholds, so exactly 20 is amber and exactly 80 falls to the
    // deep-blue else branch.
    val barColors = data.map { value ->
        when {
            value < 20 -> Color(0xFFC62828)   // very low → red
            value < 40 -> Color(0xFFF9A825)   // low → amber
            value < 60 -> Color(0xFF43A047)   // moderate → green
            value < 80 -> Color(0xFF1E88E5)   // high → blue
            else -> Color(0xFF1565C0)   // very high → deep blue
        }
    }


    // Composable content per point on X-axis
    val xAxisContent: List<@Composable () -> Unit> =
        filteredTimes.map { time ->
            @Composable {
                Text(
                    if (use24Hr) {
                        to24HourTimeString(time, zoneId)
                    } else {
                        to12HourTimeString(time, zoneId)
                    }
                    , style = MaterialTheme.typography.labelMedium
                )
            }
        }

    // MatBarChart takes integer heights, so each float height is rounded here after the floor is
    // applied.
    val heightIntList = heightList.map { it.roundToInt() }

    // label1Name is the rounded mean humidity, e.g. [40, 55, 70] gives "55%"; the lower text and
    // second label are left empty.
    MatBarChart(
        lowerText = listOf(),
        xAxisContent = xAxisContent,
        yAxis = filteredYAxis,
        data = data,
        heightList = heightIntList,
        label1Name = data.map { it.toDouble() }.average().roundToInt().toString() + "%",
        label2Name = "",
        barColors = barColors,
        chartHeight = 220.dp
    )
}


@Composable
private fun DewPointBarChart(
    times: List<Long>,
    data: List<Double>,
    zoneId: String,
    dewCostMax: Double,
    dewCostMin: Double
) {
    val prefs = LocalAppPrefs.current
    val use24Hr = prefs.is24HrTimeFormat

    val filteredTimes: List<Long>
    // Exactly 12 entries are labelled from index 0 (indices 0 and 6); any other count starts at 6,
    // so 24 entries give 6, 12 and 18.
    val startIndex = if (times.size != 12) 6 else 0
    filteredTimes = times.slice(startIndex..times.lastIndex step 6)


    // One y label per whole degree between the rounded minimum and maximum, highest first; min 8.4
    // and max 13.6 give 14° down to 8°, seven labels.
    val rangesResults = (dewCostMin.roundToInt()..dewCostMax.roundToInt()).sortedByDescending { it }

    val filteredYAxis = rangesResults.map { num -> "$num°" }

    // Composable content per point on X-axis
    val xAxisContent: List<@Composable () -> Unit> =
        filteredTimes.map { time ->
            @Composable {
                Text(
                    if (use24Hr) {
                        to24HourTimeString(time, zoneId)
                    } else {
                        to12HourTimeString(time, zoneId)
                    }
                    , style = MaterialTheme.typography.labelMedium
                )
            }
        }

    val BAR_SCALE = 170f
    val MIN_BAR_HEIGHT = 5f

    // Maps a value to its integer percentage position between dewCostMin and dewCostMax. When
    // every hour has the same dew point the range is zero, and all bars get 0, which avoids
    // dividing by zero.
    val scalePercent = { value: Double ->
        val range = dewCostMax - dewCostMin
        val percent = if (range == 0.0) 0.0 else ((value - dewCostMin) / range) * 100
        percent.roundToInt()
    }


    // Heights are relative to the day's own spread, not to an absolute scale. With min 8, max 16
    // and a value of 12, scalePercent gives 50 and the height is 0.5 × 170 = 85. The minimum value
    // maps to 0 and is raised to the 5 floor.
    val heightList = data.map { value ->
        val scaledList = scalePercent(value) / 100f
        val raw = scaledList * BAR_SCALE
        val finalHeight = max(raw, MIN_BAR_HEIGHT)
        finalHeight
    }

    // Colours follow the absolute rounded dew point in °C, not the relative bar height, so two
    // bars of equal height on different days can differ in colour.
    val dewPointColors = data.map { value ->
        val rounded = value.roundToInt()
        when {
            rounded < 0 -> Color(0xFF1565C0)   // frost (deep blue)
            rounded < 10 -> Color(0xFF42A5F5)   // very dry air (light blue)
            rounded < 15 -> Color(0xFF66BB6A)   // dry-to-comfortable transition (green)
            rounded < 20 -> Color(0xFFFDD835)   // comfortable limit (yellow)
            rounded < 24 -> Color(0xFFFB8C00)   // humid (orange)
            else -> Color(0xFFC62828)   // very humid / oppressive (red)
        }
    }

    val heightIntList = heightList.map { it.roundToInt() }


    // label1Name is the mean dew point rounded to a whole degree, e.g. [9.6, 12.2, 14.9] averages
    // 12.23 and shows "12°".
    MatBarChart(
        lowerText = listOf(),
        xAxisContent = xAxisContent,
        yAxis = filteredYAxis,
        data = data,
        heightList = heightIntList,
        label1Name = data.average().roundToInt().toString() + "°",
        label2Name = "",
        chartHeight = 240.dp,
        barColors = dewPointColors
    )
}


@Composable
private fun DewPointHeader() {

    // Icon and bold title in the secondary colour, placed above the dew-point chart with a small
    // start inset.
    Row(
        modifier = Modifier.padding(start = 18.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(R.drawable.dew_point_24px, color = MaterialTheme.colorScheme.secondary)
        Text(
            stringResource(R.string.weather_dew_point),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
