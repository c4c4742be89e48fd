/*
 * Renders a card with a horizontally scrolling bar chart of hourly dew points, with one column per
 * entry in the list. The composable first finds the highest and lowest dew point and sets the
 * height of each bar relative to that range. It picks each bar's colour from fixed Celsius bands
 * and labels the bar with the value converted to the chosen unit. Each hour is formatted according
 * to the 12- or 24-hour preference.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components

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
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The list must be non-empty and every entry must have a non-null dewPoint, because maxOf and
 * minOf throw on an empty list and each !! throws on null. Dew points are treated as Celsius.
 */
@Composable
fun DewPointHourlyCard(
    data: List<WeatherHourly>,
    zoneId: String,
    unit: TemperatureUnit,
    context: Context,
) {

    val prefs = LocalAppPrefs.current
    // Keyed on prefs and zoneId, so the lambda is rebuilt only when either of them changes.
    val timeFormatter: (Long) -> String = remember(prefs, zoneId) {
        {
            if (prefs.is24HrTimeFormat) {
                to24HourTimeString(it, zoneId)
            } else {
                to12HourTimeString(it, zoneId)
            }
        }
    }


    // Computed once over the whole list in Celsius, so every bar shares the same scale.
    val high = data.maxOf { it.dewPoint!! }
    val low = data.minOf { it.dewPoint!! }

    // Converts from Celsius into the chosen unit, and is rebuilt only when the unit changes.
    val toUnit: (Double) -> Double = remember(unit) {
        { celsius -> TemperatureUnit.CELSIUS.convert(celsius, unit) }
    }


    Surface(
        color = MaterialTheme.colorScheme.surfaceBright,
        shape = MaterialTheme.shapes.extraLarge,
        shadowElevation = ShadowElevation.level2,
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            CardsHeader(
                text = "${stringResource(R.string.weather_hourly_forecast)} (${unit.toName(context)})",
                icon = R.drawable.schedule_48px)
            // The 200dp minimum leaves room for the 140dp track plus both labels. Bottom alignment
            // lines the columns up along their base.
            LazyRow(
                Modifier
                    .heightIn(min = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                items(
                    count = data.size,
                    key = { index -> "${data[index].time}_$index" }
                ) { index ->

                    val item = data[index]
                    val value = item.dewPoint!!
                    // Gives the value's position within the range, so with low 10, high 20 and
                    // value 15 the result is 50. If every value is equal, this divides 0.0 by 0.0,
                    // which gives NaN, so percent becomes null.
                    val percent = ((value - low) / (high - low) * 100)
                        .toDouble()
                        .takeIf { !it.isNaN() }

                    // Maps the 0–100 range onto the 140dp track, so 50 gives 70dp and a null
                    // percent gives 0dp.
                    val barHeight = (percent ?: 0.0) / 100.0 * 140
                    // A 5dp floor keeps the lowest hour visible as a short pill instead of
                    // vanishing.
                    val barHeightCoerced = max(barHeight, 5.0)

                    // Bar colour by dew point band (°C)
                    val barColor = when {
                        // Bands test the raw Celsius value whatever unit is displayed, so 17 °C
                        // falls in the band below 20.
                        value < 0 -> Color(0xFF1565C0)
                        value < 10 -> Color(0xFF42A5F5)
                        value < 15 -> Color(0xFF66BB6A)
                        value < 20 -> Color(0xFFFDD835)
                        value < 24 -> Color(0xFFFB8C00)
                        else -> Color(0xFFC62828)
                    }

                    // A non-finite input or a non-finite converted result yields null, which the
                    // next line shows as a dash.
                    val dewPointConverted =
                        value.takeIf { it.isFinite() }?.let { toUnit(it) }?.takeIf { it.isFinite() }
                    val temperatureConverted =
                        dewPointConverted?.let { "${it.roundToInt()}°" }
                            ?: "—"

                    // Added only before the first column.
                    if (index == 0) {
                        Gap(width = 16.dp)
                    }

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // BottomCenter anchors the coloured bar to the foot of the 140dp track, so
                        // taller values grow upward. The bar is wider than the track behind it.
                        Box(
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(140.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer,
                            ) {
                            }

                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeightCoerced.dp),
                                shape = CircleShape,
                                color = barColor,
                            ) {}
                        }

                        Gap(height = 5.dp)

                        Text(
                            temperatureConverted, color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                        )


                        Text(
                            timeFormatter(item.time),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )

                    }

                    // Added only after the last column.
                    if (index == data.lastIndex) {
                        Gap(width = 16.dp)
                    }


                }

            }

        }

    }
}
