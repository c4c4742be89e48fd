/*
 * Draws a card of hourly visibility as a horizontally scrolling row with one vertical bar per
 * hourly entry. For each entry, the bar height comes from visibility in meters measured against a
 * fixed ceiling. Its color comes from the visibility rounded to whole kilometers. The label under
 * each bar shows the value in the chosen distance unit, along with the hour formatted by the
 * 12/24-hour preference. Every entry is expected to carry a non-null visibility, because the item
 * code asserts it with !!.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.visibility.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.DistanceUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun VisibilityHourlyCard(
    data: List<WeatherHourly>,
    zoneId: String,
    unit: DistanceUnit,
    context: Context
) {
    // Height of the background track behind each bar, and also the upper limit for the colored
    // bar.
    val maxHeightDp = 140.dp
    // Visibility at or above this fills the whole track. For example, 25,000 m is 50% of 140 dp,
    // giving 70 dp.
    val maxVisibilityMeters = 50_000.0

    val state = LocalAppPrefs.current

    // The lambda is rebuilt only when the prefs state or the zone changes, so all items share one
    // formatter.
    val formatTime = remember(state, zoneId) {
        { time: Long ->
            if (state.is24HrTimeFormat()) {
                to24HourTimeString(time, zoneId)
            } else {
                to12HourTimeString(time, zoneId)
            }
        }
    }


    // Converts meters into the selected unit, keyed on that unit. The result is nullable, which is
    // why the label uses ?.roundToInt().
    val toDistance = remember(unit) {
        { meters: Int ->
            DistanceUnit.M.convert(meters.toDouble(), unit)
        }
    }

    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2
    ) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)) {

            CardsHeader(
                stringResource(R.string.weather_hourly_forecast) +
                        " (${toName(unit, true, context)})",
                R.drawable.schedule_48px
            )

            // Bottom alignment plus a 200 dp minimum height keeps every column sitting on a common
            // baseline, whatever its bar height.
            LazyRow(
                Modifier
                    .heightIn(min = 200.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {


                items(
                    count = data.size,
                    key = { index -> "${data[index].time}_$index" }
                ) { index ->

                    val hourly = data[index]

                    // Bar height scales with visibility up to 50 km, kept between 5 dp and the full track height
                    val heightPercent = ((hourly.visibility!! - 0) / maxVisibilityMeters) * 100
                    // The bar has a 5 dp floor and is capped at the track height. For example,
                    // 1,000 m gives 2.8 dp and is raised to 5 dp, while 60,000 m gives 168 dp and
                    // is cut to 140 dp.
                    val barHeight = max(
                        heightPercent / 100.0 * maxHeightDp.value,
                        5.0
                    ).coerceAtMost(maxHeightDp.value.toDouble()).dp


                    val km = DistanceUnit.M.convert(hourly.visibility.toDouble(), DistanceUnit.KM)

                    // Rounding happens before the thresholds below, so 0.6 km counts as 1 and 4.5
                    // km counts as 5.
                    val roundedKm = km!!.roundToInt()

                    // Picks one of five color bands: under 1 km, under 5 km, under 10 km, under 20
                    // km, and 20 km or more. The bands are checked in order, so the first match
                    // wins.
                    val barColor = when {
                        roundedKm < 1 -> Color(0xFFC62828)
                        roundedKm < 5 -> Color(0xFFFB8C00)
                        roundedKm < 10 -> Color(0xFFFDD835)
                        roundedKm < 20 -> Color(0xFF43A047)
                        else -> Color(0xFF1565C0)
                    }




                    // Only the first item gets this leading 16 dp spacer, so the row starts inset
                    // while items can still scroll to the card edge.
                    if (index == 0) {
                        Gap(width = 16.dp)
                    }

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Bottom-centre alignment makes the colored bar grow upward from the base
                        // of the track.
                        Box(contentAlignment = Alignment.BottomCenter) {

                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(maxHeightDp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer
                            ) {}


                            // The 38 dp bar is wider than the 18 dp track, so it overlaps the
                            // track on both sides.
                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeight),
                                shape = CircleShape,
                                color = barColor
                            ) {}
                        }

                        Gap(5.dp)

                        val value = toDistance(hourly.visibility)
                        Text(
                            value?.roundToInt().toString(),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            formatTime(hourly.time),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    // Only the last item gets a trailing 16 dp spacer, matching the leading inset.
                    if (index == data.size - 1) {
                        Gap(width = 16.dp)
                    }
                }
            }
        }
    }
}
