/*
 * Draws a card with a horizontally scrolling bar chart of hourly UV index values. Each bar's
 * height is scaled between the lowest and highest UV values in the list, and its colour comes from
 * the rounded UV level. Under each bar are the value, formatted for the app locale, and a time
 * label in the zone given. The time label uses a 12-hour or 24-hour format according to the app
 * preferences.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.uvindex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.uv.getUvIndex
import com.pelvetro.weather_master_app.core.model.weather.uv.toColor
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader

import kotlin.math.roundToInt

@Composable
fun UvIndexHourlyCard(data: List<WeatherHourly>, zoneId: String) {
    val prefs = LocalAppPrefs.current

    // The lambda is rebuilt only when prefs or zoneId changes. The 12/24-hour check still runs on
    // every call, so each item reads the current preference value.
    val formatTime = remember(prefs, zoneId) {
        { time: Long ->
            if (prefs.is24HrTimeFormat()) time.to24HourTimeString(zoneId)
            else time.to12HourTimeString(zoneId)
        }
    }
    // These are preconditions: data must not be empty, or maxOf and minOf throw, and every uvIndex
    // must be non-null, or the !! throws. The chart's scale comes only from the values in this
    // list.
    val max = data.maxOf { it.uvIndex!! }.toDouble()
    val min = data.minOf { it.uvIndex!! }.toDouble()

    Surface(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2
    ) {
        Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast), R.drawable
                    .schedule_48px
            )
            // The row has a minimum height of 200 dp and aligns items to the bottom, so the
            // columns line up along a shared baseline.
            LazyRow(
                Modifier
                    .heightIn(min = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The key adds the index to the timestamp, so two entries with the same time still
                // get distinct keys.
                itemsIndexed(
                    data,
                    key = { index, item ->
                        "${item.time}_${index}"
                    }
                ) { i, item ->
                    val value = item.uvIndex!!

// normalized scale: min → max
                    val norm = ((value - min!!) / (max - min)) * 100.0

// convert to a dp height
                    val displayHeight = if (norm.isNaN()) 5.0 else (norm / 100.0 * 140.0)
                    // Worked example: with min 1, max 9 and value 5, norm is 50 and the height is
                    // 70 dp. The minimum value gives 0, which is raised to 5 dp. When all values
                    // are equal, max minus min is zero, so 0/0 gives NaN and the bar falls back to
                    // 5 dp.
                    val barHeight = maxOf(displayHeight, 5.0) // min visible bar

                    // Together with the gap after the last item, this leaves 16 dp of space at
                    // each end of the scroll content.
                    if (i == 0) Gap(0.dp, 16.dp)
                    Column(
                        Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // BottomCenter stacks the coloured bar on top of the fixed 140 dp track
                        // and anchors both at the bottom, so bars grow upward. The bar is drawn
                        // after the track, so it sits over it.
                        Box(
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(140.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer,
                                content = {

                                })

                            // The colour comes from the rounded value, so 5.6 is coloured as level
                            // 6, while the label below shows the unrounded number.
                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeight.dp),
                                shape = CircleShape,
                                color = getUvIndex(value.roundToInt()).toColor(),
                                content = {

                                })


                        }
                        Gap(5.dp)
                        // The text uses item.uvIndex directly, not the rounded value used for the
                        // colour.
                        Text(
                            formatLocalizedNumber(getCurrentAppLocale(), item.uvIndex, 1),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            formatTime(item.time),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )

                    }
                    // This is the trailing gap that pairs with the leading gap added for the first
                    // item.
                    if (i == data.size - 1) Gap(0.dp, 16.dp)
                }
            }
        }
    }
}
