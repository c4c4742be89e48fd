/*
 * Renders a horizontally scrolling card of hourly sea-level pressure. Each hour is drawn as a
 * rounded bar whose height and colour come from the raw hPa reading, with a trend arrow against
 * the previous hour and the converted value and time beneath it. The time formatter and unit
 * converter are remembered lambdas that each item calls. Pressures are collected into a list in
 * the same order as data, so an item can read its predecessor by index. Every pressureMsl must be
 * non-null, because items force-unwrap it.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.pressure.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.pelvetro.weather_master_app.core.model.weather.PressureUnit
import com.pelvetro.weather_master_app.core.model.weather.toName
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.Symbol
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.formatLocalizedNumber
import com.pelvetro.weather_master_app.core.utils.locale.getCurrentAppLocale
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun PressureHourlyCard(
    data: List<WeatherHourly>,
    zoneId: String,
    unit: PressureUnit,
    context: Context
) {
    val appPrefs = LocalAppPrefs.current
    // Picks the 24-hour or 12-hour formatter from the app preference on every call. The lambda is
    // rebuilt only when the prefs object or the zone changes.
    val formatTime = remember(appPrefs, zoneId) {
        { timeString: Long ->
            if (appPrefs.is24HrTimeFormat()) to24HourTimeString(
                timeString,
                zoneId
            ) else to12HourTimeString(timeString, zoneId)
        }
    }

    // Readings are held in hPa and converted to the selected unit here. Only the value text uses
    // this, while bar height, colour and trend stay in hPa.
    val convert = remember<(Double) -> Double>(unit) { { PressureUnit.HPA.convert(it, unit) } }
    // Has the same indices as data, so pressures[i - 1] is the hour before item i.
    val pressures = data.map { it.pressureMsl }

    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2
    ) {

        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast) + " (" + unit.toName(
                    short = true,
                    context
                ) + ")",
                R.drawable.schedule_48px
            )
            LazyRow(
                modifier = Modifier.heightIn(min = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Adding the index keeps keys unique even if two entries share a timestamp, which
                // LazyRow requires.
                items(count = data.size, key = { i -> "${data[i].time}_$i" }) { i ->
                    val hourly = data[i]
                    // The grey track has a fixed height, and the coloured bar never grows taller
                    // than it.
                    val trackH = 140.dp
                    val colW = 18.dp
                    // The bar is wider than the track (38 dp against 18 dp), so it fully covers
                    // the track's lower part.
                    val barW = 38.dp
                    val minBar = 48.dp

                    val pressure = hourly.pressureMsl
                    val pressureRounded = pressure!!.roundToInt()

                    // Maps 980..1040 hPa onto the track height, never below the minimum bar height
                    val norm = ((pressureRounded - 980.0) / 60.0).coerceIn(0.0, 1.0)
                    // For example, 1013 hPa gives norm 33/60 = 0.55, and 140 × 0.55 = 77 dp. A
                    // reading of 990 gives 23 dp, which is raised to the 48 dp minimum. Readings
                    // of 1040 or more fill all 140 dp.
                    val targetH = max((trackH.value * norm).roundToInt(), minBar.value.toInt())

                    // Colour uses the unrounded reading, in bands below 980, 980–995, 995–1010,
                    // 1010–1025, and 1025 and up. For example, 1013.2 falls in the 1010–1025 band.
                    val barColor = when {
                        pressure < 980.0 -> Color(0xFF4A148C)
                        pressure < 995.0 -> Color(0xFF1565C0)
                        pressure < 1010.0 -> Color(0xFF43A047)
                        pressure < 1025.0 -> Color(0xFFF9A825)
                        else -> Color(0xFFC62828)
                    }

                    // Trend relative to the previous hour
                    val prev = if (i > 0) pressures.get(i - 1) else hourly.pressureMsl
                    // The first item compares with itself, so its diff is 0 and it shows the flat
                    // arrow. The ±0.5 threshold is in hPa whatever unit is displayed.
                    val diff = pressure - prev!!
                    val icon = when {
                        diff > 0.5 -> R.drawable.trending_up_24px
                        diff < -0.5 -> R.drawable.trending_down_24px
                        else -> R.drawable.trending_flat_24px
                    }

                    // The first item adds a 16 dp leading gap, so the row's content starts inset
                    // from the card edge.
                    if (i == 0) {
                        Gap(width = 16.dp)
                    }
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Both surfaces are bottom-aligned in this Box, so the bar rises from the
                        // track's base and the track shows above shorter bars.
                        Box(contentAlignment = Alignment.BottomCenter) {
                            Surface(
                                modifier = Modifier.width(colW).height(trackH),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer
                            ) {}
                            Surface(
                                modifier = Modifier.width(barW).height(targetH.dp),
                                shape = CircleShape,
                                color = barColor,
                            ) {
                                // Places the trend icon 6 dp below the top of the bar.
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .padding(top = 6.dp),
                                    contentAlignment = Alignment.TopCenter
                                ) {
                                    Symbol(
                                        icon,
                                        color = MaterialTheme.colorScheme.surface
                                    )
                                }
                            }
                        }
                        Gap(height = 5.dp)
                        val currentAppLocale = getCurrentAppLocale()
                        // Shows the converted value with one decimal, formatted for the app's
                        // current locale.
                        Text(
                            text = formatLocalizedNumber(
                                currentAppLocale,
                                convert(pressure),
                                decimals = 1
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            text = formatTime(hourly.time),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge
                        )

                    }

                    // The last item adds a matching 16 dp trailing gap.
                    if (i == data.size - 1) {
                        Gap(width = 16.dp)
                    }
                }
            }

        }
    }
}
