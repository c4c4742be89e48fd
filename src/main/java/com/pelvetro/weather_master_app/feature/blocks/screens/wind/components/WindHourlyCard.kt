/*
 * Draws a card holding a sideways-scrolling row of hourly wind bars, one column per entry of the
 * hourly list. The whole list is scanned first to find the lowest and highest wind speed. Each
 * bar's height is scaled between those two values, and its color comes from the unconverted speed.
 * Below each bar sit the speed, converted to the chosen unit, and the hour, formatted in 12- or
 * 24-hour style from the app preferences. An arrow on the bar is rotated to the wind direction
 * when one is present.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.wind.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherHourly
import com.pelvetro.weather_master_app.core.model.weather.WindSpeedUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.model.weather.wind.WindDirection
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun WindHourlyCard(
    data: List<WeatherHourly>, zoneId: String, unit: WindSpeedUnit, context: Context
) {
    // Reads the app preferences from the composition local; the time formatter below is rebuilt
    // only when these preferences or the zone change.
    val prefsState = LocalAppPrefs.current
    val time = remember(prefsState, zoneId) {
        { timestamp: Long ->
            when {
                prefsState.is24HrTimeFormat() -> timestamp.to24HourTimeString(zoneId)
                else -> timestamp.to12HourTimeString(zoneId)
            }
        }
    }
    // Both folds start from the first entry, so the list must be non-empty and every windSpeed
    // must be non-null, otherwise first() or !! throws.
    val maximumWind = data.drop(1).fold(data.first().windSpeed!!) { acc, i -> max(acc, i.windSpeed!!) }
    val minimumWind = data.drop(1).fold(data.first().windSpeed!!) { acc, i -> min(acc, i.windSpeed!!) }
    // Stored speeds are treated as km/h and converted to the chosen unit; the lambda is remembered
    // per unit.
    val formatUnit = remember(unit) {
        { wind: Double ->
            WindSpeedUnit.KPH.convert(wind, unit)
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
                .padding(bottom = 16.dp)
        ) {
            // The header title gets the localized unit name added in parentheses.
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast) + " (${unit.toName(context, true)})",
                R.drawable.schedule_48px
            )

            // heightIn(200.dp) gives the row a minimum height, and Alignment.Bottom lines items up
            // along the bottom edge.
            LazyRow(
                modifier = Modifier.heightIn(200.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The key joins the timestamp with the index, so two entries with the same time
                // still get distinct keys.
                items(
                    count = data.size, key = { index ->
                        val item = data[index]
                        item.time.toString() + "_" + index
                    }) { index ->
                    val item = data.get(index)

                    // Position of this speed in the min–max range, from 0 to 100; for example, min
                    // 5, max 25 and speed 15 give 50. If every speed is equal this is 0/0, which
                    // gives NaN.
                    val percent =
                        ((item.windSpeed!! - minimumWind) / (maximumWind - minimumWind)) * 100

                    val minHeightDp = 48.dp
                    val maxHeightDp = 140.dp

                    // NaN falls back to the 48 dp minimum. Otherwise the height is the share of
                    // 140 dp, rounded and floored at 48: 50% gives 70 dp, while 10% gives 14,
                    // which becomes 48.
                    val height = if (percent.isNaN()) minHeightDp.value.toInt()
                    else max(
                        (percent / 100 * maxHeightDp.value).roundToInt(), minHeightDp.value.toInt()
                    )

                    val heightDp = height.dp

                    // The bands test the unconverted km/h value, so a bar's color does not change
                    // with the chosen display unit.
                    val windSpeedColor = when {
                        item.windSpeed!! < 10.0 -> Color(0xFF42A5F5) // Blue for low
                        item.windSpeed!! < 20.0 -> Color(0xFF66BB6A) // Green for moderate
                        item.windSpeed!! < 40.0 -> Color(0xFFFDD835) // Yellow for high
                        item.windSpeed!! < 60.0 -> Color(0xFFFB8C00) // Orange for very high
                        else -> Color(0xFFC62828)               // Dark red for extreme
                    }

                    // Only the first item emits a 16 dp Gap before its column; the last item emits
                    // one after its column.
                    if (index == 0) {
                        Gap(height = 16.dp)
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Bottom-center alignment draws the colored bar over the full-height 18 dp
                        // track, so every bar rises from the same baseline.
                        Box(contentAlignment = Alignment.BottomCenter) {
                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(maxHeightDp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer
                            ) {

                            }

                            // This bar is wider than the track beneath it, and its height is the
                            // value computed above.
                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(heightDp),
                                shape = CircleShape,
                                color = windSpeedColor,
                            ) {
                                Box(
                                    Modifier.fillMaxSize().padding(top = 6.dp),
                                    contentAlignment = Alignment.TopCenter
                                ) {
                                    // The arrow appears only when a direction exists; it is
                                    // rotated by WindDirection.toDegrees, with 0 degrees if that
                                    // returns null, and tinted with the surface color.
                                    item.windDirection?.let {
                                        Image(
                                            painter = painterResource(R.drawable.weather_wind_arrow_dominant),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(24.dp)
                                                .rotate(
                                                    degrees = WindDirection.toDegrees(item.windDirection)
                                                        ?.toFloat()
                                                        ?: 0f
                                                ),
                                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
                                        )
                                    }
                                }

                            }
                        }

                        Gap(width = 5.dp)

                        // Shows the converted speed rounded to a whole number.
                        Text(
                            text = formatUnit(item.windSpeed!!)?.roundToInt().toString(),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )

                        // The timestamp goes through the remembered formatter, which uses the
                        // 24-hour form when the preference says so and the 12-hour form otherwise.
                        Text(
                            text = time(item.time),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    // Trailing Gap after the last column, matching the one before the first.
                    if (index == data.size - 1) {
                        Gap(height = 16.dp)
                    }
                }
            }
        }
    }
}
