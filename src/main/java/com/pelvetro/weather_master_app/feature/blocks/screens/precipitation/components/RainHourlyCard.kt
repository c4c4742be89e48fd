/*
 * Renders a horizontally scrolling chart of hourly precipitation inside a rounded card.
 * RainHourlyCard reads the time-format preference from LocalAppPrefs and finds the smallest and
 * largest rain values in the list. It scales each hour's bar between those two values and colours
 * the bar by its rain amount. Below each bar it shows the rain converted from millimetres into the
 * chosen unit, the optional precipitation probability and the formatted hour.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.precipitation.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.currentAppLocale
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Requires a non-empty data list, because maxOf and minOf throw on an empty collection. The zoneId
 * is passed through to the time formatters, and context is used only to name the unit in the
 * header.
 */
@Composable
fun RainHourlyCard(
    data: List<WeatherHourly>,
    zoneId: String,
    unit: PrecipitationUnit,
    context: Context
) {
    // Preferences are read once per composition and decide between 24-hour and 12-hour labels in
    // formatTime.
    val state = LocalAppPrefs.current
    val maxRain = data.maxOf { it.rain }
    val minRain = data.minOf { it.rain }
    // Bar heights are in dp. Every bar is at least 5 tall so the driest hours stay visible, and
    // the largest value fills the full 140-tall track.
    val minHeight = 5
    val maxHeight = 140

    fun formatTime(time: Long): String {
        return if (state.is24HrTimeFormat()) to24HourTimeString(time, zoneId)
        else to12HourTimeString(time, zoneId)
    }


    // Rain values arrive in millimetres and are converted into the selected unit only for the
    // label text. Bar heights and colours use the raw millimetre values.
    fun convertRain(value: Double): Double = PrecipitationUnit.MM.convert(value, unit)

    Surface(
        shadowElevation = ShadowElevation.level2,
        tonalElevation = 0.dp,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header title carries the unit's name in parentheses, so the per-bar numbers are
            // shown without a unit.
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast) + " (${unit.toName(context, true)})",
                R.drawable.schedule_48px
            )
            LazyRow(
                modifier = Modifier.heightIn(min = 230.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The key combines the timestamp with the index, so two entries with the same time
                // still get distinct keys.
                items(data.size, key = { index -> "${data[index].time}_$index" }) { index ->
                    val item = data[index]
                    val precipProb = item.precipitationProbability
                    // Min-max normalisation to 0..100. With minRain 0 and maxRain 4, an hour of 1
                    // mm gives 25, which becomes 0.25 × 140 = 35 dp. An hour of 0 gives 0 and is
                    // raised to 5 by the max call.
                    val rainPercentage = ((item.rain - minRain) / (maxRain - minRain)) * 100
                    // All values equal gives NaN; fall back to the minimum bar height
                    val barHeight = if (rainPercentage.isNaN()) minHeight
                    else max(((rainPercentage / 100) * maxHeight).roundToInt(), minHeight)

                    // Colour bands are checked in order on the millimetre value, and the first
                    // match wins. For example, 3.0 fails the under-1 and under-2.5 checks and
                    // lands in the under-7.5 band, while 50 or more falls through to the last
                    // colour.
                    val barColor = when {
                        item.rain <= 0 -> Color(0xFFE0E0E0)
                        item.rain < 1 -> Color(0xFFB3E5FC)
                        item.rain < 2.5 -> Color(0xFF4FC3F7)
                        item.rain < 7.5 -> Color(0xFF1E88E5)
                        item.rain < 20 -> Color(0xFF1565C0)
                        item.rain < 50 -> Color(0xFF6A1B9A)
                        else -> Color(0xFFD50000)
                    }
                    // Gaps emitted inside the first and last items give 16 dp of leading and
                    // trailing space within the scrolling content.
                    if (index == 0) {
                        Gap(width = 16.dp)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The narrow 18 dp track always spans the full maximum height. The wider
                        // 38 dp bar is drawn on top of it and anchored to the bottom, so it grows
                        // upward.
                        Box(contentAlignment = Alignment.BottomCenter) {
                            Surface(
                                color = MaterialTheme.colorScheme.surfaceContainer,
                                shape = CircleShape,
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(maxHeight.dp)
                            ) {}
                            Surface(
                                color = barColor,
                                shape = CircleShape,
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeight.dp)
                            ) {}
                        }
                        Gap(height = 5.dp)
                        Text(
                            formatLocalizedNumber(currentAppLocale, convertRain(item.rain) ?: 0.0, 1),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary,
                        )
                        // The probability line is omitted when the hour has no value. The row's
                        // bottom alignment still keeps every time label on one line.
                        if (precipProb != null) {
                            Text(
                                """$precipProb%""",
                                style = MaterialTheme.typography.titleSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        Text(
                            formatTime(item.time),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // The closing gap is added only after the last item, matching the opening one.
                    if (index == data.size - 1) {
                        Gap(width = 16.dp)
                    }
                }
            }
        }
    }
}
