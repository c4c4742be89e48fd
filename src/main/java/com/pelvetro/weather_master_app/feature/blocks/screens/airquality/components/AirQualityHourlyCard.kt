/*
 * Renders a card with an hourly air quality index bar chart followed by six per-pollutant hourly
 * cards. The AirQuality object turns each hour's six pollutant readings into one index. The
 * largest index across all hours sets the chart's scale, and each hour becomes a column with its
 * time, a colored bar and the number. Time labels follow the 24-hour or 12-hour preference from
 * the composition local, in the given zone. One scroll state drives the index row and is also
 * passed to every pollutant card below.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.model.weather.airquality.Pollutant
import com.pelvetro.weather_master_app.core.prefs.localAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.weather.airquality.AirQualityColors
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader

import kotlin.math.max

@Composable
fun AirQualityHourlyCard(
    data: List<AirQualityHourly>,
    zoneId: String,
    airQuality: AirQuality
) {
    val appPrefs = localAppPrefs.current

    // Builds the formatter lambda once and reuses it for every hour. It is rebuilt only when the
    // zone or the preferences object changes, and it checks the 24-hour preference on each call.
    val formatTime = remember(zoneId, appPrefs) {
        { timeUnix: Long ->
            if (appPrefs.is24HrTimeFormat()) {
                to24HourTimeString(timeUnix, zoneId)
            } else {
                to12HourTimeString(timeUnix, zoneId)
            }
        }
    }

    // Index values for all hours are computed up front so the highest one is known before any bar
    // is sized. The loop below computes each hour's index again from the same six readings.
    val aqiValues = data.map { hourlyItem ->
        airQuality.getAqiFromValues(
            hourlyItem.carbonMonoxide,
            hourlyItem.pm25,
            hourlyItem.nitrogenDioxide,
            hourlyItem.ozone,
            hourlyItem.pm10,
            hourlyItem.sulphurDioxide,
        )
    }

    val scrollState = rememberScrollState()

    // max() throws NoSuchElementException on an empty list, so data must hold at least one hour.
    // Converting to Double makes the percentage division below floating point rather than integer.
    val maxAqi = aqiValues.max().toDouble()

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
            CardsHeader(
                title = stringResource(R.string.weather_air_quality_index)
            )


            // The row is at least 200dp tall and scrolls horizontally with the same state instance
            // later handed to the pollutant cards.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier
                    .heightIn(min = 200.dp)
                    .horizontalScroll(scrollState)
            ) {

                data.forEachIndexed { index, hourlyItem ->
                    val aqi = airQuality.getAqiFromValues(
                        hourlyItem.carbonMonoxide,
                        hourlyItem.pm25,
                        hourlyItem.nitrogenDioxide,
                        hourlyItem.ozone,
                        hourlyItem.pm10,
                        hourlyItem.sulphurDioxide,
                    )

                    // Bar height relative to the highest AQI, at least 5dp
                    val percentHeight: Double = (
                            (aqi) / (maxAqi - 0.0)
                            ) * 100

                    // Matches the 140dp track height below, so the hour with the highest index
                    // fills its track exactly. Example: with a maximum of 120, an index of 60
                    // gives 50 percent and a 70dp bar, while an index of 2 gives about 2.3dp and
                    // is raised to the 5dp floor.
                    val maxHeightGraph = 140
                    val heightGraph = percentHeight / 100 * maxHeightGraph

                    val heightGraphClamp = max(heightGraph.toDouble(), 5.0)

                    // A 16dp gap before the first column and after the last keeps the bars inset
                    // from the card edges at both ends of the scroll; a one-hour list gets both
                    // gaps.
                    if (index == 0) {
                        Gap(width = 16.dp)
                    }

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Hour times arrive in seconds and are converted to milliseconds before
                        // formatting.
                        Text(
                            text = formatTime(hourlyItem.time.secondsToMilliseconds()),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant

                        )

                        Gap(height = 5.dp)

                        // BottomCenter anchors both surfaces to the bottom, so the colored bar
                        // grows upward from the base of the track.
                        Box(
                            contentAlignment = Alignment.BottomCenter
                        ) {

                            // Fixed 140dp background track that shows the full scale behind each
                            // bar.
                            Surface(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(140.dp),
                                shape = CircleShape,
                                color = MaterialTheme.colorScheme.surfaceContainer,
                            ) {}
                            // Drawn after the track, so it sits on top of it. Its color comes from
                            // the level that the AirQuality object assigns to this hour's index.
                            Surface(
                                modifier = Modifier
                                    .width(38.dp)
                                    .height(heightGraphClamp.dp),
                                shape = CircleShape,
                                color = AirQualityColors.getColors(airQuality.getAqiLevel(aqi))
                            ) {}
                        }

                        Gap(height = 5.dp)
                        // The index value itself, printed under its bar.
                        Text(
                            text = aqi.toString(),
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    if (index == data.size - 1) {
                        Gap(width = 16.dp)
                    }
                }

            }


            // Each pollutant card gets the same hourly list, zone and scroll state as the index
            // row; only the pollutant type differs, in the order PM2.5, PM10, O3, NO2, CO, SO2.
            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.PM25,
                scrollState = scrollState
            )

            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.PM10,
                scrollState = scrollState
            )

            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.O3,
                scrollState = scrollState
            )

            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.NO2,
                scrollState = scrollState
            )

            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.CO,
                scrollState = scrollState
            )

            PollutantHourlyCard(
                data = data,
                zoneId = zoneId,
                pollutantType = Pollutant.SO2,
                scrollState = scrollState
            )
        }
    }
}
