/*
 * Renders a card with the hourly forecast. HourlyCard checks the weather data, picks hourly
 * entries with findMatchingHourly, and lays each one out as a HourlyItem in a horizontally
 * scrolling LazyRow. Each item shows a temperature converted from Celsius into the user's unit, a
 * precipitation percentage, a condition icon chosen with the matching daily entry, and a time
 * formatted by the 12/24-hour preference from LocalAppPrefs. The first entry is highlighted as
 * "now" by TempWithShape, and entries on a different day from currentMilli are faded.
 */
package com.pelvetro.weather_master_app.feature.shared.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.model.domain.weather.Weather
import com.pelvetro.weather_master_app.core.model.domain.weather.WeatherUnits
import com.pelvetro.weather_master_app.core.model.weather.TemperatureUnit
import com.pelvetro.weather_master_app.core.model.weather.toIcon
import com.pelvetro.weather_master_app.core.prefs.LocalAppPrefs
import com.pelvetro.weather_master_app.core.ui.components.Gap
import com.pelvetro.weather_master_app.core.ui.components.WeatherIconBox
import com.pelvetro.weather_master_app.core.ui.theme.ShadowElevation
import com.pelvetro.weather_master_app.core.utils.formatters.to12HourTimeString
import com.pelvetro.weather_master_app.core.utils.formatters.to24HourTimeString
import com.pelvetro.weather_master_app.core.utils.weather.cache.isWeatherHourlyDomainSafe
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingDaily
import com.pelvetro.weather_master_app.core.utils.weather.forecast.findMatchingHourly
import com.pelvetro.weather_master_app.core.utils.weather.forecast.isSameDay
import com.pelvetro.weather_master_app.feature.blocks.components.NoHourlyDataAvailable
import com.pelvetro.weather_master_app.feature.shared.components.CardsHeader

import kotlin.math.roundToInt

@Composable
fun HourlyCard(
    weather: Weather,
    units: WeatherUnits,
    currentMilli: Long? = null,
    isDaily: Boolean = false
) {
    // Returns before anything is emitted when the hourly data fails the check, so the card is left
    // out entirely rather than shown empty.
    if (!isWeatherHourlyDomainSafe(weather)) return
    val listState = rememberLazyListState()
    // Past hours are kept (includePast = true), and the last positional argument is the negation
    // of isDaily, so it is false on daily screens and true otherwise.
    val listHourlys =
        findMatchingHourly(
            weather.hourly,
            currentMilli,
            weather.location.source,
            weather.location.timezone,
            includePast = true,
            !isDaily
        )
    // Read from the composition local, so a change to the preference recomposes the card with the
    // other time format.
    val is24HrTimeFormat = LocalAppPrefs.current.is24HrTimeFormat




    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = ShadowElevation.level2
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
        ) {
            CardsHeader(
                stringResource(R.string.weather_hourly_forecast),
                R.drawable.schedule_48px
            )
            // An empty selection still shows the header, with a placeholder in place of the row.
            if (listHourlys.isEmpty()) {
                NoHourlyDataAvailable()
            } else {
                LazyRow(state = listState) {
                    // Keys combine the timestamp with the index, so entries sharing a timestamp
                    // still get distinct keys; for example, two entries with time t at indexes 3
                    // and 4 get "t_3" and "t_4".
                    items(
                        count = listHourlys.size,
                        key = { index -> "${listHourlys[index].time}_$index" }
                    ) { index ->

                        val formattedTime = if (is24HrTimeFormat) {
                            to24HourTimeString(
                                listHourlys[index].time,
                                weather.location.timezone
                            )
                        } else {
                            to12HourTimeString(
                                listHourlys[index].time,
                                weather.location.timezone
                            )
                        }


                        // Hourly temperatures are converted on the assumption that they are in
                        // Celsius. The result is nullable, and a null value is later shown as a
                        // dash by TempWithShape.
                        val temp = TemperatureUnit.CELSIUS.convert(
                            listHourlys[index].temperature,
                            to = units.tempUnit
                        )
                        // Looks up the daily entry for this hour in the location's timezone, so
                        // that toIcon receives the day's data together with the hour's time.
                        val matchedDay =
                            findMatchingDaily(
                                listHourlys[index].time,
                                weather.daily,
                                weather.location.timezone
                            )

                        if (index == 0) {
                            Gap(height = 10.dp)
                        }


                        // A missing precipitation probability becomes 0, which HourlyItem hides.
                        // isNow depends only on the position, so whichever entry comes first is
                        // highlighted.
                        HourlyItem(
                            time = formattedTime,
                            precipitationProbability = listHourlys[index].precipitationProbability
                                ?: 0,
                            temperature = temp,
                            isNow = index == 0,
                            icon = listHourlys[index].weatherCondition.toIcon(
                                matchedDay,
                                listHourlys[index].time
                            ),
                            isSameDay = isSameDay(
                                listHourlys[index].time,
                                currentMilli,
                                weather.location.timezone
                            )

                        )

                        if (index == listHourlys.size - 1) {
                            Gap(height = 10.dp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one column of the row, from top to bottom: temperature badge, precipitation text, icon
 * and time.
 */
@Composable
private fun HourlyItem(
    time: String,
    precipitationProbability: Int,
    temperature: Double?,
    isNow: Boolean,
    @DrawableRes icon: Int,
    // items that are not on the same day as the current time are faded
    isSameDay: Boolean = true
) {
    // Bottom arrangement with a 120dp minimum height keeps the time labels on a common baseline.
    // Items from other days are drawn at 60% opacity.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .heightIn(min = 120.dp)
            .alpha(if (isSameDay) 1f else 0.6f)
            .padding(horizontal = 4.dp)
    ) {
        Gap(width = 5.dp)

        TempWithShape(temperature = temperature, isNow = isNow)

        Gap(width = 2.dp)

        // A 0% value is made fully transparent rather than removed, so it still takes up space and
        // the icons stay aligned across items.
        Text(
            text = "${precipitationProbability}%",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .padding(bottom = 3.dp)
                .alpha(if (precipitationProbability > 0) 1f else 0f)
        )
        WeatherIconBox(icon = icon, size = 28.dp)
        Gap(width = 3.dp)

        Text(
            text = time,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}


/**
 * Draws the temperature inside a 36dp cookie-shaped surface. Only the "now" item is filled with
 * the primary color, and its text switches to onPrimary for contrast.
 */
@Composable
private fun TempWithShape(
    temperature: Double?,
    isNow: Boolean = false
) {
    val bgColor =
        if (isNow) MaterialTheme.colorScheme.primary else Color.Transparent
    val shape = MaterialShapes.Cookie4Sided.toShape()

    Surface(modifier = Modifier.size(36.dp), shape = shape, color = bgColor) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // roundToInt rounds half up, so 21.5 shows "22°". A null temperature shows "-°".
            Text(
                text = "${temperature?.roundToInt() ?: "-"}°",
                style = MaterialTheme.typography.titleMedium,
                color = if (isNow) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
