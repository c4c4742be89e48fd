/*
 * Draws hourly snowfall as a horizontally scrolling row of rounded bars, each with its value, an
 * optional probability and a time label. The min and max snowfall across the whole list are
 * computed once. Each item then scales its own value against that range to size a bar inside a
 * fixed 140dp track, and picks a colour from fixed centimetre thresholds. Only the number shown
 * under each bar is converted into the selected unit. Times use the 12- or 24-hour formatter,
 * chosen from app preferences and the given zone id.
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
import com.pelvetro.weather_master_app.core.model.weather.PrecipitationUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.roundToInt

@Composable
fun SnowHourlyCard(
    data: List<WeatherHourly>,
    zoneId: String,
    unit: PrecipitationUnit,
    context: Context
) {
    // Preferences come from the composition local, so they also key the time formatter below.
    val appPrefs = LocalAppPrefs.current

    // Keyed on appPrefs and zoneId, so the lambda is rebuilt only when one of them changes. The
    // lambda reads is24HrTimeFormat each time it formats a time.
    val formatTime = remember(appPrefs, zoneId) {
        { time: Long ->
            if (appPrefs.is24HrTimeFormat)
                to24HourTimeString(time, zoneId)
            else
                to12HourTimeString(time, zoneId)
        }
    }

    // Null snowfall counts as 0.0. data must not be empty, because maxOf and minOf throw on an
    // empty list.
    val maxPrecip = data.maxOf { it.snowfall ?: 0.0 }
    val minPrecip = data.minOf { it.snowfall ?: 0.0 }

    // The source values are passed as centimetres and converted into the selected unit for display
    // only. Bar heights and colours always use the unconverted value.
    val convertValue = remember(unit) {
        { cm: Double -> PrecipitationUnit.CM.convert(cm, unit) }
    }



    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // The localized title is joined with the unit's name in parentheses, for example
            // "Hourly forecast (cm)".
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast) + " (${unit.toName(context, true)})",
                R.drawable.schedule_48px
            )

            // Bottom alignment lines up the bottom of every column. This keeps the time labels
            // level even when some items have no probability line.
            LazyRow(
                modifier = Modifier
                    .heightIn(min = 230.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The key combines the time with the index, so items that share a timestamp still
                // get unique keys.
                items(data.size, key = { index -> "${data[index].time}_$index" }) { index ->
                    val hourly = data[index]

                    val precipitation = hourly.snowfall ?: 0.0
                    // Maps the value onto 0–100 within the list's range. For example, with min 0
                    // and max 4, a value of 1 gives 25. When every value is equal, this becomes
                    // 0/0, which is NaN.
                    val normalizedPrecip =
                        (precipitation - minPrecip) / (maxPrecip - minPrecip) * 100


                    // Bar height in dp, scaled to a 140dp track with a 5dp minimum
                    val barHeight = if (normalizedPrecip.isNaN()) {
                        // The NaN case covers a flat series, including all-zero or all-null data,
                        // so every bar gets the 5dp minimum.
                        5
                    } else {
                        // For example, 25 → 35dp. A value of 2 → 2.8 → 3, which is then raised to
                        // the 5dp floor so small amounts stay visible.
                        maxOf((normalizedPrecip / 100 * 140).roundToInt(), 5)
                    }

                    val probability = hourly.precipitationProbability

                    // The thresholds are checked in order against the unconverted centimetre
                    // value, so colours don't change with the selected unit. For example, 3.0
                    // fails every earlier branch and matches < 7.5.
                    val snowColor = when {
                        precipitation <= 0.0 -> Color(0xFFE0E0E0)
                        precipitation < 1.0 -> Color(0xFFB3E5FC)
                        precipitation < 2.5 -> Color(0xFF4FC3F7)
                        precipitation < 7.5 -> Color(0xFF1E88E5)
                        precipitation < 20.0 -> Color(0xFF1565C0)
                        precipitation < 50.0 -> Color(0xFF6A1B9A)
                        else -> Color(0xFFD50000)

                    }

                    // The 16dp gap before the first item and after the last one gives the row its
                    // edge spacing inside the scrolled content.
                    if (index == 0) {
                        Gap(horizontal = 16.dp)
                    }

                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The 18dp track and the wider 38dp bar are stacked and bottom-aligned, so
                        // the bar grows upward from the track's base.
                        Box(contentAlignment = Alignment.BottomCenter) {

                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(140.dp),
                                shape = androidx.compose.foundation.shape.CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer
                            ) {

                            }

                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(barHeight.dp),
                                shape = androidx.compose.foundation.shape.CircleShape,
                                color = snowColor
                            ) {

                            }
                        }


                        Gap(5.dp)

                        // A null conversion result shows as 0.0. The value is formatted for the
                        // app locale with one fraction digit.
                        val formattedNumber = formatLocalizedNumber(
                            getCurrentAppLocale(),
                            convertValue(precipitation) ?: 0.0,
                            1
                        )

                        Text(
                            text = formattedNumber,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The percent line appears only when a probability is present.
                        if (probability != null) {
                            Text(
                                text = "$probability%",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }


                        // The timestamp goes through the formatter that was remembered above for
                        // the current zone and time-format preference.
                        Text(
                            text = formatTime(hourly.time),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    // This mirrors the leading gap at index 0 to pad the end of the row.
                    if (index == data.size - 1) {
                        Gap(horizontal = 16.dp)
                    }
                }

            }
        }


    }
}
