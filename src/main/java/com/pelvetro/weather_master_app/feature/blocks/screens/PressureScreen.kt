/*
 * Shows one day's hourly sea-level pressure as a bar chart above an explanatory card.
 * PressureScreen gets the view model, starts the unit and weather loads once, then selects the
 * hourly entries that match the daily entry at index. It passes their times and pressures to the
 * private BarChart. BarChart works out trend icons, clamped bar heights, a unit-aware formatter,
 * y-axis ticks and band colors, and hands them all to MatBarChart. Pressures are treated as hPa
 * and converted only for the labels.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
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
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.MatBarChart
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun PressureScreen(navController: NavController, index: Int = 0, locationId: String) {
    val viewModel = hiltViewModel<BlocksScreenViewModel>()

    // Keyed on Unit, so both loads start once when the screen enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getUnitsOnce()
        viewModel.getWeather(locationId)
    }

    val uiState = viewModel.uiState

    val state = uiState.value
    // Nothing is drawn until the weather and its hourly data are present, because the early
    // returns leave the composable empty.
    val weather = state.weather ?: return

    val hourly = weather.hourly ?: return
    val units = state.units

    val context = LocalContext.current
    // index must be a valid position in weather.daily, since it is used directly here and again
    // for the date in the top bar.
    val pressureList = findMatchingHourly(hourly, weather.daily[index].time, weather.location.source)
    val pressureList2 = pressureList.map { it.pressureMsl }

    LargeTopBarScaffold(title = stringResource(R.string.weather_pressure), navIcon = { NavigateUpBtn(navController = navController) }, trailingContent = {
        Text(
            toDateString(
                weather.daily[index].time, weather.location.timezone
            ), modifier = Modifier.padding(end = 16.dp), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }) { innerPadding ->

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start,
        ) {

            // A single hour without a pressure replaces the whole chart with the no-data message,
            // so the ?: 0.0 below never substitutes anything.
            if (!pressureList2.contains(null)) {
                BarChart(
                    pressureList.map { it.time },
                    pressureList.map { it.pressureMsl ?: 0.0 },
                    weather.location.timezone,
                    units.pressureUnit,
                    context
                )
            } else {
                NoHourlyDataAvailable()
            }

            Gap(14.dp)
            AboutCard {
                Text(text = stringResource(R.string.pressure_info_long))
            }


            // Adds the system bar inset so the last content scrolls clear of the navigation bar.
            Gap(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 30.dp)

        }
    }

}

@Composable
private fun BarChart(
    times: List<Long>, values: List<Double>, zoneId: String, unit: PressureUnit, context: Context
) {
    val prefs = LocalAppPrefs.current
    val is24HourFormat = prefs.is24HrTimeFormat()

    // The tick list is sorted descending so the highest value comes first. Inch ticks are used as
    // written, while hPa ticks are also used for any other unit and converted later by the
    // formatter.
    val yTicksLabel = when (unit) {
        PressureUnit.HPA -> listOf(980, 995, 1010, 1025, 1040)
        PressureUnit.INHG -> listOf(28, 29, 30, 31)
        else -> listOf(980, 995, 1010, 1025, 1040)
    }.sortedDescending()

    // Trend icon per hour, based on the change from the previous hour
    val icons = values.mapIndexed { index, value ->
        val prev = values.getOrNull(index - 1) ?: value
        // The threshold is 0.5 in the raw hPa values. For example, 1012.0 after 1011.3 is +0.7,
        // which gives the up icon. The first hour compares with itself, so it is always flat.
        when {
            value - prev > 0.5 -> R.drawable.trending_up_24px
            value - prev < -0.5 -> R.drawable.trending_down_24px
            else -> R.drawable.trending_flat_24px
        }
    }

    // The scaling bounds are fixed in hPa whatever the display unit is.
    val minY = 980.0
    val maxY = 1040.0
    val range = (maxY - minY)
    val maxBarHeightDp = 170.dp
    val minBarHeightDp = 48.dp

    // Bar heights scaled into the hPa range, with a minimum height
    val normalizedValues = values.map { value ->
        val clamped = (value - minY) / range
        // For example, 1010 hPa gives (30 / 60) × 170 = 85 dp, while 970 hPa clamps to 0.
        val rawHeight = (clamped.coerceIn(0.0, 1.0) * maxBarHeightDp.value).roundToInt()
        // Any bar below 48 dp is raised to 48, so low readings stay visible.
        rawHeight.coerceAtLeast(minBarHeightDp.value.roundToInt())
    }

    val formatter = remember(unit) {
        { value: Double ->
            val conv = PressureUnit.HPA.convert(value, unit)
            if (unit != PressureUnit.HPA) {
                "%.2f".format(Locale.ROOT, conv)
            } else {
                conv?.roundToInt().toString()
            }
        }
    }

    // The raw pressures go in as normalizedValues and the computed dp heights go in as
    // displayValues. The time labels take every sixth timestamp from index 6, so 24 hours give the
    // labels at 6, 12 and 18.
    MatBarChart(
        // Seven icons sampled evenly across the hours
        icons = (0..6).map { i ->
            val iconIndex = (i * (icons.size - 1) / 6.0).toInt()
            icons[iconIndex]
        }.map {
            @Composable {
                Symbol(
                    it, size = 18.dp
                )
            }
        },
        labels = times.slice(6 until times.size step 6).map { time ->
            @Composable {
                Text(
                    text = if (is24HourFormat) time.to24HourTimeString(zoneId)
                    else time.to12HourTimeString(zoneId), style = MaterialTheme.typography.labelMedium
                )
            }
        },
        yTicksLabel = yTicksLabel.map { if (unit == PressureUnit.INHG) it else formatter(it.toDouble()).toDouble().roundToInt() },
        normalizedValues = values,
        displayValues = normalizedValues,

        badgeLabel = formatter(values.average()),
        badgeUnit = toName(unit, true, context),

        colors = values.map {
            // The color bands use the rounded hPa value. For example, 1009.6 rounds to 1010 and
            // lands in the fourth band.
            val v = it.roundToInt()
            when {
                v < 980 -> Color(0xFF4A148C)
                v < 995 -> Color(0xFF1565C0)
                v < 1010 -> Color(0xFF43A047)
                v < 1025 -> Color(0xFFF9A825)
                else -> Color(0xFFC62828)
            }
        }, height = 220.dp
    )
}
