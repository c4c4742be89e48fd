/*
 * Builds the air-quality block screen for one forecast day from the shared BlocksScreenViewModel
 * state. The screen waits for the forecast, then trims the optional air-quality hourly series to
 * the chosen day with airQualityHoursFor. Inside BlockDayScaffold it shows, in order: today's
 * current-index card, the hourly card or a no-data view, an explanation card and a band scale
 * built from aqiScale. CurrentAqiCard takes its level, colour and bar fill from one AQI value, and
 * it uses the same AirQualityColors as the scale rows.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQuality
import com.pelvetro.weather_master_app.core.model.domain.airquality.AirQualityHourly
import com.pelvetro.weather_master_app.core.model.weather.airquality.AirQualityLevel
import com.pelvetro.weather_master_app.core.model.weather.airquality.toName
import com.pelvetro.weather_master_app.core.ui.components.AvatarIcon
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.extensions.DateTimeExtensions.secondsToMilliseconds
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.weather.airquality.AirQualityColors
import com.pelvetro.weather_master_app.core.utils.weather.forecast.isSameDay
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCard
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText
import com.pelvetro.weather_master_app.feature.blocks.components.BlockDayScaffold
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.blocks.components.ScaleCard
import com.pelvetro.weather_master_app.feature.blocks.screens.airquality.components.AirQualityHourlyCard

/**
 * The air-quality hours (times in epoch seconds) on the local day holding time (epoch ms),
 * starting at the hour in progress at that time; a day's own start time so gives the whole day.
 */
internal fun airQualityHoursFor(
    hourly: List<AirQualityHourly>,
    time: Long,
    timezone: String
): List<AirQualityHourly> {
    // Hour times are converted from epoch seconds to milliseconds before isSameDay compares local
    // days in the time zone. filter keeps the hours in their original order.
    val day = hourly.filter { isSameDay(it.time.secondsToMilliseconds(), time, timezone) }
    // With hours in ascending order, indexOfLast finds the last hour starting at or before time,
    // and dropping that many entries keeps that hour and all later ones. For example, hours 00:00
    // to 23:00 with time 14:35 give index 14, so 10 hours remain from 14:00. If every hour starts
    // after time, the index is -1 and coerceAtLeast(0) keeps the whole day; an empty day stays
    // empty.
    return day.drop(day.indexOfLast { it.time.secondsToMilliseconds() <= time }.coerceAtLeast(0))
}

/** Each AQI band with its description and US AQI range, from good to hazardous. */
private val aqiScale = listOf(
    Triple(AirQualityLevel.GOOD, R.string.weather_aqi_description_good, "0 - 50"),
    Triple(AirQualityLevel.FAIR, R.string.weather_aqi_description_fair, "51 - 100"),
    Triple(AirQualityLevel.MODERATE, R.string.weather_aqi_description_moderate, "101 - 150"),
    Triple(AirQualityLevel.POOR, R.string.weather_aqi_description_poor, "151 - 200"),
    Triple(AirQualityLevel.VERY_POOR, R.string.weather_aqi_description_very_poor, "201 - 300"),
    Triple(AirQualityLevel.HAZARDOUS, R.string.weather_aqi_description_hazardous, "301+"),
)

/**
 * Screen for forecast day index, where 0 is today.
 */
@Composable
fun AirQualityScreen(navController: NavController, index: Int = 0, locationId: String) {
    val viewModel: BlocksScreenViewModel = hiltViewModel()
    // collectAsState recomposes the screen each time the view model emits a new state; .value is
    // the latest snapshot.
    val state = viewModel.weather.collectAsState().value
    // Nothing renders until the forecast has loaded; air quality may still be missing.
    val weather = state.weather ?: return
    // Air quality stays nullable and every use below checks it, so a forecast without air data
    // still shows the about and scale cards.
    val airQuality = state.airQuality
    val timezone = weather.location.timezone

    // Today starts at the current hour, another day at its start.
    val hours = airQuality?.hourly?.let {
        // A missing air-quality object and a day with no matching hours both end as an empty list
        // through orEmpty.
        airQualityHoursFor(
            it,
            if (index == 0) getCurrentTimeFor(timezone) else weather.daily[index].time,
            timezone
        )
    }.orEmpty()

    // The top-bar date uses daily[index].time for today too, so daily must hold at least index + 1
    // days.
    BlockDayScaffold(navController, stringResource(R.string.weather_air_quality), weather.daily[index].time, timezone) {
        // The current index belongs to today only.
        if (index == 0 && airQuality?.current != null) {
            // The card receives the whole AirQuality object because it derives the level and the
            // bar fill through that object's methods.
            CurrentAqiCard(airQuality)
            Gap(14.dp)
        }

        // airQuality is checked again because the hourly card takes the object itself. Without it,
        // hours is already empty.
        if (airQuality != null && hours.isNotEmpty()) {
            AirQualityHourlyCard(hours, timezone, airQuality)
        } else {
            NoHourlyDataAvailable()
        }

        Gap(14.dp)
        // The paragraphs appear in the order listed and take AboutCard's 8dp spacing.
        AboutCard {
            AboutCardText(stringResource(R.string.weather_airquality_about_index))
            AboutCardText(stringResource(R.string.weather_aqi_pm_description))
            AboutCardText(stringResource(R.string.weather_aqi_O3_description))
            AboutCardText(stringResource(R.string.weather_aqi_no2_description))
            AboutCardText(stringResource(R.string.weather_aqi_co_description))
            AboutCardText(stringResource(R.string.weather_aqi_so2_description))
        }

        Gap(14.dp)
        ScaleCard {
            // level.toName takes a plain Context, so it is read once here for all six rows.
            val context = LocalContext.current
            // Each Triple gives the band, its description resource and its range text. The range
            // is shown exactly as written and does not change with the user's units.
            aqiScale.forEach { (level, description, range) ->
                ListItem(
                    leadingContent = {
                        AvatarIcon(
                            R.drawable.airwave_24px,
                            bgColor = AirQualityColors.getColors(level),
                            iconColor = Color.White
                        )
                    },
                    headlineContent = { Text(level.toName(context)) },
                    supportingContent = { Text(stringResource(description)) },
                    trailingContent = {
                        Text(
                            range,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent)
                )
            }
        }
    }
}

/** The current US AQI with its band, as on the main screen's block. */
@Composable
private fun CurrentAqiCard(airQuality: AirQuality) {
    val context = LocalContext.current
    // The number shown, the band name, the colour and the bar fill all come from this single aqi
    // value, so they cannot disagree.
    val aqi = airQuality.aqi
    val level = airQuality.getAqiLevel(aqi)

    // The surface styling matches AboutCard, but here the 16dp padding wraps the whole column
    // instead of each row.
    Surface(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceBright,
        shadowElevation = ShadowElevation.level2,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                stringResource(R.string.weather_air_quality_index),
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                aqi.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.displayMedium
            )
            // The lambda form of progress lets the indicator read the fraction when it draws;
            // LinearProgressIndicator treats progress as a value from 0 to 1.
            LinearProgressIndicator(
                progress = { airQuality.getAqiBarValue(aqi) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                color = AirQualityColors.getColors(level),
                trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
            Gap(5.dp)
            Text(
                level.toName(context),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
