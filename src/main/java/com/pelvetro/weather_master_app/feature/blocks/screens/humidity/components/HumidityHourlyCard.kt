/*
 * Renders a card with a horizontally scrolling chart of hourly humidity. Each entry of data
 * becomes a grey track with a colored pill whose height scales with the humidity percentage, plus
 * a rounded percent label and a formatted time label. The time formatter is built once per prefs
 * and zone pair and shared by every item. The list order is the left-to-right display order, and
 * each entry's humidity must be non-null.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader

import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun HumidityHourlyCard(data: List<WeatherHourly>, zoneId: String) {
    val prefs = LocalAppPrefs.current

    // Keyed on prefs and zoneId, so the lambda is rebuilt only when either changes. The 12/24-hour
    // preference is read on every call, not when the lambda is created.
    val formatTime = remember(prefs, zoneId) {
        { time: Long ->
            if (prefs.is24HrTimeFormat()) to24HourTimeString(time, zoneId)
            else to12HourTimeString(time, zoneId)
        }
    }

    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast),
                R.drawable.schedule_48px
            )

            // The 200 dp minimum height leaves room for the 140 dp track plus both labels. Bottom
            // alignment keeps every column's labels on one line.
            LazyRow(
                modifier = Modifier.heightIn(min = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The key joins the time with the index, so two entries with the same timestamp
                // still get distinct keys.
                items(
                    data.size,
                    key = { index -> "${data[index].time}_$index" }) { index ->

                    val humidity = data[index].humidity!!
                    // Measured in dp and shared by the track and the pill. A humidity of 100 fills
                    // the full 140.
                    val maxBarHeight = 140
                    // Bar is at least 5 high; a NaN height falls back to the minimum
                    val barHeight = max((humidity / 100.0) * maxBarHeight, 5.0).takeUnless { it.isNaN() } ?: 5.0

                    // Each branch's threshold is an exclusive upper bound. So 20 falls in the
                    // yellow band, 59.9 is green, and 80 or more takes the else branch.
                    val pillColor = when {
                        humidity < 20 -> Color(0xFFC62828) // dry
                        humidity < 40 -> Color(0xFFF9A825) // low
                        humidity < 60 -> Color(0xFF43A047) // normal
                        humidity < 80 -> Color(0xFF1E88E5) // humid
                        else -> Color(0xFF1565C0) // very humid
                    }

                    // The 16 dp edge gaps are emitted inside the first and last items, so they
                    // scroll with the row. A one-entry list gets both gaps.
                    if (index == 0) Gap(horizontal = 16.dp)
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Both surfaces are anchored to the bottom of the Box. The 38 dp pill
                        // therefore grows upward from the base of the narrower 18 dp track.
                        Box(contentAlignment = Alignment.BottomCenter) {

                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(maxBarHeight.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer
                            ) {}

                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeight.dp),
                                shape = CircleShape,
                                color = pillColor
                            ) {}
                        }
                        Gap(5.dp)


                        // The rounded value is shown, so 64.6 displays as 65%.
                        Text(
                            "${humidity.roundToInt()}%",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,

                            )
                        // Formatting depends on the current time-format preference and the zoneId
                        // passed into the card.
                        Text(
                            formatTime(data[index].time),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                    // This mirrors the leading gap, so the last item can scroll fully clear of the
                    // card's edge.
                    if (index == data.size - 1) Gap(horizontal = 16.dp)

                }
            }
        }
    }
}
