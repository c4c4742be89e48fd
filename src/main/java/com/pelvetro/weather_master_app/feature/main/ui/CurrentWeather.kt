/*
 * Draws the main screen's header from a Weather and the user's units. It shows a large temperature
 * beside the condition icon, the condition label, a line with feels-like, high and low, and the
 * last-updated time. Every temperature passes through the local temp helper, which converts from
 * Celsius to units.tempUnit and rounds. Today's high and low come from the first daily entry, and
 * the icon is chosen with that entry and the current time at the location.
 */
package com.pelvetro.weather_master_app.feature.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.model.weather.toLabel
import com.pelvetro.weather_master_app.core.utils.formatters.getCurrentTimeFor
import com.pelvetro.weather_master_app.core.utils.formatters.getLastUpdatedTimeString
import kotlin.math.roundToInt

/**
 * The top of the main screen: the current temperature and condition, what it feels like, today's
 * high and low, and when the weather was fetched. Temperatures are held in Celsius.
 */
@Composable
fun CurrentWeather(weather: Weather, units: WeatherUnits) {
    // The context is needed for the condition label and the last-updated text, which take a
    // Context rather than reading resources in composition.
    val context = LocalContext.current
    val current = weather.current
    // This is null when the daily list is empty, and the high and low then show as "-°".
    val today = weather.daily.firstOrNull()
    // A null from convert prints "-", and the degree sign is always appended, so a gap shows as
    // "-°". A converted 70.6 rounds to 71 and shows as "71°".
    fun temp(value: Double?) = "${TemperatureUnit.CELSIUS.convert(value, units.tempUnit)?.roundToInt() ?: "-"}°"

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The temperature takes all the width left after the fixed 96 dp icon, so the icon stays
        // pinned to the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                temp(current.temperature),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 96.sp,
                fontWeight = FontWeight.Light
            )
            // The icon is chosen from the condition together with today's daily entry and the time
            // now in the location's timezone, not the device's.
            Image(
                painterResource(
                    current.weatherCondition.toIcon(today, getCurrentTimeFor(weather.location.timezone))
                ),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
        }
        Text(
            current.weatherCondition.toLabel(context),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
        // The max and min strings take the already formatted "NN°" text as their argument, and the
        // three parts are separated by two spaces.
        Text(
            "${stringResource(R.string.temp_feels_like)} ${temp(current.feelsLike)}  " +
                stringResource(R.string.temp_max, temp(today?.temperatureMax)) + "  " +
                stringResource(R.string.temp_min, temp(today?.temperatureMin)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
        // The fetch time comes from current.lastUpdatedInMilli, formatted by
        // getLastUpdatedTimeString and placed into the time_last_updated string.
        Text(
            stringResource(R.string.time_last_updated, getLastUpdatedTimeString(context, current.lastUpdatedInMilli)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
