/*
 * Draws one pollutant's hourly concentrations as a row of rounded bars, each with its rounded
 * number beneath. valueOf maps a Pollutant to the matching field of an hour, and
 * PollutantHourlyCard maps every hour through it. The card then finds the row's highest value and
 * scales each bar against it inside a fixed 40dp box. Every column is a fixed 38dp wide with 6dp
 * gaps and 16dp edge gaps, so any row built from the same hours and ScrollState keeps each value
 * under the same hour.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.model.weather.airquality.Pollutant
import com.pelvetro.weather_master_app.core.ui.components.Gap
import kotlin.math.max
import kotlin.math.roundToInt

/** One pollutant's concentration (µg/m³) in an hour, or null when the source gives none. */
internal fun AirQualityHourly.valueOf(pollutant: Pollutant): Double? = when (pollutant) {
    // The when has no else branch, so adding a Pollutant entry stops compilation until it is
    // mapped here.
    Pollutant.PM25 -> pm25
    Pollutant.PM10 -> pm10
    Pollutant.O3 -> ozone
    Pollutant.NO2 -> nitrogenDioxide
    Pollutant.CO -> carbonMonoxide
    Pollutant.SO2 -> sulphurDioxide
}

/**
 * A row of one pollutant's hourly concentrations under the AQI bars. It shares the AQI row's
 * ScrollState and column widths, so each value stays under its hour. Bars are scaled to the
 * highest value of the row.
 */
@Composable
fun PollutantHourlyCard(
    data: List<AirQualityHourly>,
    zoneId: String,
    pollutantType: Pollutant,
    scrollState: ScrollState
) {
    // values keeps one slot per hour, nulls included, so its indices stay aligned with data and
    // with the other rows.
    val values = data.map { it.valueOf(pollutantType) }
    // Nulls are ignored when finding the highest value. A row with no values at all gets 0.0, and
    // the bar code then draws no bars.
    val highest = values.filterNotNull().maxOrNull() ?: 0.0
    // The same number sets the box height and the top of the bar scale, so a bar never grows
    // taller than its box.
    val maxBarHeight = 40

    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            stringResource(pollutantType.label),
            modifier = Modifier.padding(start = 16.dp, bottom = 6.dp),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.horizontalScroll(scrollState)
        ) {
            // The 16dp edge gaps are extra children of the row, so spacedBy also adds 6dp beside
            // them and the first column starts 22dp in. A single value gets both gaps; an empty
            // list gets none.
            values.forEachIndexed { index, value ->
                if (index == 0) Gap(width = 16.dp)
                Column(
                    modifier = Modifier.width(38.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A missing value keeps its column (so the hours stay aligned) with no bar.
                    val barHeight = if (value == null || highest <= 0.0) 0.0
                    else max(value / highest * maxBarHeight, 3.0)
                    // Bars grow upward from the bottom of a 40dp box, so all columns share a
                    // baseline even when a bar is 0dp tall. For example, with a highest value of
                    // 80, a value of 20 gives 20 / 80 * 40 = 10dp. A value of 0.5 would give
                    // 0.25dp and is raised to the 3dp minimum.
                    Box(Modifier.height(maxBarHeight.dp), contentAlignment = Alignment.BottomCenter) {
                        Surface(
                            modifier = Modifier
                                .width(18.dp)
                                .height(barHeight.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.primary
                        ) {}
                    }
                    Gap(height = 3.dp)
                    // roundToInt rounds halves upward, so 12.5 shows as 13.
                    Text(
                        value?.roundToInt()?.toString() ?: "-",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                if (index == values.lastIndex) Gap(width = 16.dp)
            }
        }
    }
}
