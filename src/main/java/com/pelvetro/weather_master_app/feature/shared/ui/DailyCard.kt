/*
 * Draws a horizontally scrolling daily forecast card from a Weather value, and draws nothing when
 * the daily data fails a validity check. DailyCard formats each day's weekday and date in the
 * location's timezone and passes them, with the day's raw values, to DailyItem. DailyItem converts
 * temperatures from Celsius into the chosen unit and lays out one pill-shaped column. Tapping an
 * item navigates to a route built from that item's position in weather.daily, so the list order
 * decides which day opens.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.prefs.AppPrefsState
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.navigation.NavRoutes
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.toDateString
import com.pelvetro.weather_master_app.core.utils.formatters.toWeekdayString
import com.pelvetro.weather_master_app.core.utils.weather.cache.isWeatherDailyDomainSafe
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader

import kotlin.math.roundToInt

@Composable
fun DailyCard(
    weather: Weather,
    units: WeatherUnits,
    navController: NavController,
    prefs: AppPrefsState
) {
    // Returning here emits no UI at all, so the card takes up no space instead of showing an empty
    // frame.
    if (!isWeatherDailyDomainSafe(weather)) return
    val daily = weather.daily

    Surface(
        shadowElevation = ShadowElevation.level2,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CardsHeader(stringResource(R.string.weather_daily_forecast), R.drawable.date_range_24px)

            Gap(14.dp)

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The key joins the day's time with its index, so keys stay distinct even when two
                // entries share a time value; for example, time 1700000000 at index 2 gives
                // "1700000000_2".
                items(
                    daily.size,
                    key = { index -> "${daily[index].time}_$index" }
                ) { index ->
                    val day = daily[index]
                    val weekday = day.time.toWeekdayString(weather.location.timezone)

                    // The first item carries a leading Gap and the last item a trailing one, which
                    // pads both ends of the row inside the scrolling content. With a single day,
                    // that one item gets both gaps.
                    if (index == 0) Gap(0.dp, 16.dp)

                    DailyItem(
                        weekday = weekday,
                        maxTemp = day.temperatureMax,
                        minTemp = day.temperatureMin,
                        icon = day.weatherCondition.toIcon(daily = null, System.currentTimeMillis()),
                        precipitationProbability = day.precipitationProbabilityMax,
                        units = units,
                        onDailyItemClick = { navController.navigate(NavRoutes.daily(index)) },
                        date = day.time.toDateString(
                            weather.location.timezone,
                            "Mdd",
                            prefs = prefs
                        )
                    )

                    // This is the counterpart of the leading gap above and is emitted only for the
                    // final index.
                    if (index == daily.size - 1)
                        Gap(0.dp, 16.dp)
                }
            }
        }
    }
}


@Composable
private fun DailyItem(
    weekday: String,
    maxTemp: Double?,
    minTemp: Double?,
    icon: Int,
    precipitationProbability: Int?,
    units: WeatherUnits,
    onDailyItemClick: () -> Unit,
    date: String
) {
    // A null result falls back to "-", so the label reads "-°". Otherwise the value is rounded to
    // the nearest whole number, so 21.6 shows as 22°.
    val maxStr = TemperatureUnit.CELSIUS.convert(maxTemp, units.tempUnit)?.roundToInt() ?: "-"
    val minStr = TemperatureUnit.CELSIUS.convert(minTemp, units.tempUnit)?.roundToInt() ?: "-"

    Surface(
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceContainer,
        onClick = onDailyItemClick
    ) {
        // The minimum height together with SpaceBetween keeps the temperatures at the top and the
        // icon and labels at the bottom, so items of unequal content still line up across the row.
        Column(
            modifier = Modifier
                .heightIn(min = 210.dp)
                .width(65.dp)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "${maxStr}°",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    "${minStr}°",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WeatherIconBox(icon, 38.dp)
                Gap(8.dp)
                // The text is always composed but becomes fully transparent when the probability
                // is null. This keeps "null%" out of sight while preserving the same height in
                // every item, so the weekday and date rows stay aligned.
                Text(
                    text = "${precipitationProbability}%",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.alpha(if(precipitationProbability == null) 0f else 1f)
                )
                Gap(4.dp)
                Text(
                    weekday,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    date,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
