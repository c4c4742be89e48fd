/*
 * Shows precipitation details for one forecast day of one location, as a rain bar chart followed
 * by a snow section. PrecipitationScreen asks the view model to load units and weather. Once
 * weather with hourly data is present, it narrows the hourly list to the chosen day and passes the
 * rain and snow series to the private BarChart. BarChart turns raw values into scaled bar heights,
 * y-axis ticks, colours, sampled probability labels and six-hourly time labels, then hands them to
 * MatBarChart. SnowHeader draws the title row above the snow chart.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens

import android.content.Context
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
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
import com.pelvetro.weather_master_app.feature.blocks.components.MatBarChart
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows the day at position index in the daily list. index must lie within weatherData.daily,
 * because every daily lookup below indexes it directly.
 */
@Composable
fun PrecipitationScreen(navController: NavController, index: Int = 0, locationId: String) {
    val blockScreenViewModel: BlocksScreenViewModel = hiltViewModel()

    // Keyed on Unit, so units and weather for locationId are requested once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        blockScreenViewModel.also {
            it.getUnitsOnce()
            it.getWeather(locationId)
        }

    }


    val state = blockScreenViewModel.uiState.value

    val weatherData = state.weather

    // Until both the weather and its hourly list are present the screen emits nothing. These
    // returns come after the load request above, so the request still starts.
    weatherData ?: return
    val hourlyForecastArray = weatherData.hourly ?: return
    val context = LocalContext.current


    val unitState = state.units
    // Keeps only the hourly entries that findMatchingHourly matches to the selected day's
    // timestamp. The weather source is passed along with the list.
    val filteredHourly = findMatchingHourly(
        forecastList = hourlyForecastArray, dailyTimestamp = weatherData.daily[index].time,
        weatherSource = weatherData.location.source
    )

    val dailyDate =
        toDateString(weatherData.daily[index].time, timeZoneId = weatherData.location.timezone)
    val precipitationSum = weatherData.daily[index].rainSum
    // Smallest hourly rain of the day, used as the rain chart's lower bound. minOf needs a
    // non-empty filtered list.
    val maxPrecipitationMM = filteredHourly.minOf { it.rain }
    // A missing daily snowfall total counts as 0.0, so the snow chart still has an upper bound.
    val snowfallSum = weatherData.daily[index].snowfallSum ?: 0.0
    val maxSnowfallCM = filteredHourly.minOf { it.snowfall ?: 0.0 }
    val hourlySnow = filteredHourly.map { it.snowfall }
    // Nullable per-hour probabilities. They are only checked for whether any hour has a value.
    val hasPrecipitationProbability = filteredHourly.map { it.precipitationProbability }

    LargeTopBarScaffold(
        topBarTitle = stringResource(R.string.weather_precipitation),
        prevPage = { NavigateUpBtn(navController) },
        action = {
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = dailyDate,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        },

        ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(it), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {


            // The rain chart spans from the day's smallest hourly rain up to the daily total.
            // Probabilities are shown when at least one hour has one, and hours without one become
            // 0.
            BarChart(
                max = precipitationSum,
                min = maxPrecipitationMM,
                times = filteredHourly.map { it.time },
                values = filteredHourly.map { it.rain },
                zoneId = weatherData.location.timezone,
                unit = unitState.precipitationUnit,
                probability = if (hasPrecipitationProbability.any { it != null })
                    filteredHourly.map { it.precipitationProbability ?: 0 }
                else null,
                context = context
            )

            Gap(14.dp)

            SnowHeader()

            // A single hour without snowfall data replaces the whole snow chart with a notice.
            if (hourlySnow.contains(null)) {
                NoHourlyDataAvailable()
            } else {
                BarChart(
                    max = snowfallSum,
                    min = maxSnowfallCM,
                    times = filteredHourly.map { it.time },
                    values = filteredHourly.map { it.snowfall ?: 0.0 },
                    zoneId = weatherData.location.timezone,
                    unit = unitState.precipitationUnit,
                    probability = if (hasPrecipitationProbability.any { it != null }) {
                        // On a day with no snow, the probability list collapses to a single 0.
                        // BarChart's sampling then reads index 0 for all five labels, so each
                        // label shows "0%".
                        if (hourlySnow.any { it != 0.0 })
                            filteredHourly.map { it.precipitationProbability ?: 0 }
                        else listOf(0)
                    } else null,
                    context = context
                )
            }

            // Bottom gap equal to the system bar inset plus 30 dp, so the last chart can scroll
            // clear of it.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)
        }
    }
}


/**
 * Converts one hourly series into the label, height and colour lists that MatBarChart takes.
 * times, values and probability are read in the same hourly order.
 */
@Composable
private fun BarChart(
    max: Double,
    min: Double,
    times: List<Long>,
    values: List<Double>,
    zoneId: String,
    unit: PrecipitationUnit,
    probability: List<Int>?,
    context: Context
) {

    val appPrefs = LocalAppPrefs.current
    val is24Hr = appPrefs.is24HrTimeFormat

    // Number of probability labels. For a 24-entry list, the slice below takes indices 6, 12 and
    // 18, giving three time labels. Fewer than seven entries gives none.
    val barCount = 5
    // Time labels for every sixth hour, starting at index 6
    val slicedTimes = times.slice(6..times.lastIndex step 6)

    // Bar heights scaled between min and max, at least 5
    val barValues = values.map {
        // Example: with min 0 and max 10, a value of 2.5 is 25 percent and gets a height of 40 out
        // of 160. When max equals min and the value equals both, 0/0 is NaN and the bar falls back
        // to 5.
        val percent = ((it - min) / (max - min)) * 100
        if (percent.isNaN()) 5 else max(((percent / 100) * 160).roundToInt(), 5)
    }

    // Seven y-axis ticks from max down to 0 in sixths. A max of 3.0 gives 3.0, 2.5, 2.0, 1.5, 1.0,
    // 0.5 and 0.0.
    val yAxisValues = (6 downTo 0).map { it * (max / 6.0) }

    // Each bar's colour comes from its raw value, compared against fixed thresholds in whatever
    // unit the values arrive in. Values of 0 or less get the first colour, and the later bands
    // break at 1.0, 2.5, 7.5, 20.0 and 50.0.
    val abbrColors = values.map {
        when {
            it <= 0.0 -> Color(0xFFE0E0E0)
            it < 1.0 -> Color(0xFFB3E5FC)
            it < 2.5 -> Color(0xFF4FC3F7)
            it < 7.5 -> Color(0xFF1E88E5)
            it < 20.0 -> Color(0xFF1565C0)
            it < 50.0 -> Color(0xFF6A1B9A)
            else -> Color(0xFFD50000)
        }
    }

    // Five probabilities sampled evenly across the list
    val abbr: List<String>? = probability?.let { probs ->
        List(barCount) { i ->
            val idx = ((probs.size - 1) * (i.toDouble() / (barCount - 1))).toInt()
            "${probs[idx]}%"
        }
    }

    // With 24 probabilities, the sampled indices are 0, 5, 11, 17 and 23, because each fractional
    // index is truncated. The arguments go in positionally: probability labels (empty when there
    // are none), time labels, y-axis labels to one decimal, raw values, scaled heights, the
    // formatted maximum, the unit name, the max-for-the-day caption, the colours and a 250 dp
    // height.
    MatBarChart(
        abbr?.map {
            @Composable {
                Text(
                    if (probability == null) "-" else it,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        } ?: emptyList(),
        slicedTimes.map {
            @Composable {
                // The time label follows the 12- or 24-hour preference from LocalAppPrefs and is
                // formatted in the location's time zone.
                Text(
                    if (is24Hr) to24HourTimeString(it, zoneId)
                    else to12HourTimeString(it, zoneId),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        },
        yAxisValues.map { "%.1f".format(it) },
        values,
        barValues,
        "%.1f".format(max),
        toName(unit, context, true),
        stringResource(R.string.weather_max_for_the_day),
        abbrColors,
        250.dp
    )
}


/**
 * Title row for the snow section: a snowflake icon and a label, both in the theme's secondary
 * colour, indented 18 dp above the snow chart.
 */
@Composable
private fun SnowHeader() {
    Row(
        Modifier.padding(start = 18.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Symbol(
            R.drawable.snowflake_24px,
            tint = MaterialTheme.colorScheme.secondary
        )
        Text(
            stringResource(R.string.weather_snow_block),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }

}
